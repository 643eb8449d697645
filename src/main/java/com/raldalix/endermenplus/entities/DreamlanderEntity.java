/*
 * A variant with a 2.4 eye height that adds a ranged attack to the shared behaviour. On each
 * counted tick with a visible target, away from the field_72995_K side, boltTime drops by one; at
 * zero a DreamBoltEntity is aimed at the target and the counter resets to 60. Its goal lists are
 * the ones built from AbstractEndermanVariant's goal classes. A GeckoLib controller picks one of
 * five looping animations from the synced attack countdown, the creepy flag and the limb swing.
 */
package com.raldalix.endermenplus.entities;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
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

/** Visits sleepless players; the one mob that fires dream bolts. */
public class DreamlanderEntity extends AbstractEndermanVariant implements IAnimatable {

   /**
    * One factory per mob, handed out by getFactory.
    */
   AnimationFactory factory = new AnimationFactory(this);
   // Ticks until the next bolt; counts down while a target is in sight.
   int boltTime = 60;

   public DreamlanderEntity(EntityType<? extends DreamlanderEntity> entityType, World world) {
      super(entityType, world);
   }

   //ANIMATIONS
   @Override
   public void registerControllers(AnimationData data) {
      data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
   }

   private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
      // The attack countdown wins over movement, so attack animations replace the walk and run
      // animations.
      if (isAttacking() > 0) {
         // Limb swing strictly between -0.15 and 0.15 counts as standing; a value of exactly 0.15
         // chooses the moving animation.
         if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack", true));
         } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack_run", true));
         }
      } else {
         if (event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_idle", true));
         } else {
            // Moving with a target (CREEPY) runs; moving without one walks.
            if (isCreepy()) {
               event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_run", true));
            } else {
               event.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_walk", true));
            }
         }
      }
      // Always CONTINUE, so the controller never stops playing.
      return PlayState.CONTINUE;
   }

   //AI TARGETS
   @Override
   protected void func_184651_r() {
      // Lower numbers come first. The two look goals share priority 8, and the block goals at 10
      // and 11 come last.
      this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
      this.field_70714_bg.func_75776_a(1, new StareGoal(this));
      this.field_70714_bg.func_75776_a(2, new AttackGoal());
      this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
      this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
      this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
      this.field_70714_bg.func_75776_a(10, new PlaceBlockGoal(this));
      this.field_70714_bg.func_75776_a(11, new TakeBlockGoal(this));
      // Targeting order: a staring player first, then whoever hurt it, then matching endermites,
      // with anger reset last.
      this.field_70715_bh.func_75776_a(1, new FindPlayerGoal(this, this::func_233680_b_));
      this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this));
      this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
      this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
   }

   @Override
   protected float func_213348_b(Pose pose, EntitySize size) {
      // 2.4 for every pose, while EntityTypeInit registers a height of 2.9.
      return 2.4F;
   }

   //DREAM BOLTS AT A VISIBLE TARGET
   @Override
   public void func_70030_z() {
      super.func_70030_z();
      LivingEntity target = this.func_70638_az();
      // boltTime drops only while the target is in sight. For example, 60 visible ticks fire one
      // bolt, and hidden ticks do not count.
      if (!this.field_70170_p.field_72995_K && target != null && this.func_70685_l(target) && --this.boltTime <= 0) {
         this.boltTime = 60;
         this.shootBolt(target);
      }
   }

   public void shootBolt(LivingEntity target) {
      // Aimed as the tundraman aims its snowball, from just below its eyes at 1.1 below the
      // target's, but with no lift: the bolt flies straight.
      double y = this.func_226280_cw_() - 0.1D;
      // Example: an eye y of 66.4 gives a y of 66.3, and a target eye y of 65.62 gives d2 = 65.62
      // - 1.1 - 66.3 = -1.78.
      double d1 = target.func_226277_ct_() - this.func_226277_ct_();
      double d2 = target.func_226280_cw_() - 1.1D - y;
      double d3 = target.func_226281_cx_() - this.func_226281_cx_();
      // The bolt gets the raw offset d1, d2, d3 as its direction; it is not normalised here.
      DreamBoltEntity bolt = new DreamBoltEntity(this.field_70170_p, this, d1, d2, d3);
      // Moved after construction to the mob's x and z at the lowered y.
      bolt.func_70107_b(this.func_226277_ct_(), y, this.func_226281_cx_());
      this.field_70170_p.func_217376_c(bolt);
   }

   @Override
   public AnimationFactory getFactory() {
      return this.factory;
   }
}
