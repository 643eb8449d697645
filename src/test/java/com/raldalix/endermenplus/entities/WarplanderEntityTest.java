/*
 * Checks the warplander's pull at world time 18000: a target farther than 7.5 is lifted and drawn
 * in while the warplander's base speed is 0, and a nearer target is left where it is with the
 * speed unchanged. baseSpeed reads the base value of the movement speed attribute.
 */
package com.raldalix.endermenplus.entities;

import static com.raldalix.endermenplus.init.EntityTypeInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

public class WarplanderEntityTest
{
    private static double baseSpeed(WarplanderEntity w)
    {
        return w.func_110148_a(Attributes.field_233821_d_).func_111125_b();
    }

    // a target beyond 7.5 is lifted up to +2.5 and pulled in while the warplander stands; then speed 0.3 again
    @Test
    public void liftsAndPullsDistantTarget()
    {
        ServerWorld world = TestGame.world();
        world.func_241114_a_(18000L);
        WarplanderEntity warp = TestGame.spawn(world, WARPLANDER.get(), -12.5, 64, 0.5);
        ServerPlayerEntity player = TestGame.player(world, 0.5, 64, 0.5);
        warp.func_70624_b(player);
        TestGame.tick(world, 1);
        // After one tick the player has already risen to 64.3 and moved below x 0.5, toward the
        // warplander at x -12.5.
        assertEquals(64.3, player.func_226278_cu_(), 1.0E-6);
        assertTrue(player.func_226277_ct_() < 0.5);
        assertEquals(0.0, baseSpeed(warp));
        double maxY = 0;
        int t = 0;
        // Ticks while the pair is more than 7.5 apart, with a cap of 200, and records the highest
        // y the player reaches.
        while (warp.func_70032_d(player) > 7.5 && t++ < 200)
        {
            TestGame.tick(world, 1);
            maxY = Math.max(maxY, player.func_226278_cu_());
        }
        // The peak has to fall within 66.5..67.5, close to 64 + 2.5.
        assertTrue(maxY > 66.5 && maxY < 67.5, "max y " + maxY);
        TestGame.tick(world, 1);
        // 0.30000001192092896 is the float 0.3 widened to a double; once the target is within 7.5,
        // one tick restores it.
        assertEquals(0.30000001192092896, baseSpeed(warp));
    }

    // a target within 7.5 is neither lifted nor pulled, and the warplander keeps its speed
    @Test
    public void leavesNearTargetAlone()
    {
        ServerWorld world = TestGame.world();
        world.func_241114_a_(18000L);
        WarplanderEntity warp = TestGame.spawn(world, WARPLANDER.get(), 0.5, 64, 0.5);
        // Warplander at x 0.5 and player at x 7.5 are 7.0 apart, inside the 7.5 limit.
        ServerPlayerEntity player = TestGame.player(world, 7.5, 64, 0.5);
        warp.func_70624_b(player);
        TestGame.tick(world, 1);
        assertEquals(64.0, player.func_226278_cu_());
        assertEquals(7.5, player.func_226277_ct_());
        assertEquals(0.30000001192092896, baseSpeed(warp));
    }
}
