// Stand-in for Minecraft 1.16.4's net.minecraft.entity.monster.IMob: marks hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {
}
