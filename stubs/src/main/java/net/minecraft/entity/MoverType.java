// Stand-in for Minecraft 1.16.4's net.minecraft.entity.MoverType.
package net.minecraft.entity;

public enum MoverType {
    SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
