// Stand-in for Minecraft 1.16.4's net.minecraft.util.math.MathHelper: the plain math helpers used.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float f) {
        // Exact Math.sin here; Minecraft reads a precomputed table, so values differ slightly.
        return (float) Math.sin(f);
    }

    public static float func_76134_b(float f) {
        return (float) Math.cos(f);
    }

    public static float func_76133_a(double d) {
        return (float) Math.sqrt(d);
    }

    public static int func_76128_c(double d) {
        return (int) Math.floor(d);
    }

    public static int func_76125_a(int v, int min, int max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float func_219799_g(float t, float a, float b) {
        return a + t * (b - a);
    }
}
