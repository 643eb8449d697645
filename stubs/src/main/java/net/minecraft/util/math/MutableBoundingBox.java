// Stand-in for Minecraft 1.16.4's net.minecraft.util.math.MutableBoundingBox: an integer box a structure grows.
package net.minecraft.util.math;

public class MutableBoundingBox {
    public int field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f;

    public MutableBoundingBox() {
    }

    public MutableBoundingBox(int x1, int y1, int z1, int x2, int y2, int z2) {
        field_78897_a = Math.min(x1, x2);
        field_78895_b = Math.min(y1, y2);
        field_78896_c = Math.min(z1, z2);
        field_78893_d = Math.max(x1, x2);
        field_78894_e = Math.max(y1, y2);
        field_78892_f = Math.max(z1, z2);
    }

    // an empty box that any expansion replaces
    public static MutableBoundingBox func_78887_a() {
        MutableBoundingBox b = new MutableBoundingBox();
        b.field_78897_a = b.field_78895_b = b.field_78896_c = Integer.MAX_VALUE;
        b.field_78893_d = b.field_78894_e = b.field_78892_f = Integer.MIN_VALUE;
        return b;
    }

    public void func_78888_b(MutableBoundingBox o) {
        field_78897_a = Math.min(field_78897_a, o.field_78897_a);
        field_78895_b = Math.min(field_78895_b, o.field_78895_b);
        field_78896_c = Math.min(field_78896_c, o.field_78896_c);
        field_78893_d = Math.max(field_78893_d, o.field_78893_d);
        field_78894_e = Math.max(field_78894_e, o.field_78894_e);
        field_78892_f = Math.max(field_78892_f, o.field_78892_f);
    }

    @Override
    public String toString() {
        return "(" + field_78897_a + ", " + field_78895_b + ", " + field_78896_c + "; " + field_78893_d + ", " + field_78894_e + ", " + field_78892_f + ")";
    }
}
