// Stand-in for Minecraft 1.16.4's net.minecraft.potion.EffectType.
package net.minecraft.potion;

public enum EffectType {
    BENEFICIAL, HARMFUL, NEUTRAL
}
