// Stand-in for Minecraft 1.16.4's net.minecraft.particles.ParticleType.
package net.minecraft.particles;

public class ParticleType<T extends IParticleData> {
    protected ParticleType(boolean alwaysShow) {
    }
}
