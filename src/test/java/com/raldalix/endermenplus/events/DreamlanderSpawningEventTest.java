package com.raldalix.endermenplus.events;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.entities.DreamlanderEntity;
import java.util.List;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.stats.Stats;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

class DreamlanderSpawningEventTest
{
    // One tick of a player at the given time and ticks since rest, whose first 1-in-4000 roll hits.
    private static List<DreamlanderEntity> visit(ServerWorld world, long time, int sinceRest)
    {
        // 18000 is midnight in the day cycle and 1000 is early morning, so the same helper covers
        // night and day.
        world.func_241114_a_(time);
        ServerPlayerEntity player = TestGame.player(world, 0.5D, TestGame.FLOOR, 0.5D);
        // Sets the player's ticks-since-rest stat directly; 120000 spawns and 119999 does not, so
        // 120000 is the threshold.
        player.func_147099_x().func_150873_a(player, Stats.field_199092_j.func_199076_b(Stats.field_203284_n), sinceRest);
        // The fixed seed decides the first roll, so any other draw from this random before the
        // spawn check changes the result.
        player.func_70681_au().setSeed(2817L);
        TestGame.tick(world, 1);
        return TestGame.all(world, DreamlanderEntity.class);
    }

    // at night a player 120000 ticks from rest gets a dreamlander on the ground within 10 blocks
    @Test
    void restlessPlayerAtNightGetsADreamlander()
    {
        List<DreamlanderEntity> found = visit(TestGame.world(), 18000L, 120000);
        assertEquals(1, found.size());
        DreamlanderEntity dreamlander = found.get(0);
        assertEquals(TestGame.FLOOR, dreamlander.func_226278_cu_());
        assertTrue(Math.abs(dreamlander.func_226277_ct_() - 0.5D) <= 10.0D && Math.abs(dreamlander.func_226281_cx_() - 0.5D) <= 10.0D);
    }

    // none by day, for a rested player, or in nether and end biomes
    @Test
    void noDreamlanderByDayRestedOrInNetherAndEnd()
    {
        assertTrue(visit(TestGame.world(), 1000L, 120000).isEmpty());
        assertTrue(visit(TestGame.world(), 18000L, 119999).isEmpty());
        assertTrue(visit(TestGame.world("nether_wastes", Biome.Category.NETHER), 18000L, 120000).isEmpty());
        assertTrue(visit(TestGame.world("the_end", Biome.Category.THEEND), 18000L, 120000).isEmpty());
    }
}
