package com.raldalix.endermenplus.models.entity;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

/**
 * GeckoLib model for the fortresser; it shares the enderman animation file, like the warplander.
 */
public class FortresserModel extends AnimatedGeoModel {

    /**
     * Set by the renderer before each draw; when true and not attacking, the arms take the carry pose.
     */
    public boolean carrying;

    /**
     * The fortresser borrows the enderman animation file, so its bone names must match that file.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("endermenplus", "animations/enderman.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("endermenplus", "geo/fortresser.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("endermenplus", "textures/entities/fortresser.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        // In this model the head bone is "jaw", not "head" as in the wastelander models, and the
        // head rotation below turns it.
        IBone head = this.getAnimationProcessor().getBone("jaw");
        // The carry pose runs after super, so it replaces the animated arms unless attacking.
        if (carrying && ((AbstractEndermanVariant) entity).isAttacking() <= 0) {
            IBone leftArm = this.getAnimationProcessor().getBone("leftArm");
            IBone rightArm = this.getAnimationProcessor().getBone("rightArm");
            // Both arms pitch forward by 0.5 radians, and the Z tilts below mirror each other at
            // ±0.05.
            leftArm.setRotationX(0.5f);
            rightArm.setRotationX(0.5f);
            leftArm.setRotationZ(-0.05f);
            rightArm.setRotationZ(0.05f);
            // The body is straightened so that only the arms hold the pose.
            this.getAnimationProcessor().getBone("body").setRotationX(0f);
        }
        // This assumes the event carries an EntityModelData; get(0) throws on an empty list.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Zero angles keep the animated head; otherwise degrees become radians.
        if (extraData.headPitch != 0f || extraData.netHeadYaw != 0f) {
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }
    }
}
