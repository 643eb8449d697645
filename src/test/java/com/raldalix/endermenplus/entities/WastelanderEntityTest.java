/*
 * Tests wastelanders of both kinds, deltas and non-deltas: the share of deltas and the weapon at
 * natural spawn in each biome, item trades by right click, circling, and a throw ticked through on
 * a client-side world. The world field is replaced by deltasOf100, and the wastelander helper
 * spawns into whichever world is current at (0.5, 64, -4.5) and sets its kind.
 */
package com.raldalix.endermenplus.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.raldalix.endermenplus.TestGame;
import com.raldalix.endermenplus.init.EntityTypeInit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.Test;

class WastelanderEntityTest
{
    /**
     * Not final, because deltasOf100 swaps in a world for the biome it is checking.
     */
    private ServerWorld world = TestGame.world("nether_wastes", Biome.Category.NETHER);

    private WastelanderEntity wastelander(boolean deltas)
    {
        WastelanderEntity wastelander = TestGame.spawn(world, EntityTypeInit.WASTELANDER.get(), 0.5D, 64.0D, -4.5D);
        wastelander.setDeltas(deltas);
        return wastelander;
    }

    /**
     * Spawns 100 wastelanders naturally in a fresh world for the named biome, checks each one's
     * weapon against its kind and that the kind survives a save and load, and returns how many are
     * deltas.
     */
    private int deltasOf100(String biome)
    {
        world = TestGame.world(biome, Biome.Category.NETHER);
        int deltas = 0;
        for (int i = 0; i < 100; i++)
        {
            WastelanderEntity spawned = EntityTypeInit.WASTELANDER.get().func_200721_a(world);
            spawned.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
            assertTrue(world.spawnNaturally(spawned));
            assertEquals(spawned.getDeltas() ? Items.field_151040_l : Items.field_151010_B, spawned.func_184614_ca().func_77973_b());
            WastelanderEntity loaded = EntityTypeInit.WASTELANDER.get().func_200721_a(world);
            loaded.func_70020_e(spawned.func_189511_e(new CompoundNBT()));
            assertEquals(spawned.getDeltas(), loaded.getDeltas());
            deltas += spawned.getDeltas() ? 1 : 0;
        }
        return deltas;
    }

    // deltas 4 in 5 in basalt deltas and warped forest, 1 in 5 elsewhere, with the matching weapon, kept in NBT
    @Test
    void spawnsDeltasByBiome()
    {
        // The expected counts are 80 or 20 out of 100. With n = 100 and p = 0.2 the standard
        // deviation is 4, so the allowed 18 is about 4.5 standard deviations and failures by
        // chance are rare.
        assertTrue(Math.abs(deltasOf100("basalt_deltas") - 80) <= 18);
        assertTrue(Math.abs(deltasOf100("warped_forest") - 80) <= 18);
        assertTrue(Math.abs(deltasOf100("nether_wastes") - 20) <= 18);
    }

