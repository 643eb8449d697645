// Stand-in for Minecraft 1.16.4's net.minecraft.pathfinding.SwimmerPathNavigator: straight walking, in water too.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class SwimmerPathNavigator extends PathNavigator {
    public SwimmerPathNavigator(MobEntity entity, World world) {
        super(entity, world);
    }
}
