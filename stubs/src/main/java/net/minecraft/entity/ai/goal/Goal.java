// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.Goal: a task with mutex flags.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> field_220686_a = EnumSet.noneOf(Flag.class);

    public abstract boolean func_75250_a();

    public boolean func_75253_b() {
        return this.func_75250_a();
    }

    public boolean func_220685_C_() {
        return true;
    }

    public void func_75249_e() {
    }

    public void func_75251_c() {
    }

    public void func_75246_d() {
    }

    public void func_220684_a(EnumSet<Flag> flags) {
        this.field_220686_a.clear();
        this.field_220686_a.addAll(flags);
    }

    public EnumSet<Flag> func_220683_h() {
        return field_220686_a;
    }

    public String toString() {
        return this.getClass().getSimpleName();
    }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
