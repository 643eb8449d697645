// Stand-in for Minecraft 1.16.4's net.minecraft.world.IServerWorld: a server-side world.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;

public interface IServerWorld extends IWorld {
    ServerWorld func_201672_e();

    // the stand-in's entities carry no passengers at spawn
    default void func_242417_l(Entity entity) {
        func_217376_c(entity);
    }
}
