/*
 * Tests the wastelander chieftain: it passes its target to nearby wastelanders, buffs them and
 * fires fireballs, trades a thrown stack from its item pool for an accepted item, returns to a
 * saved anchor after load, and is removed on peaceful. Each test builds its own world through
 * TestGame.world, advances it with TestGame.tick, and reads the chieftain's exposed timer, pool
 * and anchor.
 */
package com.raldalix.endermenplus.entities;

import static com.raldalix.endermenplus.init.EntityTypeInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import java.util.Arrays;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.FireballEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

public class WastelanderChieftainEntityTest
{
    // variants within 30 blocks share its target, get speed or strength for 200 ticks; fireball 73 ticks into the cycle
    @Test
    public void leadsVariantsAndFiresAtTarget()
    {
        ServerWorld world = TestGame.world();
        world.func_241114_a_(18000L);
        world.func_175656_a(new BlockPos(17, 63, 0), Blocks.field_150348_b.func_176223_P());
        // The near wastelanders are about 3.2 blocks from the chieftain at (-13.5, 0.5); the far
        // one is 31 blocks away along x, beyond 30.
        WastelanderEntity[] near = {TestGame.spawn(world, WASTELANDER.get(), -12.5, 64, 3.5), TestGame.spawn(world, WASTELANDER.get(), -12.5, 64, -2.5)};
        WastelanderEntity far = TestGame.spawn(world, WASTELANDER.get(), 17.5, 64, 0.5);
        WastelanderChieftainEntity chief = TestGame.spawn(world, WASTELANDER_CHIEFTAIN.get(), -13.5, 64, 0.5);
        ServerPlayerEntity player = TestGame.player(world, -3.5, 64, 0.5);
        player.field_71075_bZ.field_75098_d = true;
        chief.func_70624_b(player);
        // A single tick is enough for the target to reach both near wastelanders.
        TestGame.tick(world, 1);
        assertSame(player, near[0].func_70638_az());
        assertSame(player, near[1].func_70638_az());
        assertNull(far.func_70638_az());
        int cycleStart = -1, fireballAt = -1;
        boolean buffed = false;
        // Runs until both a fireball and a buff have been seen, with a cap of 5000 ticks.
        for (int t = 1; t < 5000 && (fireballAt < 0 || !buffed); t++)
        {
            TestGame.tick(world, 1);
            // The tick on which the fireball timer reads 100 marks the start of the cycle.
            if (chief.getSummonFireballTime() == 100)
                cycleStart = t;
            if (fireballAt < 0 && !TestGame.all(world, FireballEntity.class).isEmpty())
            {
                fireballAt = t;
                // The first fireball appears 73 ticks after that start.
                assertEquals(73, t - cycleStart);
                assertSame(chief, TestGame.all(world, FireballEntity.class).get(0).func_234616_v_());
            }
            EffectInstance speed = near[0].func_70660_b(Effects.field_76424_c), strength = near[0].func_70660_b(Effects.field_76420_g);
            if (!buffed && (speed != null || strength != null))
            {
                buffed = true;
                for (WastelanderEntity w : near)
                {
                    // Each near wastelander gets one of the two effects, so the effect it actually
                    // has is the one read.
                    EffectInstance e = w.func_70644_a(Effects.field_76424_c) ? w.func_70660_b(Effects.field_76424_c) : w.func_70660_b(Effects.field_76420_g);
                    // On the tick the buff is first seen, it has its full 200 ticks and amplifier
                    // 1.
                    assertEquals(200, e.func_76459_b());
                    assertEquals(1, e.func_76458_c());
                }
            }
        }
        assertTrue(buffed && fireballAt > 0);
    }

