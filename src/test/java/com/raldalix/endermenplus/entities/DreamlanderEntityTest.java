/*
 * Tests the dreamlander's dream bolt and its difficulty-dependent effects, plus the barrener's
 * on-sight targeting compared with the fortresser. boltHit makes a night world at the given
 * difficulty and records every damage source reaching the player. It stares at the mob until the
 * first source arrives, checks that single hit, then clears the list and returns the player for
 * effect checks.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.init.EntityTypeInit;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DreamlanderEntityTest
{
    /**
     * JUnit makes a new test instance per method, so the list only carries over between boltHit
     * calls inside one test. boltHit clears it after its checks for that reason.
     */
    final List<DamageSource> sources = new ArrayList<>();

    ServerPlayerEntity boltHit(Difficulty difficulty)
    {
        ServerWorld world = AbstractEndermanVariantTest.night();
        world.setDifficulty(difficulty);
        // The anonymous subclass records each source handed to func_70097_a before the normal
        // handling, including calls the player then rejects.
        ServerPlayerEntity player = new ServerPlayerEntity(world, "Steve")
        {
            @Override
            public boolean func_70097_a(DamageSource source, float amount)
            {
                sources.add(source);
                return super.func_70097_a(source, amount);
            }
        };
        player.func_70012_b(0.5, 64, -5.5, 0.0F, 0.0F);
        world.func_217376_c(player);
        DreamlanderEntity mob = TestGame.spawn(world, EntityTypeInit.DREAMLANDER.get(), 0.5, 64, 0.5);
        // Re-aims every tick in case the mob moves. Stops at the first recorded source, or after
        // 200 ticks.
        for (int t = 0; t < 200 && sources.isEmpty(); t++)
        {
            AbstractEndermanVariantTest.stare(player, mob);
            TestGame.tick(world, 1);
        }
        // Exactly one source means the bolt was the only thing to reach the player before the loop
        // stopped.
        assertEquals(1, sources.size());
        assertEquals("endermenplus.dream_bolt", sources.get(0).field_76373_n);
        assertTrue(sources.get(0).func_76364_f() instanceof DreamBoltEntity);
        assertSame(mob, sources.get(0).func_76346_g());
        assertEquals(15.0F, player.func_110143_aJ());
        sources.clear();
        return player;
    }

    static int effect(ServerPlayerEntity player, net.minecraft.potion.Effect effect)
    {
        // Returns 0 for an absent effect, so the easy-difficulty checks compare against 0 instead
        // of failing on null.
        return player.func_70660_b(effect) == null ? 0 : player.func_70660_b(effect).func_76459_b();
    }

    // a dreamlander with a target in sight fires a dream bolt: 5 damage from the mod's source, slowness and weakness 200 ticks on normal
    @Test
    void dreamBoltHitsOnNormal()
    {
        ServerPlayerEntity player = boltHit(Difficulty.NORMAL);
        assertEquals(200, effect(player, Effects.field_76421_d));
        assertEquals(200, effect(player, Effects.field_76437_t));
    }

    // the effects last 800 ticks on hard and are not given on easy
    @Test
    void boltEffectsFollowDifficulty()
    {
        // Each call builds its own world, so the hard and easy results cannot mix.
        ServerPlayerEntity hard = boltHit(Difficulty.HARD), easy = boltHit(Difficulty.EASY);
        assertEquals(800, effect(hard, Effects.field_76421_d));
        assertEquals(800, effect(hard, Effects.field_76437_t));
        assertEquals(0, effect(easy, Effects.field_76421_d));
        assertEquals(0, effect(easy, Effects.field_76437_t));
    }

    // the barrener targets a player in sight who does not stare; the fortresser (AbstractEndermanVariantTest runs on it) waits for a stare
    @Test
    void barrenerTargetsOnSight()
    {
        ServerWorld world = AbstractEndermanVariantTest.night();
        ServerPlayerEntity player = TestGame.player(world, 0.5, 64, -5.5);
        // Setting this angle to 90 keeps the player from being aimed as stare would aim it. The
        // barrener must target without one.
        player.field_70125_A = 90.0F;
        BarrenerEntity barrener = TestGame.spawn(world, EntityTypeInit.BARRENER.get(), -3.5, 64, 0.5);
        FortresserEntity fortresser = TestGame.spawn(world, EntityTypeInit.FORTRESSER.get(), 4.5, 64, 0.5);
        // Stops as soon as the barrener has a target. The fortresser in the same world is checked
        // at that same moment.
        for (int t = 0; t < 200 && barrener.func_70638_az() == null; t++)
            TestGame.tick(world, 1);
        assertSame(player, barrener.func_70638_az());
        assertNull(fortresser.func_70638_az());
    }
}
