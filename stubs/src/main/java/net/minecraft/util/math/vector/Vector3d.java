// Stand-in for Minecraft 1.16.4's net.minecraft.util.math.vector.Vector3d: an immutable double vector.
package net.minecraft.util.math.vector;

public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0.0D, 0.0D, 0.0D);
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public Vector3d func_178788_d(Vector3d v) {
        return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c);
    }

    public Vector3d func_178787_e(Vector3d v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vector3d func_72441_c(double x, double y, double z) {
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vector3d func_186678_a(double f) {
        return func_216372_d(f, f, f);
    }

    public Vector3d func_216372_d(double x, double y, double z) {
        return new Vector3d(field_72450_a * x, field_72448_b * y, field_72449_c * z);
    }

    public Vector3d func_72432_b() {
        double d = func_72433_c();
        return d < 1.0E-4D ? field_186680_a : new Vector3d(field_72450_a / d, field_72448_b / d, field_72449_c / d);
    }

    public double func_72430_b(Vector3d v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    public double func_72433_c() {
        return Math.sqrt(func_189985_c());
    }

    public double func_189985_c() {
        return func_72430_b(this);
    }

    @Override
    public boolean equals(Object o) {
        // Compares with ==, so 0.0 matches -0.0 and NaN never matches itself; Minecraft uses
        // Double.compare, where the reverse holds for both.
        return o instanceof Vector3d && ((Vector3d) o).field_72450_a == field_72450_a && ((Vector3d) o).field_72448_b == field_72448_b && ((Vector3d) o).field_72449_c == field_72449_c;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(field_72450_a) * 961 + Double.hashCode(field_72448_b) * 31 + Double.hashCode(field_72449_c);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
