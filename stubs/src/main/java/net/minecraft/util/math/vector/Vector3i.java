// Stand-in for Minecraft 1.16.4's net.minecraft.util.math.vector.Vector3i: an integer position.
package net.minecraft.util.math.vector;

public class Vector3i implements Comparable<Vector3i> {
    private final int x, y, z;

    public Vector3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3i(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    // squared distance from the block's corner to the point
    public double func_177954_c(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    // within the distance of the block's centre (the real one takes an IPosition)
    public boolean func_218137_a(Vector3d pos, double distance) {
        return func_177954_c(pos.field_72450_a - 0.5D, pos.field_72448_b - 0.5D, pos.field_72449_c - 0.5D) < distance * distance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector3i && ((Vector3i) o).x == x && ((Vector3i) o).y == y && ((Vector3i) o).z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public int compareTo(Vector3i o) {
        return y != o.y ? Integer.compare(y, o.y) : z != o.z ? Integer.compare(z, o.z) : Integer.compare(x, o.x);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
