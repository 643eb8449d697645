// Stand-in for Minecraft 1.16.4's net.minecraft.util.EntityDamageSource: damage dealt by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

import javax.annotation.Nullable;

public class EntityDamageSource extends DamageSource {
    @Nullable
    protected final Entity field_76386_o;

    public EntityDamageSource(String damageType, @Nullable Entity source) {
        super(damageType);
        this.field_76386_o = source;
    }

    @Nullable
    @Override
    public Entity func_76346_g() {
        return field_76386_o;
    }
}
