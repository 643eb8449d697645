// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal: random walks on land.
package net.minecraft.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.vector.Vector3d;

public class WaterAvoidingRandomWalkingGoal extends RandomWalkingGoal {
    protected final float field_190865_h;

    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed) {
        this(creature, speed, 0.001F);
    }

    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed, float probability) {
        super(creature, speed);
        this.field_190865_h = probability;
    }

    @Nullable
    protected Vector3d func_190864_f() {
        if (field_75457_a.func_203005_aq()) {
            Vector3d v = RandomPositionGenerator.func_191377_b(field_75457_a, 15, 7);
            return v == null ? super.func_190864_f() : v;
        }
        return field_75457_a.func_70681_au().nextFloat() >= field_190865_h ? RandomPositionGenerator.func_191377_b(field_75457_a, 10, 7) : super.func_190864_f();
    }
}
