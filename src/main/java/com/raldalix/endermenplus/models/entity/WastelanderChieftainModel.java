/*
 * Supplies GeckoLib with the chieftain's animation, geometry and texture locations. After each
 * animation pass it turns the head bone to follow where the entity is looking.
 */
package com.raldalix.endermenplus.models.entity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

/**
 * GeckoLib model for the wastelander chieftain; its renderer sets no carrying flag, so only the head turns.
 */
public class WastelanderChieftainModel extends AnimatedGeoModel {

    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        // The chieftain has its own animation file rather than the shared enderman one. Its bone
        // names must therefore match its own geo file.
        return new ResourceLocation("endermenplus", "animations/wastelander_chieftain.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("endermenplus", "geo/wastelander_chieftain.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("endermenplus", "textures/entities/wastelander_chieftain.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        // super must run first because it applies the keyframes. The head angles set below then
        // override the animated head for this frame only.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
        IBone head = this.getAnimationProcessor().getBone("head");
        // Takes the first EntityModelData in the event. get(0) throws if the list is empty, so the
        // renderer must supply one.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        // Zero angles keep the animated head; otherwise degrees become radians.
        if (extraData.headPitch != 0f || extraData.netHeadYaw != 0f) {
            // Degrees are converted to radians by multiplying by pi/180. For example, a pitch of
            // 30 becomes 30 × 0.017453292 ≈ 0.5236.
            head.setRotationX(extraData.headPitch * 0.017453292F);
            head.setRotationY(extraData.netHeadYaw * 0.017453292F);
        }
    }
}
