// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.ChunkGenerator: plain, a generator holding its structure spacing; no terrain.
package net.minecraft.world.gen;

import com.mojang.serialization.Codec;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;

import java.util.HashMap;

public abstract class ChunkGenerator
{
    private final DimensionStructuresSettings structures;

    // stand-in only: the game's presets hold its own structures, which the stand-in lacks, so it starts empty
    protected ChunkGenerator()
    {
        this(new DimensionStructuresSettings(new HashMap<>()));
    }

    protected ChunkGenerator(DimensionStructuresSettings structures)
    {
        this.structures = structures;
    }

    protected abstract Codec<? extends ChunkGenerator> func_230347_a_();

    public DimensionStructuresSettings func_235957_b_()
    {
        return structures;
    }
}
