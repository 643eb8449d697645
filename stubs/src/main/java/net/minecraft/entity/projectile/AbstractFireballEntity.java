// Stand-in for Minecraft 1.16.4's net.minecraft.entity.projectile.AbstractFireballEntity.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * Minecraft's class also stores a display item stack, but this stub has none.
 */
public abstract class AbstractFireballEntity extends DamagingProjectileEntity {
    public AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> type, World world) {
        super(type, world);
    }

    public AbstractFireballEntity(EntityType<? extends AbstractFireballEntity> type, LivingEntity shooter, double accelX, double accelY, double accelZ, World world) {
        super(type, shooter, accelX, accelY, accelZ, world);
    }
}
