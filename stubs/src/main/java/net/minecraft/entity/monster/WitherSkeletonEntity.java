// Stand-in for Minecraft 1.16.4's net.minecraft.entity.monster.WitherSkeletonEntity: a plain monster.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WitherSkeletonEntity extends MonsterEntity {
    public WitherSkeletonEntity(EntityType<? extends WitherSkeletonEntity> type, World world) {
        super(type, world);
    }
}
