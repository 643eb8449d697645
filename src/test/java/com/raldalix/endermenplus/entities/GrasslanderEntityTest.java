/*
 * Checks the grasslander's melee. Given a target four blocks off, it closes in and hits, and its
 * attack-damage base value is 7 after each hit, even when the test first raised it to 10.
 */
package com.raldalix.endermenplus.entities;

import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.init.EntityTypeInit;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GrasslanderEntityTest
{
    // with a target it closes in and hits; the attack damage base is 7 again after each hit, whatever it was
    @Test
    void hitsAndResetsAttackDamage()
    {
        ServerWorld world = AbstractEndermanVariantTest.night();
        ServerPlayerEntity player = TestGame.player(world, 0.5, 64, -4.5);
        GrasslanderEntity mob = TestGame.spawn(world, EntityTypeInit.GRASSLANDER.get(), 0.5, 64, 0.5);
        ModifiableAttributeInstance damage = mob.func_110148_a(Attributes.field_233823_f_);
        // Raising the base to 10 makes the first hit take 20 down to 10, which shows the later
        // reset to 7 clearly.
        damage.func_111128_a(10.0D);
        mob.func_70624_b(player);
        for (int t = 0; t < 100 && player.func_110143_aJ() == 20.0F; t++)
            TestGame.tick(world, 1);
        assertEquals(10.0F, player.func_110143_aJ());
        assertEquals(7.0D, damage.func_111125_b());
        for (int t = 0; t < 100 && player.func_110143_aJ() == 10.0F; t++)
            TestGame.tick(world, 1);
        // The second hit uses the reset base: 10 minus 7 leaves 3.
        assertEquals(3.0F, player.func_110143_aJ());
    }
}
