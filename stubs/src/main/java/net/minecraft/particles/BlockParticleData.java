// Stand-in for Minecraft 1.16.4's net.minecraft.particles.BlockParticleData (with Forge's position).
package net.minecraft.particles;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public class BlockParticleData implements IParticleData {
    private final ParticleType<BlockParticleData> field_197585_b;
    private BlockPos pos;

    /**
     * The state is dropped here, while Minecraft's keeps it for the particle's look.
     */
    public BlockParticleData(ParticleType<BlockParticleData> type, BlockState state) {
        this.field_197585_b = type;
    }

    public BlockParticleData setPos(BlockPos pos) {
        this.pos = pos;
        return this;
    }

    public BlockPos getPos() {
        return pos;
    }

    public ParticleType<BlockParticleData> func_197554_b() {
        return field_197585_b;
    }
}
