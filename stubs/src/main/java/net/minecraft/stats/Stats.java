// Stand-in for Minecraft 1.16.4's net.minecraft.stats.Stats: the stats the mod reads.
package net.minecraft.stats;

import net.minecraft.util.ResourceLocation;

public class Stats {
    public static final StatType<ResourceLocation> field_199092_j = new StatType<>();
    public static final ResourceLocation field_203284_n = new ResourceLocation("time_since_rest");
}
