// Stand-in for Minecraft 1.16.4's net.minecraft.entity.player.ServerPlayerEntity: a player with stats, no connection.
package net.minecraft.entity.player;

import net.minecraft.stats.ServerStatisticsManager;
import net.minecraft.stats.Stats;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    private final ServerStatisticsManager field_147103_bO = new ServerStatisticsManager();

    // stand-in only
    public ServerPlayerEntity(ServerWorld world, String name) {
        super(world, name);
    }

    public ServerStatisticsManager func_147099_x() {
        return field_147103_bO;
    }

    // Each tick awake counts one more tick since rest.
    public void func_70071_h_() {
        super.func_70071_h_();
        // No sleep or alive check here, unlike Minecraft.
        field_147103_bO.func_150871_b(this, Stats.field_199092_j.func_199076_b(Stats.field_203284_n), 1);
    }
}
