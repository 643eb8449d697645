// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.attributes.AttributeModifierMap: base values per attribute.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, Double> values;

    public AttributeModifierMap(Map<Attribute, Double> values) {
        this.values = new HashMap<>(values);
    }

    public static MutableAttribute func_233803_a_() {
        return new MutableAttribute();
    }

    public boolean func_233809_c_(Attribute attribute) {
        return values.containsKey(attribute);
    }

    public double func_233807_b_(Attribute attribute) {
        Double v = values.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> values = new HashMap<>();

        public MutableAttribute func_233814_a_(Attribute attribute) {
            values.put(attribute, attribute.func_111110_b());
            return this;
        }

        public MutableAttribute func_233815_a_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(values);
        }
    }
}
