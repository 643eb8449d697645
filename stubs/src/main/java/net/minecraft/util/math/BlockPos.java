// Stand-in for Minecraft 1.16.4's net.minecraft.util.math.BlockPos: an immutable block position.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos(Vector3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public BlockPos(Vector3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177967_a(Direction d, int n) {
        return func_177982_a(d.func_82601_c() * n, d.func_96559_d() * n, d.func_82599_e() * n);
    }

    public BlockPos func_177972_a(Direction d) {
        return func_177967_a(d, 1);
    }

    public BlockPos func_177984_a() {
        return func_177981_b(1);
    }

    public BlockPos func_177981_b(int n) {
        return func_177967_a(Direction.UP, n);
    }

    public BlockPos func_177977_b() {
        return func_177979_c(1);
    }

    public BlockPos func_177979_c(int n) {
        return func_177967_a(Direction.DOWN, n);
    }

    public BlockPos func_177964_d(int n) {
        return func_177967_a(Direction.NORTH, n);
    }

    public BlockPos func_177970_e(int n) {
        return func_177967_a(Direction.SOUTH, n);
    }

    public BlockPos func_177985_f(int n) {
        return func_177967_a(Direction.WEST, n);
    }

    public BlockPos func_177965_g(int n) {
        return func_177967_a(Direction.EAST, n);
    }
}
