// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.RestrictSunGoal: by day the navigator avoids the sun.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.pathfinding.GroundPathNavigator;

public class RestrictSunGoal extends Goal {
    private final CreatureEntity field_75273_a;

    public RestrictSunGoal(CreatureEntity creature) {
        this.field_75273_a = creature;
    }

    public boolean func_75250_a() {
        // Minecraft's goal also requires an empty head slot, but this stub ignores helmets.
        return field_75273_a.field_70170_p.func_72935_r() && field_75273_a.func_70661_as() instanceof GroundPathNavigator;
    }

    public void func_75249_e() {
        ((GroundPathNavigator) field_75273_a.func_70661_as()).func_179685_e(true);
    }

    public void func_75251_c() {
        if (field_75273_a.func_70661_as() instanceof GroundPathNavigator) ((GroundPathNavigator) field_75273_a.func_70661_as()).func_179685_e(false);
    }
}
