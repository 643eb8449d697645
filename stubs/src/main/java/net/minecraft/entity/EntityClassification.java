// Stand-in for Minecraft 1.16.4's net.minecraft.entity.EntityClassification.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC
}
