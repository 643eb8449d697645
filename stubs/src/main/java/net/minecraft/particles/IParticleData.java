// Stand-in for Minecraft 1.16.4's net.minecraft.particles.IParticleData: a particle to show, nothing drawn.
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> func_197554_b();
}
