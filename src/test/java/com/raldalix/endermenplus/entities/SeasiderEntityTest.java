/*
 * Drives a seasider in a beach test world through item clicks, trident attacks, spawn-time
 * variants and navigation switching, and checks its exposed counters after set numbers of ticks.
 * The field initialisers give each test a fresh world, a seasider at (0.5, 64, 0.5) and a player
 * four blocks further along z, because JUnit builds a new instance for every test method. The
 * click helper works on that shared player and seasider, so earlier clicks in a test, and the
 * throw timer they leave behind, carry into its later asserts.
 */
package com.raldalix.endermenplus.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.init.EntityTypeInit;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

class SeasiderEntityTest
{
    private final ServerWorld world = TestGame.world("beach", Biome.Category.BEACH);
    private final SeasiderEntity seasider = TestGame.spawn(world, EntityTypeInit.SEASIDER.get(), 0.5D, 64.0D, 0.5D);
    private final ServerPlayerEntity player = TestGame.player(world, 0.5D, 64.0D, 4.5D);

    private ActionResultType click(ItemStack stack)
    {
        // The caller's own stack is put in the hand, so the caller sees any count change the
        // interaction makes on it.
        player.func_184611_a(Hand.MAIN_HAND, stack);
        return player.func_190775_a(seasider, Hand.MAIN_HAND);
    }

    // the accepted item starts the 20-tick shell throw; at 10 an item flies to the player, or none once the
    // player is gone; one item used unless creative; a wrong item passes
    @Test
    void rightClickThrowsShellAtPlayer()
    {
        // Two items are given so that using one leaves a visible count of 1.
        ItemStack stack = new ItemStack(Items.field_221739_dF, 2);
        assertEquals(ActionResultType.CONSUME, click(stack));
        assertEquals(1, stack.func_190916_E());
        assertEquals(20, seasider.getShellThrowTime());
        // The timer starts at 20 and the item appears when it has fallen to 10: after 9 ticks
        // there is still nothing, and the 10th tick spawns exactly one item.
        TestGame.tick(world, 9);
        assertTrue(TestGame.all(world, ItemEntity.class).isEmpty());
        TestGame.tick(world, 1);
        List<ItemEntity> items = TestGame.all(world, ItemEntity.class);
        assertEquals(1, items.size());
        assertEquals(Items.field_205157_eZ, items.get(0).func_92059_d().func_77973_b());
        // The player stands at z 4.5, ahead of the seasider at z 0.5, so a positive z velocity
        // means the item heads toward the player.
        assertTrue(items.get(0).func_213322_ci().field_72449_c > 0.0D);
        // A rejected item returns PASS and leaves the timer where the first throw left it, at 10.
        assertEquals(ActionResultType.PASS, click(new ItemStack(Items.field_205157_eZ)));
        assertEquals(10, seasider.getShellThrowTime());
        player.field_71075_bZ.field_75098_d = true;
        // With the flag set, the click still returns CONSUME and restarts the timer from 10 to 20,
        // but the count stays at 1.
        assertEquals(ActionResultType.CONSUME, click(stack));
        assertEquals(1, stack.func_190916_E());
        assertEquals(20, seasider.getShellThrowTime());
        player.func_70106_y();
        TestGame.tick(world, 10);
        // One item remains, the one from the first throw, so the restarted throw spawns nothing
        // once the player is removed.
        assertEquals(1, TestGame.all(world, ItemEntity.class).size());
    }

    // in trident mode a trident flies at the target when the attack counter is at 5; no target ends the mode
    @Test
    void throwsTridentAtTarget()
    {
        // Builds a 5x5 platform two blocks high at z 3..7, so the player stands on top at y 66,
        // out of melee reach of the seasider ten blocks away.
        for (int x = -2; x <= 2; x++)
            for (int z = 3; z <= 7; z++)
                for (int y = 64; y <= 65; y++)
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
        player.func_70012_b(0.5D, 66.0D, 5.5D, 0.0F, 0.0F);
        seasider.func_70012_b(0.5D, 64.0D, -4.5D, 0.0F, 0.0F);
        seasider.func_70624_b(player);
        // The loop ticks until the first trident exists, with a cap of 10000 ticks so a broken
        // attack ends the test instead of hanging it.
        for (int t = 0; t < 10000 && TestGame.all(world, TridentEntity.class).isEmpty(); t++)
            TestGame.tick(world, 1);
        List<TridentEntity> tridents = TestGame.all(world, TridentEntity.class);
        assertEquals(1, tridents.size());
        // The trident leaves at count 5, and right after that throw the counter reads 4.
        assertEquals(4, seasider.isAttacking());
        assertSame(seasider, tridents.get(0).func_234616_v_());
        // With the target cleared, a single tick is enough to end trident mode.
        seasider.func_70624_b(null);
        TestGame.tick(world, 1);
        assertFalse(seasider.getTridentUsing());
    }

    // the variant is one of 0..4 at spawn and survives save and load
    @Test
    void variantChosenAtSpawnAndSaved()
    {
        Set<Integer> variants = new HashSet<>();
        // With 60 spawns and 5 equally likely values, one given value is missed with chance 0.8^60
        // ≈ 1.5e-6, so the set check almost never fails by chance.
        for (int i = 0; i < 60; i++)
        {
            SeasiderEntity spawned = TestGame.spawn(world, EntityTypeInit.SEASIDER.get(), 0.5D, 64.0D, 0.5D);
            variants.add(spawned.getVariant());
            // A fresh entity reads the compound saved from the spawned one; a matching variant
            // shows that the value is both written and read.
            SeasiderEntity loaded = EntityTypeInit.SEASIDER.get().func_200721_a(world);
            loaded.func_70020_e(spawned.func_189511_e(new CompoundNBT()));
            assertEquals(spawned.getVariant(), loaded.getVariant());
        }
        assertEquals(Set.of(0, 1, 2, 3, 4), variants);
    }

    // swimmer navigation in water while chasing a target in water, ground navigation otherwise
    @Test
    void navigationFollowsState()
    {
        // Fills a 32x32 area at y 64..65 around the origin, so the seasider and the player both
        // stand inside the placed blocks.
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++)
                for (int y = 64; y <= 65; y++)
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150355_j.func_176223_P());
        seasider.func_70624_b(player);
        // One tick is enough for the seasider to pick its navigator from its current state.
        TestGame.tick(world, 1);
        assertTrue(seasider.func_70661_as() instanceof SwimmerPathNavigator);
        assertTrue(seasider.func_203007_ba());
        // Clearing the target and ticking once switches the navigator back, even though the
        // seasider is still inside the same blocks.
        seasider.func_70624_b(null);
        TestGame.tick(world, 1);
        assertTrue(seasider.func_70661_as() instanceof GroundPathNavigator);
        assertFalse(seasider.func_203007_ba());
    }
}
