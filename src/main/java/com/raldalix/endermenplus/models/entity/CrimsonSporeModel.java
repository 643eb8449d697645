/*
 * GeckoLib model for the crimson spore that only names its animation, geometry and texture
 * resources in the endermenplus namespace. The library drives every bone from those files.
 */
package com.raldalix.endermenplus.models.entity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CrimsonSporeModel extends AnimatedGeoModel {

    @Override
    public ResourceLocation getAnimationFileLocation(Object entity) {
        return new ResourceLocation("endermenplus", "animations/crimson_spore.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(Object entity) {
        return new ResourceLocation("endermenplus", "geo/crimson_spore.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(Object entity) {
        return new ResourceLocation("endermenplus", "textures/entities/crimson_spore.png");
    }

    @Override
    public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
        // Only delegates to super, so no bone is posed by hand here and the animation file alone
        // decides each frame.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
