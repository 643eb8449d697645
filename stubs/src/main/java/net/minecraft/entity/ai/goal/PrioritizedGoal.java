// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.PrioritizedGoal: a goal with its priority and running state.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

/**
 * Unlike Minecraft's class, this stub does not override equals and hashCode to compare the wrapped
 * goal, so two wrappers of one goal are never equal.
 */
public class PrioritizedGoal extends Goal {
    private final Goal field_220775_a;
    private final int field_220776_b;
    private boolean field_220777_c;

    public PrioritizedGoal(int priority, Goal goal) {
        this.field_220776_b = priority;
        this.field_220775_a = goal;
    }

    // isPreemptedBy: a running goal yields to a lower priority number.
    public boolean func_220774_a(PrioritizedGoal other) {
        return this.func_220685_C_() && other.func_220771_h() < this.func_220771_h();
    }

    public boolean func_75250_a() {
        return field_220775_a.func_75250_a();
    }

    public boolean func_75253_b() {
        return field_220775_a.func_75253_b();
    }

    public boolean func_220685_C_() {
        return field_220775_a.func_220685_C_();
    }

    public void func_75249_e() {
        if (!field_220777_c) {
            field_220777_c = true;
            field_220775_a.func_75249_e();
        }
    }

    public void func_75251_c() {
        if (field_220777_c) {
            field_220777_c = false;
            field_220775_a.func_75251_c();
        }
    }

    public void func_75246_d() {
        field_220775_a.func_75246_d();
    }

    public EnumSet<Flag> func_220683_h() {
        return field_220775_a.func_220683_h();
    }

    public boolean func_220773_g() {
        return field_220777_c;
    }

    public int func_220771_h() {
        return field_220776_b;
    }

    public Goal func_220772_j() {
        return field_220775_a;
    }
}
