// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.HurtByTargetGoal: target whoever hurt the mob.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class HurtByTargetGoal extends TargetGoal {
    private static final EntityPredicate field_220795_a = new EntityPredicate().func_221014_c().func_221009_a();
    private boolean field_75312_a;
    private int field_142052_b = -1;
    private final Class<?>[] field_220797_i;
    private Class<?>[] field_220798_j;

    public HurtByTargetGoal(CreatureEntity creature, Class<?>... excluded) {
        super(creature, true);
        this.field_220797_i = excluded;
        this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean func_75250_a() {
        LivingEntity attacker = field_75299_d.func_70643_av();
        // The game also refuses a player attacker while the universal anger game rule is on.
        if (field_75299_d.func_142015_aE() == field_142052_b || attacker == null) return false;
        for (Class<?> c : field_220797_i) if (c.isAssignableFrom(attacker.getClass())) return false;
        return this.func_220777_a(attacker, field_220795_a);
    }

    public HurtByTargetGoal func_220794_a(Class<?>... reinforcements) {
        this.field_75312_a = true;
        this.field_220798_j = reinforcements;
        return this;
    }

    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75299_d.func_70643_av());
        this.field_188509_g = field_75299_d.func_70638_az();
        this.field_142052_b = field_75299_d.func_142015_aE();
        this.field_188510_h = 300;
        if (field_75312_a) this.func_220793_f();
        super.func_75249_e();
    }

    // alertOthers: mobs of the same class nearby without a target take the attacker.
    protected void func_220793_f() {
        double r = this.func_111175_f();
        // The game searches only 10 blocks up and down, and also skips mobs on the attacker's team
        // or tamed by another owner.
        for (MobEntity m : field_75299_d.field_70170_p.func_217374_a(field_75299_d.getClass(), new EntityPredicate().func_221014_c().func_221008_a().func_221011_b(), field_75299_d, field_75299_d.func_174813_aQ().func_186662_g(r))) {
            if (m == field_75299_d || m.func_70638_az() != null) continue;
            boolean skip = false;
            for (Class<?> c : field_220798_j) skip |= m.getClass() == c;
            if (!skip) m.func_70624_b(field_75299_d.func_70643_av());
        }
    }
}
