// Stand-in for Minecraft 1.16.4's net.minecraft.block.BlockState: plain, a block's state (the stand-in has no properties).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block func_177230_c() {
        return block;
    }

    public Material func_185904_a() {
        return block.field_149764_J;
    }

    public boolean func_196958_f() {
        return func_185904_a() == Material.field_151579_a;
    }

    // Forge's IForgeBlockState.isAir(world, pos)
    public boolean isAir(IBlockReader world, BlockPos pos) {
        return func_196958_f();
    }

    // an entity can stand on its top face
    public boolean func_235719_a_(IBlockReader world, BlockPos pos, Entity entity) {
        return func_185904_a().func_76230_c();
    }

    @Override
    public String toString() {
        return "Block{" + block.getRegistryName() + "}";
    }
}
