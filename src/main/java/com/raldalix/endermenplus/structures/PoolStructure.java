/*
 * Base for the mod's surface structures. Each subclass passes only a name, and its Start asks the
 * jigsaw manager to assemble pieces from the pool named after that structure. The start is placed
 * at the chunk's corner and raised to the surface.
 */
package com.raldalix.endermenplus.structures;

import com.raldalix.endermenplus.EndermenPlus;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.jigsaw.JigsawManager;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.structure.VillageConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

/**
 * A surface structure built by the jigsaw from the mod's template pool <name>/start_pool.
 */
public abstract class PoolStructure extends Structure<NoFeatureConfig>
{
    /**
     * The pool path prefix. "marsh_mound" resolves to endermenplus:marsh_mound/start_pool.
     */
    private final String name;

    protected PoolStructure(String name)
    {
        // The structure takes no configuration, so it uses the empty config's codec.
        super(NoFeatureConfig.field_236558_a_);
        this.name = name;
    }

    @Override
    public GenerationStage.Decoration func_236396_f_()
    {
        // Pieces are placed in the surface-structure stage of decoration.
        return GenerationStage.Decoration.SURFACE_STRUCTURES;
    }

    @Override
    public Structure.IStartFactory<NoFeatureConfig> func_214557_a()
    {
        // Start is an inner class, so each start captures this structure and its name.
        return Start::new;
    }

    /**
     * Holds the pieces for one structure instance and fills them in when the chunk is generated.
     */
    public class Start extends StructureStart<NoFeatureConfig>
    {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox box, int references, long seed)
        {
            super(structure, chunkX, chunkZ, box, references, seed);
        }

        @Override
        public void func_230364_a_(DynamicRegistries dynamicRegistries, ChunkGenerator chunkGenerator, TemplateManager templateManager, int chunkX, int chunkZ, Biome biome, NoFeatureConfig config)
        {
            // Depth 10 pieces from the start pool; the last flag places it on the surface.
            BlockPos pos = new BlockPos(chunkX * 16, 0, chunkZ * 16);
            // The start position is the chunk's corner at height 0. For example, chunk (3, -2)
            // gives (48, 0, -32), and the surface flag then lifts it to ground level.
            JigsawManager.func_242837_a(dynamicRegistries,
                    new VillageConfig(() -> dynamicRegistries.func_243612_b(Registry.field_243555_ax).func_82594_a(new ResourceLocation(EndermenPlus.MOD_ID, name + "/start_pool")), 10),
                    AbstractVillagePiece::new, chunkGenerator, templateManager, pos, this.field_75075_a, this.field_214631_d, false, true);
            this.func_202500_a();
        }
    }
}
