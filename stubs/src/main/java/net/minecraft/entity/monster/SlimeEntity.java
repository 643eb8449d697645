// Stand-in for Minecraft 1.16.4's net.minecraft.entity.monster.SlimeEntity: a plain mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class SlimeEntity extends MobEntity implements IMob {
    public SlimeEntity(EntityType<? extends SlimeEntity> type, World world) {
        super(type, world);
    }
}
