/*
 * Checks the mod's natural spawn setup: which spawner entry each biome gets when Forge builds its
 * spawn info, and where the placement rules allow each entity. Entries are compared as text built
 * from every classification's spawner list, with the mod namespace stripped. Placement is checked
 * through the placement registry with a NATURAL reason and a Random with a fixed seed, so results
 * are the same on every run.
 */
package com.raldalix.endermenplus.events;

import static com.raldalix.endermenplus.init.EntityTypeInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import java.util.List;
import java.util.Random;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import org.junit.jupiter.api.Test;

class CustomSpawnsEventTest
{
    // each biome gets its one entry from BiomeLoadingEvent; nether/end leftovers and nameless biomes get none
    @Test
    void biomesGetTheirSpawns()
    {
        TestGame.load(Dist.CLIENT);
        // Each case holds a biome name, a category and the expected text, in the form
        // classification, entity, (min-max) group size, and weight after the colon. An empty
        // string means no entries at all.
        String[][] cases = {
            {"plains", "PLAINS", "MONSTER grasslander*(1-3):200"}, {"forest", "FOREST", "MONSTER grasslander*(1-3):200"},
            {"savanna", "SAVANNA", "MONSTER grasslander*(1-3):200"}, {"ocean", "OCEAN", "WATER_CREATURE seasider*(3-10):1"},
            {"beach", "BEACH", "WATER_CREATURE seasider*(0-2):1"}, {"snowy_tundra", "ICY", "MONSTER tundraman*(1-6):5"},
            {"mountains", "EXTREME_HILLS", "MONSTER tundraman*(1-6):5"}, {"desert", "DESERT", "MONSTER barrener*(1-1):12"},
            {"badlands", "MESA", "MONSTER barrener*(1-1):12"}, {"crimson_forest", "NETHER", "MONSTER crimsoner*(1-1):3"},
            {"jungle", "JUNGLE", "MONSTER jungleer*(3-10):25"}, {"warped_forest", "NETHER", "MONSTER warplander*(1-3):30"},
            {"nether_wastes", "NETHER", "MONSTER wastelander*(2-10):30"}, {"basalt_deltas", "NETHER", "MONSTER wastelander*(2-10):30"},
            {"swamp", "SWAMP", "MONSTER underman*(1-1):90"}, {"soul_sand_valley", "NETHER", ""}, {"the_end", "THEEND", ""},
            {null, "PLAINS", ""}};
        for (String[] c : cases)
        {
            // A null name is passed on as a null ResourceLocation, for the nameless biome case.
            MobSpawnInfo info = ForgeHooks.enhanceBiome(c[0] == null ? null : new ResourceLocation(c[0]), Biome.Category.valueOf(c[1])).func_242433_b();
            StringBuilder got = new StringBuilder();
            for (EntityClassification k : EntityClassification.values())
                for (MobSpawnInfo.Spawners s : info.func_242559_a(k))
                    got.append(k).append(' ').append(String.valueOf(s).replace("EntityType[endermenplus:", "").replace("]", ""));
            assertEquals(c[2], got.toString(), c[0]);
        }
    }

    private static boolean can(ServerWorld world, EntityType<?> type, BlockPos pos)
    {
        // The fixed seed 1 keeps any random part of the placement check the same on every run.
        return EntitySpawnPlacementRegistry.func_223515_a(type, world, SpawnReason.NATURAL, pos, new Random(1L));
    }

    // the underman spawns only below y 60 and never on peaceful
    @Test
    void undermanOnlyBelowSixtyNotOnPeaceful()
    {
        ServerWorld world = TestGame.world();
        // Blocks at y 58 and y 59, so the two test positions, y 59 and y 60, each stand directly
        // on a block.
        world.func_175656_a(new BlockPos(0, 58, 0), Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(new BlockPos(4, 59, 0), Blocks.field_150348_b.func_176223_P());
        assertTrue(can(world, UNDERMAN.get(), new BlockPos(0, 59, 0)));
        // Position y 59 is below 60 and passes; y 60 is not below 60 and fails.
        assertFalse(can(world, UNDERMAN.get(), new BlockPos(4, 60, 0)));
        world.setDifficulty(Difficulty.PEACEFUL);
        assertFalse(can(world, UNDERMAN.get(), new BlockPos(0, 59, 0)));
    }

    // grasslander and barrener need darkness, the others spawn in any light; none on peaceful
    @Test
    void othersFollowTheirMonsterRules()
    {
        ServerWorld world = TestGame.world();
        // open is at TestGame.FLOOR; covered is at y 50, with a block placed under it at y 49.
        BlockPos open = new BlockPos(0, TestGame.FLOOR, 0), covered = new BlockPos(0, 50, 0);
        world.func_175656_a(covered.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        List<EntityType<?>> anyLight = List.of(TUNDRAMAN.get(), CRIMSONER.get(), FORTRESSER.get(), JUNGLEER.get(), WARPLANDER.get(), WASTELANDER.get());
        List<EntityType<?>> dark = List.of(GRASSLANDER.get(), BARRENER.get());
        for (EntityType<?> type : anyLight)
            assertTrue(can(world, type, open), type.toString());
        for (EntityType<?> type : dark)
            assertTrue(!can(world, type, open) && can(world, type, covered), type.toString());
        world.setDifficulty(Difficulty.PEACEFUL);
        // On peaceful every type fails, even at covered.
        for (List<EntityType<?>> types : List.of(anyLight, dark))
            for (EntityType<?> type : types)
                assertFalse(can(world, type, covered), type.toString());
    }
}
