// Stand-in for Minecraft 1.16.4's net.minecraft.util.DamageSource: plain, a damage type with its source entities.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

import javax.annotation.Nullable;

public class DamageSource {
    /**
     * These carry no flags; Minecraft marks them as bypassing armour, among others.
     */
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld");
    public static final DamageSource field_76376_m = new DamageSource("magic");

    public final String field_76373_n;
    private boolean projectile;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76356_a(Entity source, @Nullable Entity indirect) {
        return new IndirectEntityDamageSource("thrown", source, indirect).func_76349_b();
    }

    @Nullable
    public Entity func_76364_f() {
        return func_76346_g();
    }

    @Nullable
    public Entity func_76346_g() {
        return null;
    }

    public boolean func_76352_a() {
        return projectile;
    }

    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }
}
