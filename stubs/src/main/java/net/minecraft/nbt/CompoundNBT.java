// Stand-in for Minecraft 1.16.4's net.minecraft.nbt.CompoundNBT: a named map of stored values, no binary form.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

public class CompoundNBT implements INBT {
    final Map<String, Object> field_74784_a = new HashMap<>();

    private Number num(String key) {
        Object o = field_74784_a.get(key);
        return o instanceof Number ? (Number) o : 0;
    }

    public void func_74768_a(String key, int value) {
        field_74784_a.put(key, value);
    }

    public void func_74776_a(String key, float value) {
        field_74784_a.put(key, value);
    }

    public void func_74780_a(String key, double value) {
        field_74784_a.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        field_74784_a.put(key, (byte) (value ? 1 : 0));
    }

    public void func_186854_a(String key, UUID value) {
        field_74784_a.put(key, value);
    }

    @Nullable
    public INBT func_218657_a(String key, INBT value) {
        Object old = field_74784_a.put(key, value);
        return old instanceof INBT ? (INBT) old : null;
    }

    public int func_74762_e(String key) {
        // intValue cuts toward zero, so a stored -1.5 reads -1 here, while Minecraft's double tag
        // floors it to -2.
        return num(key).intValue();
    }

    public float func_74760_g(String key) {
        return num(key).floatValue();
    }

    public double func_74769_h(String key) {
        return num(key).doubleValue();
    }

    public boolean func_74767_n(String key) {
        return num(key).intValue() != 0;
    }

    public boolean func_186855_b(String key) {
        return field_74784_a.get(key) instanceof UUID;
    }

    public UUID func_186857_a(String key) {
        return (UUID) field_74784_a.get(key);
    }

    public CompoundNBT func_74775_l(String key) {
        Object o = field_74784_a.get(key);
        return o instanceof CompoundNBT ? (CompoundNBT) o : new CompoundNBT();
    }

    public boolean func_74764_b(String key) {
        return field_74784_a.containsKey(key);
    }

    public String toString() {
        // Prints Java's key=value map form, not the key:value text of Minecraft's tags.
        return field_74784_a.toString();
    }
}
