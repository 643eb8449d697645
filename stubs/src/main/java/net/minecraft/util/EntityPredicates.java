// Stand-in for Minecraft 1.16.4's net.minecraft.util.EntityPredicates: the common entity filters.
package net.minecraft.util;

import net.minecraft.entity.Entity;

import java.util.function.Predicate;

public final class EntityPredicates {
    public static final Predicate<Entity> field_180132_d = e -> !e.func_175149_v();
}
