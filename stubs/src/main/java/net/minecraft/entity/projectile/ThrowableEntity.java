// Stand-in for Minecraft 1.16.4's net.minecraft.entity.projectile.ThrowableEntity: flies by its motion with gravity.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends ProjectileEntity {
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World world) {
        super(type, world);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_(), world);
        func_212361_a(shooter);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        RayTraceResult hit = findHit();
        if (hit != null) {
            func_70227_a(hit);
        }
        Vector3d m = func_213322_ci();
        func_70107_b(func_226277_ct_() + m.field_72450_a, func_226278_cu_() + m.field_72448_b, func_226281_cx_() + m.field_72449_c);
        m = m.func_186678_a(func_70090_H() ? 0.8D : 0.99D);
        // Gravity is taken off on every tick here, while Minecraft skips this step for an entity
        // set to have no gravity.
        func_213293_j(m.field_72450_a, m.field_72448_b - func_70185_h(), m.field_72449_c);
    }

    protected float func_70185_h() {
        return 0.03F;
    }
}