    // a wrong item fails; the accepted one is used up (kept in creative) and a copy of a pool stack is thrown
    // 10 ticks later, at no one once the player is gone
    @Test
    public void rightClickThrowsPoolStack()
    {
        ServerWorld world = TestGame.world();
        WastelanderChieftainEntity chief = TestGame.spawn(world, WASTELANDER_CHIEFTAIN.get(), 0.5, 64, 0.5);
        ServerPlayerEntity player = TestGame.player(world, 3.5, 64, 0.5);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151043_k, 2));
        // The wrong item fails, and 20 ticks later nothing has been thrown.
        assertEquals(ActionResultType.FAIL, player.func_190775_a(chief, Hand.MAIN_HAND));
        TestGame.tick(world, 20);
        assertTrue(TestGame.all(world, ItemEntity.class).isEmpty());
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_221696_bj, 2));
        assertEquals(ActionResultType.CONSUME, player.func_190775_a(chief, Hand.MAIN_HAND));
        // Two of the accepted item were held, and one is used.
        assertEquals(1, player.func_184614_ca().func_190916_E());
        // The throw comes on the tenth tick, not earlier.
        TestGame.tick(world, 9);
        assertTrue(TestGame.all(world, ItemEntity.class).isEmpty());
        TestGame.tick(world, 1);
        ItemStack thrown = TestGame.all(world, ItemEntity.class).get(0).func_92059_d();
        // The thrown stack matches a pool entry in both item and count.
        assertTrue(Arrays.stream(chief.itemPool).anyMatch(s -> s.func_77973_b() == thrown.func_77973_b() && s.func_190916_E() == thrown.func_190916_E()));
        // Emptying the thrown stack leaves every pool entry non-empty, so the thrown stack is a
        // copy.
        thrown.func_190918_g(thrown.func_190916_E());
        assertTrue(Arrays.stream(chief.itemPool).noneMatch(ItemStack::func_190926_b));
        player.field_71075_bZ.field_75098_d = true;
        player.func_190775_a(chief, Hand.MAIN_HAND);
        // With the flag set, the click does not use an item, and the count stays at 1.
        assertEquals(1, player.func_184614_ca().func_190916_E());
        player.func_70106_y();
        TestGame.tick(world, 10);
        // Removing the player before the throw leaves only the first item, so the second throw
        // spawns nothing.
        assertEquals(1, TestGame.all(world, ItemEntity.class).size());
    }

    // the spawn anchor survives save and load, and the chieftain goes back to it
    @Test
    public void anchorSavedAndReturnedTo()
    {
        ServerWorld world = TestGame.world();
        WastelanderChieftainEntity chief = TestGame.spawn(world, WASTELANDER_CHIEFTAIN.get(), 2.5, 64, 2.5);
        // The chieftain is saved at (2.5, 64, 2.5) and then removed, so only the loaded copy is in
        // the world.
        CompoundNBT nbt = chief.func_189511_e(new CompoundNBT());
        chief.func_70106_y();
        WastelanderChieftainEntity loaded = WASTELANDER_CHIEFTAIN.get().func_200721_a(world);
        loaded.func_70020_e(nbt);
        // The loaded copy starts at (-8.5, -8.5), away from the anchor it read from the saved
        // compound.
        loaded.func_70012_b(-8.5, 64, -8.5, 0, 0);
        world.func_217376_c(loaded);
        // Ticks until x is exactly 2, with a cap of 4000; the asserts then require both x and z at
        // 2.0 and the anchor at BlockPos(2, 64, 2).
        for (int t = 0; t < 4000 && loaded.func_226277_ct_() != 2; t++)
            TestGame.tick(world, 1);
        assertEquals(new BlockPos(2, 64, 2), loaded.getAnchorPos());
        assertEquals(2.0, loaded.func_226277_ct_());
        assertEquals(2.0, loaded.func_226281_cx_());
    }

    // removed on peaceful, kept otherwise
    @Test
    public void removedOnPeaceful()
    {
        ServerWorld world = TestGame.world();
        WastelanderChieftainEntity chief = TestGame.spawn(world, WASTELANDER_CHIEFTAIN.get(), 0.5, 64, 0.5);
        // Five ticks on the starting difficulty leave it alive; switching to peaceful removes it
        // within one tick.
        TestGame.tick(world, 5);
        assertTrue(chief.func_70089_S());
        world.setDifficulty(Difficulty.PEACEFUL);
        TestGame.tick(world, 1);
        assertFalse(chief.func_70089_S());
    }
}
