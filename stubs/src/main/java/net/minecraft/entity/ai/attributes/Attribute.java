// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.attributes.Attribute: a named value with a default.
package net.minecraft.entity.ai.attributes;

public class Attribute {
    private final double field_111117_a;
    private final String field_233752_b_;

    protected Attribute(String name, double defaultValue) {
        this.field_111117_a = defaultValue;
        this.field_233752_b_ = name;
    }

    public double func_111110_b() {
        return field_111117_a;
    }

    public double func_111109_a(double value) {
        return value;
    }

    public String toString() {
        return field_233752_b_;
    }
}
