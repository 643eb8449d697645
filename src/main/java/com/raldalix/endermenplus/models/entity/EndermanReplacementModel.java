/*
 * A GeckoLib model that points to one animation, geometry and texture file in the endermenplus
 * namespace. After the animation pass, it overrides bones by hand. The arms and body get a fixed
 * pose when carrying is set and the entity is not attacking. The head angles go onto the jaw bone.
 */
package com.raldalix.endermenplus.models.entity;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class EndermanReplacementModel extends AnimatedGeoModel {
    public boolean carrying;

    public ResourceLocation getAnimationFileLocation(Object object) {
        return new ResourceLocation("endermenplus", "animations/enderman.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object o) {
        return new ResourceLocation("endermenplus", "geo/enderman.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object object) {
        return new ResourceLocation("endermenplus", "textures/entities/enderman.png");
    }


    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("jaw");
        IBone leftArm = this.getAnimationProcessor().getBone("leftArm");
        IBone rightArm = this.getAnimationProcessor().getBone("rightArm");
        IBone body = this.getAnimationProcessor().getBone("body");
        // The entity must be an AbstractEndermanVariant, or this cast fails. The arm pitch of 0.5
        // rad is about 28.6°.
        if (this.carrying && ((AbstractEndermanVariant)entity).isAttacking() <= 0) {
            leftArm.setRotationX(0.5F);
            rightArm.setRotationX(0.5F);
            leftArm.setRotationZ(-0.05F);
            rightArm.setRotationZ(0.05F);
            body.setRotationX(0F);
        }

        // Takes the first EntityModelData entry, so the event must carry at least one.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);

        // When both angles are 0 the animated jaw rotation is kept. Otherwise degrees become
        // radians: a pitch of 90 gives π/2, about 1.571.
        if (!(extraData.headPitch == 0.0F) || !(extraData.netHeadYaw == 0.0F)) {
            head.setRotationX(extraData.headPitch * ((float)Math.PI / 180F));
            head.setRotationY(extraData.netHeadYaw * ((float)Math.PI / 180F));
        }
    }
}
