/*
 * GeckoLib model for the Grasslander that shares the enderman animation file and supplies its own
 * geometry and texture. Each frame, after the library animates the bones, it overrides the arm and
 * body rotations with a fixed carrying pose while the carrying flag is set and the entity is not
 * attacking. It then aims the jaw bone by the entity's look angles.
 */
package com.raldalix.endermenplus.models.entity;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class GrasslanderModel extends AnimatedGeoModel {

    /**
     * Read every frame; the carrying pose also needs isAttacking() to be at or below zero.
     */
    public boolean carrying;

    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("endermenplus", "animations/enderman.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("endermenplus", "geo/grasslander.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("endermenplus", "textures/entities/grasslander.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("jaw");
        IBone leftArm = this.getAnimationProcessor().getBone("leftArm");
        IBone rightArm = this.getAnimationProcessor().getBone("rightArm");
        IBone body = this.getAnimationProcessor().getBone("body");

        // These values follow super, so they replace the animated rotations on these axes; 0.5 rad
        // is about 28.6 degrees, and the Z tilts of -0.05 and 0.05 mirror each other.
        if (carrying && ((AbstractEndermanVariant)entity).isAttacking() <= 0){
            leftArm.setRotationX(0.5f);
            rightArm.setRotationX(0.5f);
            leftArm.setRotationZ(-0.05f);
            rightArm.setRotationZ(0.05f);
            body.setRotationX(0f);
        }

        // The event must carry an EntityModelData, as get(0) throws on an empty list.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Both angles at zero leave the jaw as animated.
        if (extraData.headPitch != 0f || extraData.netHeadYaw != 0f) {
            // pi/180 turns degrees into radians; a yaw of 30 gives about 0.524.
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }


    }
}
