package com.raldalix.endermenplus.init;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IndirectEntityDamageSource;

public class DamageSourceInit
{
    /**
     * A projectile hit by a dream bolt; the death message is death.attack.endermenplus.dream_bolt.
     */
    public static DamageSource dreamBolt(Entity bolt, @Nullable Entity shooter)
    {
        // It is marked as a projectile. As an IndirectEntityDamageSource, it makes every enderman
        // variant teleport away instead of taking the hit.
        return new IndirectEntityDamageSource("endermenplus.dream_bolt", bolt, shooter).func_76349_b();
    }
}
