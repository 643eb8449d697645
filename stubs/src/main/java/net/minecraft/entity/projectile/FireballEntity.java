// Stand-in for Minecraft 1.16.4's net.minecraft.entity.projectile.FireballEntity: hurts what it hits, then is gone (no explosion).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class FireballEntity extends AbstractFireballEntity {
    /**
     * This is unread here since this stub makes no explosion; Minecraft's fireball explodes with
     * this power on impact.
     */
    public int field_92057_e = 1;

    public FireballEntity(EntityType<? extends FireballEntity> type, World world) {
        super(type, world);
    }

    public FireballEntity(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(EntityType.field_200767_G, shooter, accelX, accelY, accelZ, world);
    }

    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);
        if (!field_70170_p.field_72995_K) {
            result.func_216348_a().func_70097_a(DamageSource.func_76356_a(this, func_234616_v_()), 6.0F);
        }
    }

    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        if (!field_70170_p.field_72995_K) {
            func_70106_y();
        }
    }
}
