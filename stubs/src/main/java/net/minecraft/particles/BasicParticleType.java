// Stand-in for Minecraft 1.16.4's net.minecraft.particles.BasicParticleType: a particle with no parameters.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(boolean alwaysShow) {
        super(alwaysShow);
    }

    public BasicParticleType func_197554_b() {
        return this;
    }
}
