/*
 * Defines an enderman variant that animates through a GeckoLib controller and, on each
 * func_70030_z call, lifts and drags a distant func_70638_az() entity toward itself while setting
 * its own movement attribute to zero. registerControllers hooks predicate, which picks a looping
 * animation from isAttacking(), isCreepy() and limb swing. func_184651_r fills two goal lists that
 * combine vanilla goals with StareGoal, AttackGoal, the block goals and FindPlayerGoal.
 * func_70030_z runs the inherited update first, then applies the pull.
 */
package com.raldalix.endermenplus.entities;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class WarplanderEntity extends AbstractEndermanVariant implements IAnimatable {

   /**
    * One factory per entity instance, returned by getFactory so GeckoLib keeps this entity's
    * animation state with it.
    */
   AnimationFactory factory = new AnimationFactory(this);

   public WarplanderEntity(EntityType<? extends WarplanderEntity> entityType, World world) {
      super(entityType, world);
   }

   //ANIMATIONS
   @Override
   public void registerControllers(AnimationData data) {
      // The 5 is the number of ticks GeckoLib blends over when predicate switches animations.
      data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
   }

   /**
    * Limb swing strictly between -0.15 and 0.15 counts as standing still. With isAttacking() above
    * 0, a swing of 0.1 gives enderman_attack and 0.2 gives enderman_attack_run. Otherwise 0.1
    * gives enderman_idle, and 0.2 gives enderman_run or enderman_walk depending on isCreepy().
    * Every branch loops and returns CONTINUE, so the controller is never stopped.
    */
   private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
      if (isAttacking() > 0) {
         if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack", true));
         } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack_run", true));
         }
      } else {
         if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_idle", true));
         } else {
            if (isCreepy()) {
               event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_run", true));
            } else {
               event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_walk", true));
            }
         }
      }
      return PlayState.CONTINUE;
   }

   //AI TARGETS
   @Override
   protected void func_184651_r() {
      // The first argument orders entries within each list, and the two 8s share a rank. The first
      // eight calls go on field_70714_bg and the last four on field_70715_bh.
      this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
      this.field_70714_bg.func_75776_a(1, new StareGoal(this));
      this.field_70714_bg.func_75776_a(2, new AttackGoal());
      this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
      this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
      this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
      this.field_70714_bg.func_75776_a(10, new PlaceBlockGoal(this));
      this.field_70714_bg.func_75776_a(11, new TakeBlockGoal(this));
      this.field_70715_bh.func_75776_a(1, new FindPlayerGoal(this, this::func_233680_b_));
      this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
      this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
      this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
   }

   @Override
   protected float func_213348_b(Pose pose, EntitySize size) {
      // Fixed at 2.4 for every pose and size.
      return 2.4F;
   }

   //LIFT AND PULL DISTANT TARGETS, STAND STILL WHILE DOING SO
   @Override
   public void func_70030_z() {
      super.func_70030_z();
      // Upward lift happens only when the target is farther than 7.5 and its func_226278_cu_ is
      // below this entity's plus 2.5. The target's first and third motion components are kept and
      // the second is set to 0.3, so it keeps rising on every call until it clears that height.
      if (this.func_70638_az() != null && this.func_70032_d(this.func_70638_az()) > 7.5D && this.func_70638_az().func_226278_cu_() < this.func_226278_cu_() + 2.5D) {
         this.func_70638_az().func_213293_j(this.func_70638_az().func_213322_ci().field_72450_a, 0.3D, this.func_70638_az().func_213322_ci().field_72449_c);
      }
      if (this.func_70638_az() != null && this.func_70032_d(this.func_70638_az()) > 7.5D) {
         // Horizontal pull with a zero vertical part, pointing from the target toward this entity.
         // A target 20 away along the first axis gets 20 × 0.0025 = 0.05 added to its motion on
         // that call, so farther targets are pulled harder.
         Vector3d vector3d = new Vector3d(this.func_226277_ct_() - this.func_70638_az().func_226277_ct_(), 0, this.func_226281_cx_() - this.func_70638_az().func_226281_cx_()).func_186678_a(0.0025D);
         this.func_70638_az().func_213317_d(this.func_70638_az().func_213322_ci().func_178787_e(vector3d));
         this.func_70638_az().field_70133_I = true;
         // The movement base value is 0 while pulling and restored in the else branch, so the
         // entity stands still only during a pull. It moves again as soon as the target is within
         // 7.5 or gone.
         this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.0D);
      } else {
         // 0.30000001192092896 is 0.3F widened to double. It is written on every call where no
         // pull happens.
         this.func_110148_a(Attributes.field_233821_d_).func_111128_a(0.30000001192092896D);
      }
   }

   @Override
   public AnimationFactory getFactory() {
      return this.factory;
   }
}
