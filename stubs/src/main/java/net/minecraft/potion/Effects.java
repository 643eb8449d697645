// Stand-in for Minecraft 1.16.4's net.minecraft.potion.Effects: the effects the mod names.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76424_c = new Effect(EffectType.BENEFICIAL, 8171462); // speed
    public static final Effect field_76421_d = new Effect(EffectType.HARMFUL, 5926017); // slowness
    public static final Effect field_76420_g = new Effect(EffectType.BENEFICIAL, 9643043); // strength
    public static final Effect field_76437_t = new Effect(EffectType.HARMFUL, 4738376); // weakness
}
