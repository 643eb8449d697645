// Stand-in for Minecraft 1.16.4's net.minecraft.item.ItemUseContext: which item was used on which block face.
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    private final BlockRayTraceResult field_221536_c;
    private final World field_196005_f;
    private final ItemStack field_196007_h;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this(player.field_70170_p, player, hand, player.func_184586_b(hand), hit);
    }

    /**
     * Player and hand are dropped here, while Minecraft's context keeps them for its player and
     * hand getters.
     */
    protected ItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult hit) {
        this.field_221536_c = hit;
        this.field_196007_h = stack;
        this.field_196005_f = world;
    }

    public BlockPos func_195995_a() {
        return field_221536_c.func_216350_a();
    }

    public Direction func_196000_l() {
        return field_221536_c.func_216354_b();
    }

    public ItemStack func_195996_i() {
        return field_196007_h;
    }

    public World func_195991_k() {
        return field_196005_f;
    }
}
