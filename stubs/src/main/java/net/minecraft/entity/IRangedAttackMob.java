// Stand-in for Minecraft 1.16.4's net.minecraft.entity.IRangedAttackMob.
package net.minecraft.entity;

public interface IRangedAttackMob {
    void func_82196_d(LivingEntity target, float distanceFactor);
}
