/*
 * Defines an enderman variant that avoids sunlight and spawns only below height 60. Its goals put
 * sun restriction and sun fleeing at top priority and add a direct player target, alongside the
 * same stare, attack and endermite goals the Tundraman registers. The GeckoLib predicate chooses
 * among attack, idle and walk animations, and checkUndermanSpawnRules adds height and difficulty
 * checks before the two shared spawn checks.
 */
package com.raldalix.endermenplus.entities;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.FleeSunGoal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.RestrictSunGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class UndermanEntity extends AbstractEndermanVariant implements IAnimatable
{
	AnimationFactory factory = new AnimationFactory(this);

	public UndermanEntity(EntityType<? extends UndermanEntity> type, World world) 
	{
		super(type, world);
	}
	
    @Override
    public void registerControllers(AnimationData data) 
    {
        data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
    }

    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) 
    {
        // Attack comes first, then idle when the limb swing is strictly within ±0.15, otherwise
        // walk; unlike the Tundraman, there is no run animation.
        if (this.isAttacking() > 0) 
        {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("underman_attack", true));
        }
        else if((event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F))
        {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("underman_idle", true));
        }
        else
        {
        	event.getController().setAnimation(new AnimationBuilder().addAnimation("underman_walk", true));
        }
        return PlayState.CONTINUE;
   }

	@Override
	public boolean shouldChangeSpeed() 
	{
		return false;
	}
	
	@Override
	protected void func_184651_r()
	{
		// Three goals share priority 0 (swimming, RestrictSunGoal and FleeSunGoal), so nothing
		// outranks sun avoidance. Wandering uses the library's WaterAvoidingRandomWalkingGoal with
		// a 0.0F chance.
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
	    this.field_70714_bg.func_75776_a(1, new StareGoal(this));
	    this.field_70714_bg.func_75776_a(2, new AttackGoal());
	    this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
	    this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
	    this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
	    this.field_70714_bg.func_75776_a(0, new RestrictSunGoal(this));
	    this.field_70714_bg.func_75776_a(0, new FleeSunGoal(this, 1.0D));
	    // FindPlayerGoal and the player NearestAttackableTargetGoal both sit at priority 1, and
	    // the latter's true flag requires line of sight. HurtByTargetGoal here is registered
	    // without the func_220794_a call the Tundraman makes.
	    this.field_70715_bh.func_75776_a(1, new AbstractEndermanVariant.FindPlayerGoal(this, this::func_233680_b_));
	    this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
	    this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<EndermiteEntity>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
	    this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, true));
	    this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
	}
		
	public static boolean checkUndermanSpawnRules(EntityType<? extends MonsterEntity> p_223327_0_, IServerWorld p_223327_1_, SpawnReason p_223327_2_, BlockPos p_223327_3_, Random p_223327_4_)
	{
		// Spawning needs all four checks: block Y below 60, a difficulty other than peaceful, then
		// func_223323_a and func_223315_a. && stops at the first failure, so at Y = 60 neither
		// world check runs.
		return p_223327_3_.func_177956_o() < 60 && p_223327_1_.func_175659_aa() != Difficulty.PEACEFUL && func_223323_a(p_223327_1_, p_223327_3_, p_223327_4_) && func_223315_a(p_223327_0_, p_223327_1_, p_223327_2_, p_223327_3_, p_223327_4_);
	}
	
	@Override
	protected SoundEvent func_184639_G() 
	{
		return null;
	}
	
    @Override
    public AnimationFactory getFactory() 
    {
        return this.factory;
    }
    
}
