/*
 * Supplies GeckoLib with the underman's fixed geometry, animation and texture. After each
 * animation pass, setLivingAnimations sets a forward-held arm pose when the public carrying flag
 * is on and the entity is not attacking. The head is given no look rotation here.
 */
package com.raldalix.endermenplus.models.entity;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class UndermanModel extends AnimatedGeoModel {

	/**
	 * Read by setLivingAnimations each frame and shared by every entity drawn with this model, so
	 * it must be set before each animation pass.
	 */
	public boolean carrying;

	@Override
	public ResourceLocation getAnimationFileLocation(Object animatable) {
		return new ResourceLocation("endermenplus", "animations/underman.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(Object object) {
		return new ResourceLocation("endermenplus", "geo/underman.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Object object) {
		return new ResourceLocation("endermenplus", "textures/entities/underman.png");
	}

	@Override
	public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
		// Called before the manual arm pose so that pose replaces the animated values instead of
		// being overwritten.
		super.setLivingAnimations(entity, uniqueID, customPredicate);
		IBone leftArm = this.getAnimationProcessor().getBone("leftArm");
		IBone rightArm = this.getAnimationProcessor().getBone("rightArm");
		IBone body = this.getAnimationProcessor().getBone("body");
		// Applies only when isAttacking() is zero or below; arms tilt 0.5 rad forward with a
		// slight outward splay and the body is straightened.
		if (carrying && ((AbstractEndermanVariant)entity).isAttacking() <= 0) {
			leftArm.setRotationX(0.5F);
			rightArm.setRotationX(0.5F);
			leftArm.setRotationZ(-0.05F);
			rightArm.setRotationZ(0.05F);
			body.setRotationX(0.0F);
		}
		EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
	}
}
