// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.SwimGoal: jump while in water.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.MobEntity;

public class SwimGoal extends Goal {
    private final MobEntity field_75373_a;

    public SwimGoal(MobEntity entity) {
        this.field_75373_a = entity;
        this.func_220684_a(EnumSet.of(Goal.Flag.JUMP));
        entity.func_70661_as().func_212239_d(true);
    }

    public boolean func_75250_a() {
        // Minecraft's goal also runs in lava and needs deeper water.
        return field_75373_a.func_70090_H();
    }

    public void func_75246_d() {
        if (field_75373_a.func_70681_au().nextFloat() < 0.8F) field_75373_a.func_70683_ar().func_75660_a();
    }
}
