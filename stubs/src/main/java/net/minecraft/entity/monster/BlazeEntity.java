// Stand-in for Minecraft 1.16.4's net.minecraft.entity.monster.BlazeEntity: a plain monster.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class BlazeEntity extends MonsterEntity {
    public BlazeEntity(EntityType<? extends BlazeEntity> type, World world) {
        super(type, world);
    }
}
