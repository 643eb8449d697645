// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.structure.StructureStart: plain, a structure's pieces at one chunk.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class StructureStart<C extends IFeatureConfig>
{
    protected final List<StructurePiece> field_75075_a = new ArrayList<>();
    protected MutableBoundingBox field_75074_b;
    protected final Random field_214631_d;
    private final int chunkX;
    private final int chunkZ;

    /**
     * The structure and references arguments are dropped here, while the game's start keeps both
     * and exposes them.
     */
    public StructureStart(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed)
    {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.field_75074_b = box;
        this.field_214631_d = new Random(seed ^ (chunkX * 341873128712L + chunkZ * 132897987541L));
    }

    public abstract void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templates, int chunkX, int chunkZ, Biome biome, C config);

    // the box around every piece
    protected void func_202500_a()
    {
        field_75074_b = MutableBoundingBox.func_78887_a();
        for (StructurePiece piece : field_75075_a) field_75074_b.func_78888_b(piece.func_74874_b());
    }

    public MutableBoundingBox func_75071_a()
    {
        return field_75074_b;
    }

    public List<StructurePiece> func_186161_c()
    {
        return field_75075_a;
    }

    public int func_143019_e()
    {
        return chunkX;
    }

    public int func_143018_f()
    {
        return chunkZ;
    }
}
