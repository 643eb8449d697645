/*
 * Sets a tundraman in an icy test world against a target on a raised platform, then checks its
 * snowball throw cycle, the damage the snowball does to players and blazes, its circling steps
 * around the target, and where its wander paths end. The tundraman helper builds the platform,
 * adds the target, spawns the tundraman ten blocks away along z and sets the target, so every
 * combat test starts from the same layout. The timing checks advance the world one tick at a time
 * through TestGame.tick and read the tundraman's exposed counters between ticks.
 */
package com.raldalix.endermenplus.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.init.EntityTypeInit;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

class TundramanEntityTest
{
    private final ServerWorld world = TestGame.world("snowy_tundra", Biome.Category.ICY);

    // The target stands in sight on a 2-high block out of melee reach.
    private TundramanEntity tundraman(LivingEntity target)
    {
        // The platform covers x -2..2 and z 3..7 at y 64..65, so a target placed at y 66 stands on
        // its top.
        for (int x = -2; x <= 2; x++)
            for (int z = 3; z <= 7; z++)
                for (int y = 64; y <= 65; y++)
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
        target.func_70012_b(0.5D, 66.0D, 5.5D, 0.0F, 0.0F);
        world.func_217376_c(target);
        // The tundraman stands at z -4.5 and the target at z 5.5, ten blocks apart along z.
        TundramanEntity tundraman = TestGame.spawn(world, EntityTypeInit.TUNDRAMAN.get(), 0.5D, 64.0D, -4.5D);
        tundraman.func_70624_b(target);
        return tundraman;
    }

    // throw cycle 80 -> snowball at 20 (10 damage) -> rest at -40, speed 0 while throwing
    @Test
    void throwsSnowballsAtVisibleTarget()
    {
        LivingEntity player = TestGame.player(world, 0, 0, 0);
        TundramanEntity tundraman = tundraman(player);
        int t = 1;
        // t counts the ticks until the summon timer first turns positive, with a cap of 5000.
        for (TestGame.tick(world, 1); tundraman.getSummonTime() <= 0 && t < 5000; t++)
            TestGame.tick(world, 1);
        // On the first tick the loop sees a positive timer, it reads 79.
        assertEquals(79, tundraman.getSummonTime());
        // More than 40 ticks pass before the first throw starts.
        assertTrue(t > 40);
        // 59 ticks take the timer from 79 to 20; speed is 0 and no snowball exists yet.
        TestGame.tick(world, 59);
        assertEquals(0.0D, tundraman.func_233637_b_(Attributes.field_233821_d_));
        assertTrue(TestGame.all(world, TundramanSnowballEntity.class).isEmpty());
        // The next tick spawns exactly one snowball.
        TestGame.tick(world, 1);
        assertEquals(1, TestGame.all(world, TundramanSnowballEntity.class).size());
        TestGame.tick(world, 15);
        // The player's starting health of 20, less the snowball's 10, leaves 10.
        assertEquals(10.0F, player.func_110143_aJ());
        // 1 + 15 + 44 = 60 ticks after reading 20, the timer rests at -40 and the base speed is
        // back to 0.2.
        TestGame.tick(world, 44);
        assertEquals(-40, tundraman.getSummonTime());
        assertEquals(0.2F, (float) tundraman.func_110148_a(Attributes.field_233821_d_).func_111125_b());
        TestGame.tick(world, 1);
        // The following tick either stays at rest or starts a new cycle at 79.
        assertTrue(tundraman.getSummonTime() == -40 || tundraman.getSummonTime() == 79);
    }

    // a blaze takes 14 from the snowball
    @Test
    void snowballDeals14ToBlaze()
    {
        BlazeEntity blaze = EntityType.field_200792_f.func_200721_a(world);
        TundramanEntity tundraman = tundraman(blaze);
        float health = blaze.func_110143_aJ();
        // Ticks until the blaze's health first changes, putting the target back whenever the
        // tundraman has dropped it.
        for (int t = 0; t < 5000 && blaze.func_110143_aJ() == health; t++)
        {
            if (tundraman.func_70638_az() == null)
                tundraman.func_70624_b(blaze);
            TestGame.tick(world, 1);
        }
        // The first change takes exactly 14 off.
        assertEquals(health - 14.0F, blaze.func_110143_aJ());
    }

    // circling toggles on and off and steps 72 degrees around the target at 7 blocks; losing the target ends it
    @Test
    void circlesTarget()
    {
        LivingEntity player = TestGame.player(world, 0, 0, 0);
        TundramanEntity tundraman = tundraman(player);
        int steps = 0;
        for (int t = 0; t < 20000 && steps < 2; t++)
        {
            // Health is refilled every tick, so repeated snowball hits over thousands of ticks
            // cannot kill the player and end the circling.
            player.func_70606_j(20.0F);
            int k = tundraman.getCircleProgress();
            // The progress and the y position, capped at 66, are recorded before the tick so the
            // step that tick makes can be checked against them.
            double y = Math.min(66.0D, tundraman.func_226278_cu_());
            TestGame.tick(world, 1);
            Path path = tundraman.func_70661_as().func_75505_d();
            // Ticks where the progress did not change, or where there is no path, are skipped.
            if (tundraman.getCircleProgress() == k || path == null)
                continue;
            assertEquals(k + 1, tundraman.getCircleProgress());
            // Each step turns 0.4π (72 degrees). For k = 0 the path ends at BlockPos(7, y, 5); for
            // k = 1, cos 72° × 7 ≈ 2.16 and sin 72° × 7 ≈ 6.66, which gives BlockPos(2, y, 12).
            double a = k * 0.4D * Math.PI;
            assertEquals(new BlockPos(0.5D + Math.cos(a) * 7.0D, y, 5.5D + Math.sin(a) * 7.0D), path.func_224770_k());
            steps++;
        }
        assertEquals(2, steps);
        // Circling has to end by itself, then start again, before dropping the target is checked
        // to end it.
        for (int t = 0; t < 20000 && tundraman.getCircling(); t++)
            TestGame.tick(world, 1);
        assertFalse(tundraman.getCircling());
        for (int t = 0; t < 20000 && !tundraman.getCircling(); t++)
            TestGame.tick(world, 1);
        tundraman.func_70624_b(null);
        TestGame.tick(world, 1);
        assertFalse(tundraman.getCircling());
    }

    // wander targets are picked above snow blocks
    @Test
    void wandersOntoSnow()
    {
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++)
                if (x % 4 != 0)
                    world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_196604_cC.func_176223_P());
        TundramanEntity tundraman = TestGame.spawn(world, EntityTypeInit.TUNDRAMAN.get(), 0.5D, 64.0D, 0.5D);
        Set<Path> paths = new HashSet<>();
        for (int t = 0; t < 50000 && paths.size() < 20; t++)
        {
            TestGame.tick(world, 1);
            Path path = tundraman.func_70661_as().func_75505_d();
            // With no path, the tundraman is put back at the origin so it keeps wandering inside
            // the prepared 32x32 area.
            if (path == null)
                tundraman.func_70634_a(0.5D, 64.0D, 0.5D);
            // Only newly seen paths are checked; the block under each path's end has to be the
            // placed one.
            if (path != null && paths.add(path))
                assertEquals(Blocks.field_196604_cC, world.func_180495_p(path.func_224770_k().func_177977_b()).func_177230_c());
        }
        assertEquals(20, paths.size());
    }
}
