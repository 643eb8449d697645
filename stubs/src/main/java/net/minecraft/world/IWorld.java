// Stand-in for Minecraft 1.16.4's net.minecraft.world.IWorld: a world that reads and writes blocks and entities.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.math.BlockPos;

import javax.annotation.Nullable;

public interface IWorld extends IEntityReader, IWorldReader {
    Difficulty func_175659_aa();

    DifficultyInstance func_175649_E(BlockPos pos);

    boolean func_180501_a(BlockPos pos, BlockState state, int flags);

    default boolean func_175656_a(BlockPos pos, BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    boolean func_217377_a(BlockPos pos, boolean isMoving);

    boolean func_217376_c(Entity entity);

    void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz);

    void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data);

    default void func_217379_c(int type, BlockPos pos, int data) {
        func_217378_a(null, type, pos, data);
    }
}
