// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.TargetGoal: keeps a target while it stays valid.
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    protected final boolean field_75297_f;
    private final boolean field_75303_a;
    protected LivingEntity field_188509_g;
    protected int field_188510_h = 60;
    private int field_75298_g;

    public TargetGoal(MobEntity mob, boolean checkSight) {
        this(mob, checkSight, false);
    }

    public TargetGoal(MobEntity mob, boolean checkSight, boolean nearbyOnly) {
        this.field_75299_d = mob;
        this.field_75297_f = checkSight;
        this.field_75303_a = nearbyOnly;
    }

    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        if (target == null) target = this.field_188509_g;
        // There is no team check here, while Minecraft's goal drops a target on the mob's own
        // team.
        if (target == null || !target.func_70089_S()) return false;
        double range = this.func_111175_f();
        if (field_75299_d.func_70068_e(target) > range * range) return false;
        if (field_75297_f) {
            if (field_75299_d.func_70685_l(target)) this.field_75298_g = 0;
            else if (++this.field_75298_g > this.field_188510_h) return false;
        }
        if (!EntityPredicate.field_221016_a.func_221015_a(null, target)) return false;
        field_75299_d.func_70624_b(target);
        return true;
    }

    protected double func_111175_f() {
        return field_75299_d.func_233637_b_(Attributes.field_233819_b_);
    }

    public void func_75249_e() {
        this.field_75298_g = 0;
    }

    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        this.field_188509_g = null;
    }

    /**
     * Only the predicate counts here; Minecraft's also needs the target within home range and,
     * with nearbyOnly, reachable by path.
     */
    protected boolean func_220777_a(@Nullable LivingEntity target, EntityPredicate predicate) {
        return target != null && predicate.func_221015_a(field_75299_d, target);
    }

}
