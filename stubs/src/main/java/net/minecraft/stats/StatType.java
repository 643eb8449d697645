// Stand-in for Minecraft 1.16.4's net.minecraft.stats.StatType: one Stat per value.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final Map<T, Stat<T>> field_199081_b = new HashMap<>();

    public Stat<T> func_199076_b(T value) {
        return field_199081_b.computeIfAbsent(value, v -> new Stat<>(this, v));
    }
}
