// Stand-in for Minecraft 1.16.4's net.minecraft.particles.ParticleTypes: the particles the mod names.
package net.minecraft.particles;

public class ParticleTypes {
    public static final ParticleType<BlockParticleData> field_197611_d = new ParticleType<>(false); // block
    public static final ParticleType<ItemParticleData> field_197591_B = new ParticleType<>(false); // item
    public static final BasicParticleType field_197593_D = new BasicParticleType(false); // item_snowball
    public static final BasicParticleType field_197601_L = new BasicParticleType(false); // smoke
    public static final BasicParticleType field_197607_R = new BasicParticleType(false); // splash
}
