// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance: base value plus modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class ModifiableAttributeInstance {
    private final Attribute field_111136_b;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Consumer<ModifiableAttributeInstance> field_225505_h_;
    private double field_111139_c;

    public ModifiableAttributeInstance(Attribute attribute, Consumer<ModifiableAttributeInstance> onChange) {
        this.field_111136_b = attribute;
        this.field_225505_h_ = onChange;
        this.field_111139_c = attribute.func_111110_b();
    }

    public double func_111125_b() {
        return field_111139_c;
    }

    public void func_111128_a(double value) {
        if (value != field_111139_c) {
            this.field_111139_c = value;
            field_225505_h_.accept(this);
        }
    }

    public boolean func_180374_a(AttributeModifier modifier) {
        return modifiers.containsKey(modifier.func_111167_a());
    }

    public void func_233767_b_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.func_111167_a(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        field_225505_h_.accept(this);
    }

    public void func_111124_b(AttributeModifier modifier) {
        this.func_188479_b(modifier.func_111167_a());
    }

    public void func_188479_b(UUID id) {
        if (modifiers.remove(id) != null) field_225505_h_.accept(this);
    }

    // value: (base + additions) * (1 + multiply-base sum) * each (1 + multiply-total), clamped.
    public double func_111126_e() {
        // This is recomputed on every call, while the game caches the value until the base or a
        // modifier changes.
        double add = field_111139_c, base, total;
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) add += m.func_111164_d();
        total = add;
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) total += add * m.func_111164_d();
        base = total;
        for (AttributeModifier m : modifiers.values()) if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) base *= 1.0D + m.func_111164_d();
        return field_111136_b.func_111109_a(base);
    }
}
