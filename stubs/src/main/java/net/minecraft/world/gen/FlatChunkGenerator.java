// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.FlatChunkGenerator: plain, a superflat world's generator.
package net.minecraft.world.gen;

import com.mojang.serialization.Codec;

public class FlatChunkGenerator extends ChunkGenerator
{
    public static final Codec<FlatChunkGenerator> field_236069_d_ = Codec.unit(FlatChunkGenerator::new);

    @Override
    protected Codec<? extends ChunkGenerator> func_230347_a_()
    {
        return field_236069_d_;
    }
}