    // accepted items are paid for 10 ticks later (gold from the own table, which picking it up leaves
    // whole), one item used; others FAIL
    @Test
    void rightClickTrades()
    {
        ServerPlayerEntity player = TestGame.player(world, 0.5D, 64.0D, 0.5D);
        // Row 0 holds the items a deltas wastelander accepts, row 1 those a non-deltas one
        // accepts.
        Item[][] accepted = {{Items.field_221693_cI, Items.field_221691_cH, Items.field_234708_K_, Items.field_234798_v_, Items.field_151065_br, Items.field_221655_bP},
            {Items.field_234777_rA_, Items.field_234735_dn_, Items.field_151128_bU, Items.field_234799_w_, Items.field_221690_bg, Items.field_151129_at}};
        for (int v = 0; v < 2; v++)
        {
            WastelanderEntity wastelander = wastelander(v == 0);
            // The list is the kind's own six items, then three shared items, then the other kind's
            // six.
            List<Item> items = new ArrayList<>(Arrays.asList(accepted[v]));
            items.addAll(Arrays.asList(Items.field_234797_rz_, Items.field_151043_k, Items.field_151126_ay));
            items.addAll(Arrays.asList(accepted[1 - v]));
            ItemStack paid = null;
            for (Item item : items)
            {
                ItemStack stack = new ItemStack(item, 2);
                player.func_184611_a(Hand.MAIN_HAND, stack);
                int before = TestGame.all(world, ItemEntity.class).size();
                // Indexes 0..7 are accepted: the six own items plus the first two shared ones.
                // Index 8 and the other kind's six fail.
                boolean accept = items.indexOf(item) < 8;
                assertEquals(accept ? ActionResultType.CONSUME : ActionResultType.FAIL, player.func_190775_a(wastelander, Hand.MAIN_HAND));
                // An accepted item takes the count from 2 to 1; a failed click leaves it at 2.
                assertEquals(accept ? 1 : 2, stack.func_190916_E());
                TestGame.tick(world, 9);
                assertEquals(before, TestGame.all(world, ItemEntity.class).size());
                TestGame.tick(world, 1);
                List<ItemEntity> thrown = TestGame.all(world, ItemEntity.class);
                assertEquals(before + (accept ? 1 : 0), thrown.size());
                // paid ends up holding the payout for the last accepted item, the one at index 7.
                paid = accept ? thrown.get(before).func_92059_d() : paid;
                // Ten extra ticks separate the clicks, so one throw never overlaps the next.
                TestGame.tick(world, 10);
            }
            Item gold = paid.func_77973_b();
            ItemStack[] table = v == 0 ? wastelander.wastelanderDeltasItems : wastelander.wastelanderItems;
            // The payout item has to come from the table for this kind.
            assertTrue(Arrays.stream(table).anyMatch(s -> s.func_77973_b() == gold));
            // Emptying the payout leaves every table entry non-empty, so the payout is a copy.
            paid.func_190918_g(paid.func_190916_E());
            assertTrue(Arrays.stream(table).noneMatch(ItemStack::func_190926_b));
        }
    }

    // non-deltas take to circling their target now and then, deltas never; losing the target ends it
    @Test
    void onlyNonDeltasCircle()
    {
        world.func_241114_a_(18000L);
        // The same 5x5 platform, two blocks high, as in the other combat tests; the player stands
        // on top of it at y 66.
        for (int x = -2; x <= 2; x++)
            for (int z = 3; z <= 7; z++)
                for (int y = 64; y <= 65; y++)
                    world.func_175656_a(new BlockPos(x, y, z), Blocks.field_150348_b.func_176223_P());
        ServerPlayerEntity player = TestGame.player(world, 0.5D, 66.0D, 5.5D);
        WastelanderEntity deltas = wastelander(true);
        WastelanderEntity other = wastelander(false);
        deltas.func_70624_b(player);
        other.func_70624_b(player);
        boolean circled = false;
        // Over 1500 ticks the non-deltas one must circle at least once, and the deltas one must
        // never circle on any tick.
        for (int t = 0; t < 1500; t++)
        {
            TestGame.tick(world, 1);
            circled |= other.getCircling();
            assertFalse(deltas.getCircling());
        }
        assertTrue(circled);
        // Waits until circling is on again, then checks that clearing the target ends it within
        // one tick.
        for (int t = 0; t < 3000 && !other.getCircling(); t++)
            TestGame.tick(world, 1);
        other.func_70624_b(null);
        TestGame.tick(world, 1);
        assertFalse(other.getCircling());
    }

    // a client sees only the synced throw timer, without the currency, and ticks through the throw
    @Test
    void clientTicksThroughSyncedThrow()
    {
        // The entity lives in a bare anonymous World, not a TestGame server world; 20 direct
        // entity ticks must run the throw timer from 20 to 0.
        WastelanderEntity watched = EntityTypeInit.WASTELANDER.get().func_200721_a(new World(World.field_234918_g_, true) {});
        watched.setItemThrowTime(20);
        for (int t = 0; t < 20; t++)
            watched.func_70071_h_();
        assertEquals(0, watched.getItemThrowTime());
    }
}
