// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.structure.VillageConfig: plain, a jigsaw's start pool and depth.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.jigsaw.JigsawPattern;

import java.util.function.Supplier;

public class VillageConfig implements IFeatureConfig
{
    private final Supplier<JigsawPattern> startPool;
    private final int size;

    public VillageConfig(Supplier<JigsawPattern> startPool, int size)
    {
        this.startPool = startPool;
        this.size = size;
    }

    public Supplier<JigsawPattern> func_242810_c()
    {
        return startPool;
    }

    public int func_236534_a_()
    {
        return size;
    }
}
