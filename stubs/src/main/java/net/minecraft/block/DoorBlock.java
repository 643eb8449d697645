// Stand-in for Minecraft 1.16.4's net.minecraft.block.DoorBlock: plain, a closed door (no open state in the stand-in).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DoorBlock extends Block {
    public DoorBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    // a wooden door stands there
    public static boolean func_242687_a(World world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        return state.func_177230_c() instanceof DoorBlock && state.func_185904_a() == Material.field_151575_d;
    }
}
