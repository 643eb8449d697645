// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.RandomWalkingGoal: now and then walk to a random spot.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.vector.Vector3d;

public class RandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a;
    protected double field_75455_b, field_75456_c, field_75453_d;
    protected final double field_75454_e;
    protected int field_179481_f;

    public RandomWalkingGoal(CreatureEntity creature, double speed) {
        this(creature, speed, 120);
    }

    public RandomWalkingGoal(CreatureEntity creature, double speed, int chance) {
        this.field_75457_a = creature;
        this.field_75454_e = speed;
        this.field_179481_f = chance;
        this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean func_75250_a() {
        // Only riding and the one-in-chance roll stop it here; Minecraft's goal also refuses once
        // the creature has idled 100 ticks or more.
        if (field_75457_a.func_184207_aI() || field_75457_a.func_70681_au().nextInt(field_179481_f) != 0) return false;
        Vector3d v = this.func_190864_f();
        if (v == null) return false;
        this.field_75455_b = v.field_72450_a;
        this.field_75456_c = v.field_72448_b;
        this.field_75453_d = v.field_72449_c;
        return true;
    }

    @Nullable
    protected Vector3d func_190864_f() {
        return RandomPositionGenerator.func_75463_a(field_75457_a, 10, 7);
    }

    public boolean func_75253_b() {
        return !field_75457_a.func_70661_as().func_75500_f() && !field_75457_a.func_184207_aI();
    }

    public void func_75249_e() {
        field_75457_a.func_70661_as().func_75492_a(field_75455_b, field_75456_c, field_75453_d, field_75454_e);
    }

    public void func_75251_c() {
        field_75457_a.func_70661_as().func_75499_g();
    }

}
