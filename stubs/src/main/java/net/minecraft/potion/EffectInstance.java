// Stand-in for Minecraft 1.16.4's net.minecraft.potion.EffectInstance: an effect with duration and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance {
    private final Effect field_188420_b;
    private int field_76460_b;
    private int field_76461_c;

    public EffectInstance(Effect effect) {
        this(effect, 0, 0);
    }

    public EffectInstance(Effect effect, int duration) {
        this(effect, duration, 0);
    }

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this.field_188420_b = effect;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
    }

    public EffectInstance(EffectInstance other) {
        this(other.field_188420_b, other.field_76460_b, other.field_76461_c);
    }

    // Combine: a stronger or longer instance takes over.
    public boolean func_199308_a(EffectInstance other) {
        boolean changed = false;
        if (other.field_76461_c > field_76461_c) {
            field_76461_c = other.field_76461_c;
            field_76460_b = other.field_76460_b;
            changed = true;
        } else if (other.field_76461_c == field_76461_c && other.field_76460_b > field_76460_b) {
            field_76460_b = other.field_76460_b;
            changed = true;
        }
        return changed;
    }

    public Effect func_188419_a() {
        return field_188420_b;
    }

    public int func_76459_b() {
        return field_76460_b;
    }

    public int func_76458_c() {
        return field_76461_c;
    }

    // Tick: one tick less; true while time is left.
    public boolean func_76455_a(LivingEntity entity, Runnable onChange) {
        // Only counts down, ignoring the entity and the callback; Minecraft also applies the
        // effect to the entity on the ticks it is due.
        if (field_76460_b > 0) {
            --field_76460_b;
        }
        return field_76460_b > 0;
    }

    public String toString() {
        return field_188420_b + " x " + (field_76461_c + 1) + ", Duration: " + field_76460_b;
    }
}
