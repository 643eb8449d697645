/*
 * Checks two underman behaviours in test worlds: by day it moves from under open sky to a roofed
 * spot and stays there, and at night it targets a player in sight without making the sounds a
 * fortresser makes. The sound checks read each ServerWorld's playedSounds, so the fortresser is
 * spawned in a second world to keep its sounds apart from the underman's.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.init.EntityTypeInit;
import com.raldalix.endermenplus.init.SoundEventInit;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class UndermanEntityTest
{
    // by day it leaves open sky for the shade of a roof (too high to teleport onto) and stays there
    @Test
    void keepsOutOfSunlight()
    {
        ServerWorld world = TestGame.world();
        // A 12x12 roof at y 100 over x and z -6..5, well above the ground at y 64.
        for (int x = -6; x < 6; x++)
            for (int z = -6; z < 6; z++)
                world.func_175656_a(new BlockPos(x, 100, z), Blocks.field_150348_b.func_176223_P());
        // The underman starts at (12.5, 12.5), outside the roofed area.
        UndermanEntity mob = TestGame.spawn(world, EntityTypeInit.UNDERMAN.get(), 12.5, 64, 12.5);
        // Ticks until the sky check at its position turns false, with a cap of 600 ticks.
        for (int t = 0; t < 600 && world.func_226660_f_(mob.func_233580_cy_()); t++)
            TestGame.tick(world, 1);
        // For the next 600 ticks the check must stay false on every tick.
        for (int t = 0; t < 600; t++)
        {
            assertFalse(world.func_226660_f_(mob.func_233580_cy_()));
            TestGame.tick(world, 1);
        }
    }

    // it targets a player in sight who does not stare at it, and makes no ambient sound (a fortresser does)
    @Test
    void targetsPlayersOnSightSilently()
    {
        ServerWorld world = AbstractEndermanVariantTest.night(), other = AbstractEndermanVariantTest.night();
        ServerPlayerEntity player = TestGame.player(world, 0.5, 64, -5.5);
        // Setting this angle to 90 is what keeps the player from counting as staring at the mob.
        player.field_70125_A = 90.0F;
        UndermanEntity mob = TestGame.spawn(world, EntityTypeInit.UNDERMAN.get(), 0.5, 64, 0.5);
        TestGame.spawn(other, EntityTypeInit.FORTRESSER.get(), 0.5, 64, 0.5);
        for (int t = 0; t < 200 && mob.func_70638_az() == null; t++)
            TestGame.tick(world, 1);
        assertSame(player, mob.func_70638_az());
        TestGame.tick(world, 600);
        TestGame.tick(other, 600);
        // After 600 ticks the underman's world has neither sound, while the fortresser's world
        // does have the ambient one, which shows the check can detect it.
        assertFalse(world.playedSounds.contains(SoundEventInit.ENTITY_ENDERMAN_SCREAM_ORIGINAL.get()));
        assertFalse(world.playedSounds.contains(SoundEventInit.ENTITY_ENDERMAN_AMBIENT_ORIGINAL.get()));
        assertTrue(other.playedSounds.contains(SoundEventInit.ENTITY_ENDERMAN_AMBIENT_ORIGINAL.get()));
    }
}
