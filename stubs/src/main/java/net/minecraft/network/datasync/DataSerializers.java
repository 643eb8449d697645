// Stand-in for Minecraft 1.16.4's net.minecraft.network.datasync.DataSerializers: the value kinds used.
package net.minecraft.network.datasync;

import java.util.Optional;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;

public class DataSerializers {
    public static final IDataSerializer<Integer> field_187192_b = s();
    public static final IDataSerializer<Float> field_187193_c = s();
    public static final IDataSerializer<ItemStack> field_187196_f = s();
    public static final IDataSerializer<Optional<BlockState>> field_187197_g = s();
    public static final IDataSerializer<Boolean> field_187198_h = s();

    /**
     * Makes an empty serializer, while Minecraft's serializers write and read values for packets.
     */
    private static <T> IDataSerializer<T> s() {
        return new IDataSerializer<T>() {
        };
    }
}
