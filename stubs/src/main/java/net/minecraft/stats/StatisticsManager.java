// Stand-in for Minecraft 1.16.4's net.minecraft.stats.StatisticsManager: stat values kept in a map.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.PlayerEntity;

public class StatisticsManager {
    protected final Map<Stat<?>, Integer> field_150875_a = new HashMap<>();

    public void func_150871_b(PlayerEntity player, Stat<?> stat, int amount) {
        func_150873_a(player, stat, (int) Math.min((long) func_77444_a(stat) + amount, Integer.MAX_VALUE));
    }

    public void func_150873_a(PlayerEntity player, Stat<?> stat, int value) {
        field_150875_a.put(stat, value);
    }

    public <T> int func_77444_a(Stat<T> stat) {
        return field_150875_a.getOrDefault(stat, 0);
    }
}
