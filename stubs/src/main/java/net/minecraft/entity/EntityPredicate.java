// Stand-in for Minecraft 1.16.4's net.minecraft.entity.EntityPredicate: who may target whom.
package net.minecraft.entity;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();
    private double distance = -1.0D;
    private boolean skipSight, skipAttackChecks;
    private Predicate<LivingEntity> customPredicate;

    public EntityPredicate func_221013_a(double distance) {
        this.distance = distance;
        return this;
    }

    public EntityPredicate func_221014_c() {
        this.skipSight = true;
        return this;
    }

    /**
     * These three change nothing here.
     */
    public EntityPredicate func_221010_e() {
        return this;
    }

    public EntityPredicate func_221008_a() {
        return this;
    }

    public EntityPredicate func_221011_b() {
        return this;
    }

    public EntityPredicate func_221009_a() {
        this.skipAttackChecks = true;
        return this;
    }

    public EntityPredicate func_221012_a(@Nullable Predicate<LivingEntity> predicate) {
        this.customPredicate = predicate;
        return this;
    }

    // canTarget: alive, not itself, not a creative player (unless attack checks are skipped), custom test, range, sight of a mob.
    public boolean func_221015_a(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || !target.func_70089_S() || target.func_175149_v()) return false;
        if (!skipAttackChecks && target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75098_d) return false;
        if (customPredicate != null && !customPredicate.test(target)) return false;
        if (attacker != null) {
            // The game scales this range by the target's visibility, keeps it at least 2 blocks
            // and also checks teams; this stub compares the plain distance.
            if (distance > 0.0D && attacker.func_70068_e(target) > distance * distance) return false;
            if (!skipSight && attacker instanceof MobEntity && !attacker.func_70685_l(target)) return false;
        }
        return true;
    }
}
