// Stand-in for Minecraft 1.16.4's net.minecraft.stats.ServerStatisticsManager: a server player's stats, not saved to disk.
package net.minecraft.stats;

public class ServerStatisticsManager extends StatisticsManager {
}
