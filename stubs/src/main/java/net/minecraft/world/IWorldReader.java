// Stand-in for Minecraft 1.16.4's net.minecraft.world.IWorldReader: blocks, biomes, heights and plain sky light.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

import java.util.Optional;

public interface IWorldReader extends IBlockReader {
    Biome func_226691_t_(BlockPos pos);

    default Optional<RegistryKey<Biome>> func_242406_i(BlockPos pos) {
        Biome biome = func_226691_t_(pos);
        return biome == null || biome.getRegistryName() == null ? Optional.empty() : Optional.of(RegistryKey.func_240903_a_(Registry.field_239720_u_, biome.getRegistryName()));
    }

    // the y above the highest non-air block of the column
    int func_201676_a(Heightmap.Type type, int x, int z);

    default BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) {
        return new BlockPos(pos.func_177958_n(), func_201676_a(type, pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p());
    }

    default boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_196958_f();
    }

    // no block above
    default boolean func_226660_f_(BlockPos pos) {
        return pos.func_177956_o() >= func_201676_a(Heightmap.Type.WORLD_SURFACE, pos.func_177958_n(), pos.func_177952_p());
    }

    default boolean func_226668_i_(Entity entity) {
        return true;
    }

    boolean func_201670_d();

    default int func_181545_F() {
        return 63;
    }

    // sky light only: 15 under open sky, less the amount
    default int func_201669_a(BlockPos pos, int amount) {
        return func_226660_f_(pos) ? Math.max(0, 15 - amount) : 0;
    }
}
