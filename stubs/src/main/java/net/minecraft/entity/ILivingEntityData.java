// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ILivingEntityData.
package net.minecraft.entity;

public interface ILivingEntityData {
}
