/*
 * Tests the jungleer's leap distance and rise, its door breaking on each difficulty, and that a
 * 20-block drop costs no health. Each case builds a fresh TestGame world.
 */
package com.raldalix.endermenplus.entities;

import static com.raldalix.endermenplus.init.EntityTypeInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

public class JungleerEntityTest
{
    // leaps (timer 20, 0.6 up) only at a target 2 to 4.5 blocks away
    @Test
    public void leapsOnlyAtTargetsInRange()
    {
        // 1.9 and 4.6 lie just outside 2 to 4.5, while 3.0 and 4.4 lie inside. Each distance gets
        // its own world.
        for (double distance : new double[] {1.9, 3.0, 4.4, 4.6})
        {
            ServerWorld world = TestGame.world();
            JungleerEntity jungleer = TestGame.spawn(world, JUNGLEER.get(), 0.5, 64, 0.5);
            // Seeding the Random from func_70681_au makes the leap decisions repeat from run to
            // run.
            jungleer.func_70681_au().setSeed(1L);
            ServerPlayerEntity player = TestGame.player(world, 0.5 + distance, 64, 0.5);
            player.field_71075_bZ.field_75098_d = true;
            jungleer.func_70624_b(player);
            int leaps = 0;
            for (int t = 0; t < 60; t++)
            {
                // Sampled before the tick, so the check below tests where the leap started and how
                // far y rose in that tick.
                double d = jungleer.func_70032_d(player), y = jungleer.func_226278_cu_();
                TestGame.tick(world, 1);
                if (jungleer.getLeapTime() == 20)
                {
                    leaps++;
                    // √20 ≈ 4.472 is the upper bound accepted for the starting distance.
                    assertTrue(d >= 2.0 && d <= Math.sqrt(20.0), "leap from " + d);
                    assertEquals(y + 0.6, jungleer.func_226278_cu_(), 1.0E-6);
                }
            }
            assertTrue(leaps > 0 || distance < 2.0 || distance > 4.5);
        }
    }

    /**
     * Places both halves of a door at x 2, between the jungleer at 0.5 and its target at 9.5.
     * Reports whether the lower half is still the door after the given ticks.
     */
    private static boolean doorStandsAfter(Difficulty difficulty, int ticks)
    {
        ServerWorld world = TestGame.world();
        world.setDifficulty(difficulty);
        BlockPos door = new BlockPos(2, 64, 0);
        world.func_175656_a(door, Blocks.field_180413_ao.func_176223_P());
        world.func_175656_a(door.func_177984_a(), Blocks.field_180413_ao.func_176223_P());
        JungleerEntity jungleer = TestGame.spawn(world, JUNGLEER.get(), 0.5, 64, 0.5);
        jungleer.func_70624_b(TestGame.player(world, 9.5, 64, 0.5));
        TestGame.tick(world, ticks);
        return world.func_180495_p(door).func_177230_c() == Blocks.field_180413_ao;
    }

    // a door in the way breaks after 240 ticks, never on easy
    @Test
    public void breaksDoorExceptOnEasy()
    {
        assertTrue(doorStandsAfter(Difficulty.NORMAL, 235));
        // The two tick counts bracket the break, placing it after tick 235 and no later than tick
        // 255.
        assertFalse(doorStandsAfter(Difficulty.NORMAL, 255));
        assertTrue(doorStandsAfter(Difficulty.EASY, 600));
    }

    // no fall damage
    @Test
    public void takesNoFallDamage()
    {
        ServerWorld world = TestGame.world();
        // Dropped 20 blocks onto the floor, whose top is at y 64. 60 ticks is enough to land, and
        // health must still equal func_110138_aP.
        JungleerEntity jungleer = TestGame.spawn(world, JUNGLEER.get(), 0.5, 84, 0.5);
        TestGame.tick(world, 60);
        assertEquals(64.0, jungleer.func_226278_cu_());
        assertEquals(jungleer.func_110138_aP(), jungleer.func_110143_aJ());
    }
}
