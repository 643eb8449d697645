/*
 * A variant that only combines the shared parts: AbstractEndermanVariant's goal classes registered
 * in a fixed priority order, a fixed eye height of 2.4 and one GeckoLib controller. The controller
 * chooses among attack, attack-run, idle, run and walk animations. Anything beyond that, such as
 * teleports, anger, sounds and block carrying, comes from the base class unchanged.
 */
package com.raldalix.endermenplus.entities;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/** The wither skeleton's companion: a plain variant. */
public class FortresserEntity extends AbstractEndermanVariant implements IAnimatable {

   /**
    * One factory per mob, returned from getFactory for GeckoLib.
    */
   AnimationFactory factory = new AnimationFactory(this);

   public FortresserEntity(EntityType<? extends FortresserEntity> entityType, World world) {
      super(entityType, world);
   }

   //ANIMATIONS
   @Override
   public void registerControllers(AnimationData data) {
      data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
   }

   private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
      // The synced countdown set by AttackGoal takes priority over movement when choosing the
      // animation.
      if (isAttacking() > 0) {
         // Limb swing strictly inside the range from -0.15 to 0.15 is treated as standing still.
         if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack", true));
         } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack_run", true));
         }
      } else {
         if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_idle", true));
         } else {
            // CREEPY is set while there is a target, so a moving mob with a target runs rather
            // than walks.
            if (isCreepy()) {
               event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_run", true));
            } else {
               event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_walk", true));
            }
         }
      }
      // Returning CONTINUE on every path keeps the controller running.
      return PlayState.CONTINUE;
   }

   //AI TARGETS
   @Override
   protected void func_184651_r() {
      // Priorities: swimming first, then staring, then melee; wandering and looking follow, and
      // block moving comes last.
      this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
      this.field_70714_bg.func_75776_a(1, new StareGoal(this));
      this.field_70714_bg.func_75776_a(2, new AttackGoal());
      this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
      this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
      this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
      this.field_70714_bg.func_75776_a(10, new PlaceBlockGoal(this));
      this.field_70714_bg.func_75776_a(11, new TakeBlockGoal(this));
      // A staring player outranks attackers and endermites, and ResetAngerGoal sits at the bottom.
      this.field_70715_bh.func_75776_a(1, new FindPlayerGoal(this, this::func_233680_b_));
      this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
      this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
      this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
   }

   @Override
   protected float func_213348_b(Pose pose, EntitySize size) {
      // The same eye height for every pose and size; the registered height is 2.9.
      return 2.4F;
   }

   @Override
   public AnimationFactory getFactory() {
      return this.factory;
   }
}
