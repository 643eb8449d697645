// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.NearestAttackableTargetGoal: target the nearest of a class.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> field_75307_b;
    protected final int field_75308_a;
    protected LivingEntity field_75309_a;
    protected EntityPredicate field_220779_d;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
        this(mob, targetClass, checkSight, false);
    }

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight, boolean nearbyOnly) {
        this(mob, targetClass, 10, checkSight, nearbyOnly, null);
    }

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int targetChance, boolean checkSight, boolean nearbyOnly, @Nullable Predicate<LivingEntity> targetPredicate) {
        super(mob, checkSight, nearbyOnly);
        this.field_75307_b = targetClass;
        this.field_75308_a = targetChance;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
        this.field_220779_d = new EntityPredicate().func_221013_a(this.func_111175_f()).func_221012_a(targetPredicate);
        if (!checkSight) this.field_220779_d.func_221014_c();
    }

    public boolean func_75250_a() {
        if (field_75308_a > 0 && field_75299_d.func_70681_au().nextInt(field_75308_a) != 0) return false;
        this.func_190868_j();
        return field_75309_a != null;
    }

    /**
     * The box here grows by the range on all three axes, but Minecraft's grows it only 4 blocks up
     * and down, so this stub can pick targets far above or below.
     */
    protected AxisAlignedBB func_188511_a(double range) {
        return field_75299_d.func_174813_aQ().func_186662_g(range);
    }

    protected void func_190868_j() {
        this.field_75309_a = null;
        double best = Double.MAX_VALUE;
        for (T e : field_75299_d.field_70170_p.func_217374_a(field_75307_b, field_220779_d, field_75299_d, this.func_188511_a(this.func_111175_f()))) {
            double d = field_75299_d.func_70068_e(e);
            if (d < best) {
                best = d;
                this.field_75309_a = e;
            }
        }
    }

    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
        super.func_75249_e();
    }

}
