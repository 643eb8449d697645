// Stand-in for Minecraft 1.16.4's net.minecraft.util.SoundEvents: only the sounds the mod and the stand-in name.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187529_aS = make("entity.enderman.ambient");
    public static final SoundEvent field_187557_bK = make("entity.ghast.shoot");
    public static final SoundEvent field_187571_bR = make("entity.guardian.flop");
    public static final SoundEvent field_187756_df = make("entity.llama.spit");
    public static final SoundEvent field_187805_fE = make("entity.snow_golem.shoot");
    public static final SoundEvent field_187810_eg = make("entity.polar_bear.warning");
    public static final SoundEvent field_191244_bn = make("entity.evoker.cast_spell");
    public static final SoundEvent field_204780_be = make("entity.drowned.shoot");

    private static SoundEvent make(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
