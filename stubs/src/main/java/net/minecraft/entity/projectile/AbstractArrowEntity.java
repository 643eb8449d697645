// Stand-in for Minecraft 1.16.4's net.minecraft.entity.projectile.AbstractArrowEntity: flies with gravity, sticks in blocks.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
    protected boolean field_70254_i;
    protected int field_184552_b;
    private double field_70255_ao = 2.0D;

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1D, shooter.func_226281_cx_(), world);
        func_212361_a(shooter);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70254_i) {
            // In Minecraft a stuck arrow also falls out once its block changes, but here it stays
            // until the limit.
            if (++field_184552_b >= 1200) {
                func_70106_y();
            }
            return;
        }
        RayTraceResult hit = findHit();
        if (hit != null) {
            func_70227_a(hit);
        }
        if (field_70254_i) {
            return;
        }
        Vector3d m = func_213322_ci();
        func_70107_b(func_226277_ct_() + m.field_72450_a, func_226278_cu_() + m.field_72448_b, func_226281_cx_() + m.field_72449_c);
        m = m.func_186678_a(func_70090_H() ? 0.6D : 0.99D);
        func_213293_j(m.field_72450_a, m.field_72448_b - 0.05D, m.field_72449_c);
    }

    protected void func_213868_a(EntityRayTraceResult result) {
        super.func_213868_a(result);
        Vector3d m = func_213322_ci();
        // No critical bonus or clamp applies here, unlike Minecraft.
        float damage = (float) Math.ceil(Math.sqrt(m.field_72450_a * m.field_72450_a + m.field_72448_b * m.field_72448_b + m.field_72449_c * m.field_72449_c) * field_70255_ao);
        result.func_216348_a().func_70097_a(DamageSource.func_76356_a(this, func_234616_v_()), damage);
        // The arrow is removed even when the damage is refused, while Minecraft's arrow then
        // bounces back at a tenth of its speed.
        func_70106_y();
    }

    // Sticks where it entered the block.
    protected void func_230299_a_(BlockRayTraceResult result) {
        super.func_230299_a_(result);
        Vector3d at = result.func_216347_e();
        func_70107_b(at.field_72450_a, at.field_72448_b, at.field_72449_c);
        func_213293_j(0, 0, 0);
        field_70254_i = true;
    }
}
