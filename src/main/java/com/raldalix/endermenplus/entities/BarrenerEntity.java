/*
 * Defines an enderman-like monster that plays GeckoLib animations. registerControllers installs
 * one controller whose predicate picks a looping animation each time it is evaluated, based on
 * attack state, limb swing and the creepy flag. func_184651_r fills the goal and target selectors,
 * and createAttributes supplies the attribute builder that EndermenPlus registers during common
 * setup.
 */
package com.raldalix.endermenplus.entities;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.ResetAngerGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BarrenerEntity extends AbstractEndermanVariant implements IAnimatable
{
    /**
     * Each entity has its own factory, returned by getFactory, so GeckoLib keeps animation state
     * per entity.
     */
    AnimationFactory factory = new AnimationFactory(this);

    public BarrenerEntity(EntityType<? extends BarrenerEntity> entityType, World world)
    {
        super(entityType, world);
    }

    @Override
    public void registerControllers(AnimationData animationData)
    {
        // The 5.0f is GeckoLib's transition length, so switching between animations blends over
        // five ticks rather than snapping.
        animationData.addAnimationController(new AnimationController<>(this, "controller", 5.0f, this::predicate));
    }

    /**
     * Attack state is checked first; a limb swing strictly between -0.15 and 0.15 counts as
     * standing. Example: attacking with swing 0.1 gives enderman_attack, and with 0.3 gives
     * enderman_attack_run; not attacking with swing 0.3 gives enderman_run if creepy and
     * enderman_walk if not. CONTINUE is returned in every case, so the controller never stops.
     */
    private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> animationEvent)
    {
        if(this.isAttacking() > 0)
        {
            if (animationEvent.getLimbSwingAmount() > -0.15F && animationEvent.getLimbSwingAmount() < 0.15F)
            {
                animationEvent.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack", true));
            }
            else
            {
                animationEvent.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_attack_run", true));
            }
        }
        else if (animationEvent.getLimbSwingAmount() > -0.15F && animationEvent.getLimbSwingAmount() < 0.15F)
        {
            animationEvent.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_idle", true));
        }
        else if(this.isCreepy())
        {
            animationEvent.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_run", true));
        }
        else
        {
            animationEvent.getController().setAnimation(new AnimationBuilder().addAnimation("enderman_walk", true));
        }
        return PlayState.CONTINUE;
    }

    /**
     * Lower numbers take priority in each selector. Two target goals share priority 1:
     * FindPlayerGoal and the plain nearest-player target.
     */
    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.field_70714_bg.func_75776_a(1, new StareGoal(this));
        this.field_70714_bg.func_75776_a(2, new AbstractEndermanVariant.AttackGoal());
        this.field_70714_bg.func_75776_a(7, new WaterAvoidingRandomWalkingGoal(this, 1.0D, 0.0F));
        this.field_70714_bg.func_75776_a(8, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(this));
        this.field_70714_bg.func_75776_a(10, new PlaceBlockGoal(this));
        this.field_70714_bg.func_75776_a(11, new TakeBlockGoal(this));

        this.field_70715_bh.func_75776_a(1, new FindPlayerGoal(this, this::func_233680_b_));
        this.field_70715_bh.func_75776_a(2, new HurtByTargetGoal(this, new Class[0]));
        // Endermites are picked up by a check every 10 ticks that requires sight but not
        // reachability, filtered by ENDERMITE_SELECTOR.
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, EndermiteEntity.class, 10, true, false, ENDERMITE_SELECTOR));
        this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
        this.field_70715_bh.func_75776_a(4, new ResetAngerGoal<>(this, false));
    }

    /**
     * Starts from the monster defaults and overrides five attributes; EndermenPlus finishes the
     * builder with func_233813_a_.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MonsterEntity.func_234295_eP_()
                .func_233815_a_(Attributes.field_233824_g_, 1.75D)
                .func_233815_a_(Attributes.field_233818_a_, 40.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.30000001192092896D)
                .func_233815_a_(Attributes.field_233823_f_, 7.0D)
                .func_233815_a_(Attributes.field_233819_b_, 24.0D);
    }

    @Override
    protected float func_213348_b(Pose p_213348_1_, EntitySize p_213348_2_) {
        // Both parameters are ignored, so every pose and size gets the same 2.4F.
        return 2.4F;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
