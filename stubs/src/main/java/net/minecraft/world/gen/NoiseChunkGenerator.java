// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.NoiseChunkGenerator: plain, the usual world's generator.
package net.minecraft.world.gen;

import com.mojang.serialization.Codec;

public class NoiseChunkGenerator extends ChunkGenerator
{
    public static final Codec<NoiseChunkGenerator> field_236079_d_ = Codec.unit(NoiseChunkGenerator::new);

    @Override
    protected Codec<? extends ChunkGenerator> func_230347_a_()
    {
        return field_236079_d_;
    }
}
