/*
 * Tests the marshlander's slime summoning, its circling toggle and leaving a minecart. penned
 * rings it with stone so it stays at the origin and puts a flagged player 8 blocks east,
 * optionally as its target. The summon tests wait on getSummonTime and count slimes in the world's
 * entity list.
 */
package com.raldalix.endermenplus.entities;

import static com.raldalix.endermenplus.init.EntityTypeInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.minecart.MinecartEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

public class MarshlanderEntityTest
{
    // penned in by stone 2 high so its block stays put; a creative target lives on
    private static MarshlanderEntity penned(ServerWorld world, boolean withTarget)
    {
        // The y loop's condition is false for the centre column, so only the eight surrounding
        // cells get stone: 16 blocks, 2 high.
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++)
                for (int y = 64; y <= 65 && (x != 0 || z != 0); y++)
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
        MarshlanderEntity marsh = TestGame.spawn(world, MARSHLANDER.get(), 0.5, 64, 0.5);
        ServerPlayerEntity player = TestGame.player(world, 8.5, 64, 0.5);
        player.field_71075_bZ.field_75098_d = true;
        if (withTarget)
            marsh.func_70624_b(player);
        return marsh;
    }

    private static double baseSpeed(MarshlanderEntity m)
    {
        return m.func_110148_a(Attributes.field_233821_d_).func_111125_b();
    }

    // a summon roots it (speed 0) and 50 ticks later puts 4 slimes at the diagonal corners, 2 blocks out
    @Test
    public void summonsSlimesAtCorners()
    {
        ServerWorld world = TestGame.world();
        MarshlanderEntity marsh = penned(world, true);
        int t = 0;
        // Waits for the summon timer to read 69, up to 3000 ticks. The base speed is checked at
        // that moment and the slime timing is counted from it.
        while (marsh.getSummonTime() != 69 && t++ < 3000)
            TestGame.tick(world, 1);
        assertEquals(0.0, baseSpeed(marsh));
        TestGame.tick(world, 49);
        assertTrue(TestGame.all(world, SlimeEntity.class).isEmpty());
        // Slimes appear exactly 50 ticks after the timer read 69, not one tick sooner.
        TestGame.tick(world, 1);
        Set<BlockPos> corners = new HashSet<>();
        for (SlimeEntity slime : TestGame.all(world, SlimeEntity.class))
            corners.add(slime.func_233580_cy_());
        // (±2, ±2) sits just outside the stone ring at ±1 around the mob's block at (0, 64, 0).
        assertEquals(Set.of(new BlockPos(2, 64, 2), new BlockPos(2, 64, -2), new BlockPos(-2, 64, 2), new BlockPos(-2, 64, -2)), corners);
        assertEquals(0.0, baseSpeed(marsh));
        TestGame.tick(world, 20);
        // 0.2F is widened to double, so the restored base must equal that float value exactly.
        assertEquals(0.2F, baseSpeed(marsh));
    }

    // no summon while 5 slimes are within 20 blocks; one moved farther off lets it summon again
    @Test
    public void summonsOnlyBelowFiveSlimesNearby()
    {
        ServerWorld world = TestGame.world();
        MarshlanderEntity marsh = penned(world, true);
        for (int i = 0; i < 5; i++)
            TestGame.spawn(world, EntityType.field_200743_ai, 4.5, 64, -7.5 + 3 * i);
        TestGame.tick(world, 1500);
        assertEquals(5, TestGame.all(world, SlimeEntity.class).size());
        // The TestGame floor ends at x -16, so this block gives the moved slime footing 26 blocks
        // from the mob, beyond 20.
        world.func_175656_a(new BlockPos(-26, 63, 0), Blocks.field_150348_b.func_176223_P());
        TestGame.all(world, SlimeEntity.class).get(0).func_70012_b(-25.5, 64, 0.5, 0, 0);
        for (int t = 0; t < 3000 && TestGame.all(world, SlimeEntity.class).size() == 5; t++)
            TestGame.tick(world, 1);
        // One summon adds four slimes to the five already there.
        assertEquals(9, TestGame.all(world, SlimeEntity.class).size());
    }

    // circling turns on and off while it has a target, never without one, and stops when the target is lost
    @Test
    public void circlingTogglesOnlyWithTarget()
    {
        ServerWorld world = TestGame.world();
        MarshlanderEntity marsh = penned(world, false);
        for (int t = 0; t < 1000; t++)
        {
            TestGame.tick(world, 1);
            assertFalse(marsh.getCircling());
        }
        marsh.func_70624_b(TestGame.all(world, ServerPlayerEntity.class).get(0));
        int changes = 0;
        // Stops after two flips, on and then off, within 3000 ticks.
        for (int t = 0; t < 3000 && changes < 2; t++)
        {
            boolean before = marsh.getCircling();
            TestGame.tick(world, 1);
            changes += before != marsh.getCircling() ? 1 : 0;
        }
        assertEquals(2, changes);
        // Waits until it is circling again, so clearing the target is tested from the on state.
        for (int t = 0; t < 3000 && !marsh.getCircling(); t++)
            TestGame.tick(world, 1);
        marsh.func_70624_b(null);
        TestGame.tick(world, 1);
        assertFalse(marsh.getCircling());
    }

    // it gets out of a minecart it rides
    @Test
    public void leavesMinecart()
    {
        ServerWorld world = TestGame.world();
        MarshlanderEntity marsh = TestGame.spawn(world, MARSHLANDER.get(), 0.5, 64, 0.5);
        MinecartEntity cart = TestGame.spawn(world, EntityType.field_200772_L, 0.5, 64, 0.5);
        // The ride must start, or the checks below could pass without it ever boarding.
        assertTrue(marsh.func_184220_m(cart));
        TestGame.tick(world, 1);
        assertNull(marsh.func_184187_bx());
        assertFalse(cart.func_184207_aI());
    }
}
