// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.LookAtGoal: now and then look at a nearby entity.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
    protected final MobEntity field_75332_b;
    protected Entity field_75334_a;
    protected final float field_75333_c;
    private int field_75330_d;
    protected final float field_75331_e;
    protected final Class<? extends LivingEntity> field_75329_f;
    protected final EntityPredicate field_220716_e;

    public LookAtGoal(MobEntity entity, Class<? extends LivingEntity> watchTarget, float maxDistance) {
        this(entity, watchTarget, maxDistance, 0.02F);
    }

    public LookAtGoal(MobEntity entity, Class<? extends LivingEntity> watchTarget, float maxDistance, float chance) {
        this.field_75332_b = entity;
        this.field_75329_f = watchTarget;
        this.field_75333_c = maxDistance;
        this.field_75331_e = chance;
        this.field_220716_e = new EntityPredicate().func_221013_a(maxDistance).func_221008_a().func_221011_b().func_221014_c().func_221009_a();
        this.func_220684_a(EnumSet.of(Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        if (field_75332_b.func_70681_au().nextFloat() >= field_75331_e) return false;
        this.field_75334_a = field_75332_b.func_70638_az();
        if (field_75334_a == null) {
            double best = Double.MAX_VALUE;
            // The game grows the box only 3 blocks vertically and measures nearness from the mob's
            // eyes.
            for (LivingEntity e : field_75332_b.field_70170_p.func_217374_a(field_75329_f, field_220716_e, field_75332_b, field_75332_b.func_174813_aQ().func_186662_g(field_75333_c))) {
                double d = field_75332_b.func_70068_e(e);
                if (d < best) {
                    best = d;
                    this.field_75334_a = e;
                }
            }
        }
        return field_75334_a != null;
    }

    public boolean func_75253_b() {
        return field_75334_a.func_70089_S() && field_75332_b.func_70068_e(field_75334_a) <= field_75333_c * field_75333_c && field_75330_d > 0;
    }

    public void func_75249_e() {
        this.field_75330_d = 40 + field_75332_b.func_70681_au().nextInt(40);
    }

    public void func_75251_c() {
        this.field_75334_a = null;
    }

    public void func_75246_d() {
        field_75332_b.func_70671_ap().func_220679_a(field_75334_a.func_226277_ct_(), field_75334_a.func_226280_cw_(), field_75334_a.func_226281_cx_());
        --this.field_75330_d;
    }
}
