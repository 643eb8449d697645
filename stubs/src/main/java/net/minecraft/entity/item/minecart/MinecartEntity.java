// Stand-in for Minecraft 1.16.4's net.minecraft.entity.item.minecart.MinecartEntity: the plain rideable minecart.
package net.minecraft.entity.item.minecart;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class MinecartEntity extends AbstractMinecartEntity {
    public MinecartEntity(EntityType<?> type, World world) {
        super(type, world);
    }
}
