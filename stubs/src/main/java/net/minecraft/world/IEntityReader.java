// Stand-in for Minecraft 1.16.4's net.minecraft.world.IEntityReader: entity queries by box, closest players.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.math.AxisAlignedBB;

import javax.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public interface IEntityReader {
    List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter);

    <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter);

    List<? extends PlayerEntity> func_217369_A();

    default <T extends LivingEntity> List<T> func_217374_a(Class<? extends T> clazz, EntityPredicate predicate, @Nullable LivingEntity target, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (T e : func_175647_a(clazz, box, null)) if (predicate.func_221015_a(target, e)) found.add(e);
        return found;
    }

    // closest player within distance (any distance when negative)
    @Nullable
    default PlayerEntity func_190525_a(double x, double y, double z, double distance, @Nullable Predicate<Entity> filter) {
        PlayerEntity best = null;
        double bestSq = -1.0D;
        for (PlayerEntity p : func_217369_A()) {
            if (filter != null && !filter.test(p)) continue;
            double d = p.func_70092_e(x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (bestSq == -1.0D || d < bestSq)) {
                bestSq = d;
                best = p;
            }
        }
        return best;
    }

    @Nullable
    default PlayerEntity func_184137_a(double x, double y, double z, double distance, boolean creativePlayers) {
        // The creativePlayers flag is ignored here and one filter is always used; the game picks a
        // different player filter when the flag is true.
        return func_190525_a(x, y, z, distance, EntityPredicates.field_180132_d);
    }

    @Nullable
    default PlayerEntity func_217362_a(Entity entity, double distance) {
        return func_184137_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(), distance, false);
    }
}
