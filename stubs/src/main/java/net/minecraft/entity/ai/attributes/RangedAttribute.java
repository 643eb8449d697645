// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.attributes.RangedAttribute: an attribute clamped to a range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double field_111120_a;
    private final double field_111118_b;

    public RangedAttribute(String name, double defaultValue, double min, double max) {
        // The game throws here when the default lies outside min to max; this stub does not.
        super(name, defaultValue);
        this.field_111120_a = min;
        this.field_111118_b = max;
    }

    @Override
    public double func_111109_a(double value) {
        return Double.isNaN(value) ? field_111120_a : Math.max(field_111120_a, Math.min(field_111118_b, value));
    }
}
