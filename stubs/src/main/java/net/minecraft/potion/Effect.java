// Stand-in for Minecraft 1.16.4's net.minecraft.potion.Effect: a kind of effect, kept on entities.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    /**
     * Type and colour are dropped; Minecraft keeps both.
     */
    protected Effect(EffectType type, int color) {
    }
}
