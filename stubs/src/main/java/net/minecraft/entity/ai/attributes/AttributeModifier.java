// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.attributes.AttributeModifier.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final double field_111174_a;
    private final Operation field_111172_c;
    private final String field_111170_d;
    private final UUID field_111173_e;

    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.field_111173_e = id;
        this.field_111170_d = name;
        this.field_111174_a = amount;
        this.field_111172_c = operation;
    }

    public UUID func_111167_a() {
        return field_111173_e;
    }

    public Operation func_220375_c() {
        return field_111172_c;
    }

    public double func_111164_d() {
        return field_111174_a;
    }

    public boolean equals(Object o) {
        return o instanceof AttributeModifier && field_111173_e.equals(((AttributeModifier) o).field_111173_e);
    }

    public int hashCode() {
        return field_111173_e.hashCode();
    }

    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
    }
}
