// Stand-in for Minecraft 1.16.4's net.minecraft.entity.item.minecart.AbstractMinecartEntity: a rideable cart, no rails.
package net.minecraft.entity.item.minecart;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AbstractMinecartEntity extends Entity {
    protected AbstractMinecartEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    protected AbstractMinecartEntity(EntityType<?> type, World world, double x, double y, double z) {
        this(type, world);
        // Minecraft's also zeroes motion and sets the previous position here.
        func_70107_b(x, y, z);
    }
}
