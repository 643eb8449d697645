// Stand-in for Minecraft 1.16.4's net.minecraft.stats.Stat: one statistic of a type.
package net.minecraft.stats;

public class Stat<T> {
    /**
     * Type and value are dropped; Minecraft keeps both.
     */
    protected Stat(StatType<T> type, T value) {
    }
}
