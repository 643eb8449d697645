/*
 * Tests the mod's three structures from three sides. The first test covers which biomes gain them
 * through Forge's biome hook. The second covers which dimension and generator pairs get spacing
 * entries in a new ServerWorld's generator settings. The third checks that each structure's start
 * builds one start piece at its chunk. The game is loaded as the client once, before any test
 * runs.
 */
package com.raldalix.endermenplus.structures;

import static com.raldalix.endermenplus.init.ConfiguredStructureInit.*;
import static com.raldalix.endermenplus.init.StructureInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.Codec;
import com.raldalix.endermenplus.TestGame;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.FlatChunkGenerator;
import net.minecraft.world.gen.NoiseChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.structure.AbstractVillagePiece;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.gen.settings.DimensionStructuresSettings;
import net.minecraft.world.gen.settings.StructureSeparationSettings;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StructuresTest
{
    @BeforeAll
    static void load()
    {
        // Runs once before every test in the class, so all three tests share what this load sets
        // up.
        TestGame.load(Dist.CLIENT);
    }

    private static List<StructureFeature<?, ?>> structures(String biome, Biome.Category category)
    {
        // Builds the biome's generation settings through ForgeHooks.enhanceBiome and resolves each
        // structure supplier, so the result compares directly with List.of.
        return ForgeHooks.enhanceBiome(new ResourceLocation(biome), category).func_242440_e().func_242487_a().stream().map(Supplier::get).collect(Collectors.toList());
    }

    private static Map<Structure<?>, StructureSeparationSettings> spacing(RegistryKey<World> dimension, ChunkGenerator generator)
    {
        // Reads the structure spacing map from the generator settings of a freshly made world for
        // this dimension and generator.
        return new ServerWorld(dimension, generator).func_72863_F().field_186029_c.func_235957_b_().func_236195_a_();
    }

    // icy biomes get the tundraman bulb, swamps the marsh mound, nether biomes but basalt deltas the village
    @Test
    void biomesGetTheirStructures()
    {
        // The lists must match exactly, so each biome gains only its own structure and nothing
        // else.
        assertEquals(List.of(CONFIGURED_TUNDRAMAN_BULB), structures("snowy_tundra", Biome.Category.ICY));
        assertEquals(List.of(CONFIGURED_MARSH_MOUND), structures("swamp", Biome.Category.SWAMP));
        assertEquals(List.of(CONFIGURED_WASTELANDER_VILLAGE), structures("nether_wastes", Biome.Category.NETHER));
        assertEquals(List.of(CONFIGURED_WASTELANDER_VILLAGE), structures("crimson_forest", Biome.Category.NETHER));
        // Basalt deltas is a nether biome yet must get no village.
        assertEquals(List.of(), structures("basalt_deltas", Biome.Category.NETHER));
        assertEquals(List.of(), structures("plains", Biome.Category.PLAINS));
    }

    // a server world gets spacing for all three; a flat overworld or a terraforged generator none
    @Test
    void serverWorldsGetSpacing()
    {
        // The expected spacing for each structure is its entry in
        // DimensionStructuresSettings.field_236191_b_, so all three must be present there.
        Map<Structure<?>, StructureSeparationSettings> expected = Map.of(
                TUNDRAMAN_BULB.get(), DimensionStructuresSettings.field_236191_b_.get(TUNDRAMAN_BULB.get()),
                MARSH_MOUND.get(), DimensionStructuresSettings.field_236191_b_.get(MARSH_MOUND.get()),
                WASTELANDER_VILLAGE.get(), DimensionStructuresSettings.field_236191_b_.get(WASTELANDER_VILLAGE.get()));
        // A noise generator in World.field_234918_g_ and a flat one in World.field_234919_h_ both
        // get all three entries.
        assertEquals(expected, spacing(World.field_234918_g_, new NoiseChunkGenerator()));
        assertEquals(expected, spacing(World.field_234919_h_, new FlatChunkGenerator()));
        // A flat generator in World.field_234918_g_ gets no entries.
        assertTrue(spacing(World.field_234918_g_, new FlatChunkGenerator()).isEmpty());
        Codec<ChunkGenerator> codec = Codec.unit(NoiseChunkGenerator::new);
        // Registers a codec under terraforged:generator; the anonymous generator below reports
        // this codec, and its world must get no spacing.
        Registry.func_218322_a(Registry.field_239690_aB_, new ResourceLocation("terraforged", "generator"), codec);
        assertTrue(spacing(World.field_234918_g_, new ChunkGenerator()
        {
            @Override
            protected Codec<? extends ChunkGenerator> func_230347_a_()
            {
                return codec;
            }
        }).isEmpty());
    }

    // each structure's start lays the start piece of its own pool at its chunk
    @Test
    void startLaysItsPieceAtItsChunk()
    {
        for (Structure<NoFeatureConfig> structure : List.of(TUNDRAMAN_BULB.get(), MARSH_MOUND.get(), WASTELANDER_VILLAGE.get()))
        {
            // Creates the start for chunk (3, -2) with seed 5, then builds its pieces with a noise
            // generator and a template manager.
            StructureStart<NoFeatureConfig> start = structure.func_214557_a().create(structure, 3, -2, MutableBoundingBox.func_78887_a(), 0, 5L);
            start.func_230364_a_(DynamicRegistries.func_239770_b_(), new NoiseChunkGenerator(), new TemplateManager(), 3, -2, null, IFeatureConfig.field_202429_e);
            assertEquals(1, start.func_186161_c().size());
            AbstractVillagePiece piece = (AbstractVillagePiece) start.func_186161_c().get(0);
            // Chunk (3, -2) times 16 gives block (48, 0, -32), where the single piece must sit.
            assertEquals(new BlockPos(48, 0, -32), piece.func_237228_d_());
            // The piece's pool must be endermenplus:<structure path>/start, for example
            // endermenplus:marsh_mound/start if the path is marsh_mound.
            assertEquals(new ResourceLocation("endermenplus", structure.getRegistryName().func_110623_a() + "/start"), piece.func_214826_b().getLocation());
            // The start's bounding box must begin at the same x of 48 and z of -32 as the piece.
            assertTrue(start.func_75071_a().field_78897_a == 48 && start.func_75071_a().field_78896_c == -32);
        }
    }
}
