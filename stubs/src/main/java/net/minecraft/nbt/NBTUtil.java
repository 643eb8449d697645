// Stand-in for Minecraft 1.16.4's net.minecraft.nbt.NBTUtil: block positions and states into tags and back.
package net.minecraft.nbt;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;

public final class NBTUtil {
    public static CompoundNBT func_186859_a(BlockPos pos) {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74768_a("X", pos.func_177958_n());
        nbt.func_74768_a("Y", pos.func_177956_o());
        nbt.func_74768_a("Z", pos.func_177952_p());
        return nbt;
    }

    public static BlockPos func_186861_c(CompoundNBT nbt) {
        return new BlockPos(nbt.func_74762_e("X"), nbt.func_74762_e("Y"), nbt.func_74762_e("Z"));
    }

    // The stand-in keeps the state itself under "Name".
    public static CompoundNBT func_190009_a(BlockState state) {
        CompoundNBT nbt = new CompoundNBT();
        nbt.field_74784_a.put("Name", state);
        return nbt;
    }

    public static BlockState func_190008_d(CompoundNBT nbt) {
        Object o = nbt.field_74784_a.get("Name");
        return o instanceof BlockState ? (BlockState) o : Blocks.field_150350_a.func_176223_P();
    }
}
