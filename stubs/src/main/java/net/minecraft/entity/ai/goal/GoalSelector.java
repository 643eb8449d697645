// Stand-in for Minecraft 1.16.4's net.minecraft.entity.ai.goal.GoalSelector: runs goals by priority and flags.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {
    private static final PrioritizedGoal NONE = new PrioritizedGoal(Integer.MAX_VALUE, new Goal() {
        public boolean func_75250_a() {
            return false;
        }
    });
    private final Map<Goal.Flag, PrioritizedGoal> field_220891_c = new EnumMap<>(Goal.Flag.class);
    private final Set<PrioritizedGoal> field_220892_d = new LinkedHashSet<>();

    public void func_75776_a(int priority, Goal goal) {
        field_220892_d.add(new PrioritizedGoal(priority, goal));
    }

    // tick: stop goals that may not go on, start those that may (taking their flags), tick the running ones.
    public void func_75774_a() {
        for (PrioritizedGoal g : new ArrayList<>(field_220892_d)) {
            // The game also stops goals whose flags are disabled; this stub has no disabled flags.
            if (g.func_220773_g() && !g.func_75253_b()) g.func_75251_c();
        }
        field_220891_c.entrySet().removeIf(e -> !e.getValue().func_220773_g());
        for (PrioritizedGoal g : new ArrayList<>(field_220892_d)) {
            if (g.func_220773_g()) continue;
            boolean free = true;
            for (Goal.Flag f : g.func_220683_h()) free &= field_220891_c.getOrDefault(f, NONE).func_220774_a(g);
            if (free && g.func_75250_a()) {
                for (Goal.Flag f : g.func_220683_h()) {
                    field_220891_c.getOrDefault(f, NONE).func_75251_c();
                    field_220891_c.put(f, g);
                }
                g.func_75249_e();
            }
        }
        this.func_220888_c().forEach(PrioritizedGoal::func_75246_d);
    }

    public Stream<PrioritizedGoal> func_220888_c() {
        return new ArrayList<>(field_220892_d).stream().filter(PrioritizedGoal::func_220773_g);
    }
}
