// Stand-in for Minecraft 1.16.4's net.minecraft.util.IndirectEntityDamageSource: a projectile's damage, true source its shooter.
package net.minecraft.util;

import net.minecraft.entity.Entity;

import javax.annotation.Nullable;

public class IndirectEntityDamageSource extends EntityDamageSource {
    @Nullable
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity source, @Nullable Entity indirect) {
        super(damageType, source);
        this.indirectEntity = indirect;
    }

    @Nullable
    @Override
    public Entity func_76364_f() {
        return field_76386_o;
    }

    @Nullable
    @Override
    public Entity func_76346_g() {
        return indirectEntity;
    }
}
