// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.ResetAngerGoal: forgive a dead player.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.IAngerable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;

public class ResetAngerGoal<T extends MobEntity & IAngerable> extends Goal {
    private final T field_241381_a_;
    private final boolean field_241383_c_;
    private int field_241382_b_;

    public ResetAngerGoal(T mob, boolean alertOthers) {
        this.field_241381_a_ = mob;
        this.field_241383_c_ = alertOthers;
    }

    public boolean func_75250_a() {
        LivingEntity r = field_241381_a_.func_70643_av();
        return r instanceof PlayerEntity && !r.func_70089_S() && field_241381_a_.func_142015_aE() > field_241382_b_;
    }

    /**
     * The alert flag is ignored here, while in Minecraft it also calms nearby mobs of the same
     * type.
     */
    public void func_75249_e() {
        this.field_241382_b_ = field_241381_a_.func_142015_aE();
        field_241381_a_.func_241356_K__();
    }
}
