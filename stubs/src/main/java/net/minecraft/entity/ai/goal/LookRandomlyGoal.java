// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.LookRandomlyGoal: now and then look around.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    private final MobEntity field_75258_a;
    private double field_75256_b, field_75257_c;
    private int field_75255_d;

    public LookRandomlyGoal(MobEntity entity) {
        this.field_75258_a = entity;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public boolean func_75250_a() {
        return field_75258_a.func_70681_au().nextFloat() < 0.02F;
    }

    public boolean func_75253_b() {
        return field_75255_d >= 0;
    }

    public void func_75249_e() {
        double a = Math.PI * 2 * field_75258_a.func_70681_au().nextDouble();
        this.field_75256_b = Math.cos(a);
        this.field_75257_c = Math.sin(a);
        this.field_75255_d = 20 + field_75258_a.func_70681_au().nextInt(20);
    }

    public void func_75246_d() {
        --this.field_75255_d;
        field_75258_a.func_70671_ap().func_220679_a(field_75258_a.func_226277_ct_() + field_75256_b, field_75258_a.func_226280_cw_(), field_75258_a.func_226281_cx_() + field_75257_c);
    }
}
