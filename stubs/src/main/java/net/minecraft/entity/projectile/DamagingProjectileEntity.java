// Stand-in for Minecraft 1.16.4's net.minecraft.entity.projectile.DamagingProjectileEntity: flies by its motion, sped up by its acceleration.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class DamagingProjectileEntity extends ProjectileEntity {
    public double field_70232_b;
    public double field_70233_c;
    public double field_70230_d;

    protected DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, World world) {
        super(type, world);
    }

    public DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, double x, double y, double z, double accelX, double accelY, double accelZ, World world) {
        this(type, world);
        func_70107_b(x, y, z);
        double d = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (d != 0.0D) {
            field_70232_b = accelX / d * 0.1D;
            field_70233_c = accelY / d * 0.1D;
            field_70230_d = accelZ / d * 0.1D;
        }
    }

    public DamagingProjectileEntity(EntityType<? extends DamagingProjectileEntity> type, LivingEntity shooter, double accelX, double accelY, double accelZ, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_(), accelX, accelY, accelZ, world);
        // Minecraft also copies the shooter's yaw and pitch here.
        func_212361_a(shooter);
    }

    public void func_70071_h_() {
        Entity shooter = func_234616_v_();
        // Minecraft also removes it when its block is not loaded, but this stub checks only the
        // shooter.
        if (!field_70170_p.field_72995_K && shooter != null && shooter.field_70128_L) {
            func_70106_y();
            return;
        }
        super.func_70071_h_();
        RayTraceResult hit = findHit();
        if (hit != null) {
            func_70227_a(hit);
        }
        Vector3d m = func_213322_ci();
        double x = func_226277_ct_() + m.field_72450_a, y = func_226278_cu_() + m.field_72448_b, z = func_226281_cx_() + m.field_72449_c;
        float f = func_70090_H() ? 0.8F : func_82341_c();
        func_213317_d(m.func_72441_c(field_70232_b, field_70233_c, field_70230_d).func_186678_a(f));
        field_70170_p.func_195594_a(func_195057_f(), x, y + 0.5D, z, 0.0D, 0.0D, 0.0D);
        func_70107_b(x, y, z);
    }

    /**
     * Nothing reads this here, while in Minecraft it sets the projectile on fire each tick.
     */
    protected boolean func_184564_k() {
        return true;
    }

    protected IParticleData func_195057_f() {
        return ParticleTypes.field_197601_L;
    }

    protected float func_82341_c() {
        return 0.95F;
    }

    public boolean func_70067_L() {
        return true;
    }
}
