/*
 * Supplies GeckoLib with the tundraman's fixed geometry, animation and texture, and corrects bones
 * after each animation pass. setLivingAnimations poses both arms forward when the public carrying
 * flag is set and the entity is neither summoning nor attacking. It also turns the head to the
 * look angles from the event's entity data.
 */
package com.raldalix.endermenplus.models.entity;

import com.raldalix.endermenplus.entities.TundramanEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class TundramanModel extends AnimatedGeoModel {

	/**
	 * Read by setLivingAnimations each frame; one value serves every entity drawn with this model,
	 * so it must be set before each animation pass.
	 */
	public boolean carrying;
	
	@Override
	public ResourceLocation getAnimationFileLocation(Object animatable) {
		return new ResourceLocation("endermenplus", "animations/tundraman.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(Object object) {
		return new ResourceLocation("endermenplus", "geo/tundraman.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Object object) {
		return new ResourceLocation("endermenplus", "textures/entities/tundraman.png");
	}

	@Override
	public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
		// Runs first so the rotations below override the animated values for this frame.
		super.setLivingAnimations(entity, uniqueID, customPredicate);
		IBone head = this.getAnimationProcessor().getBone("head");
		IBone leftArm = this.getAnimationProcessor().getBone("leftArm");
		IBone rightArm = this.getAnimationProcessor().getBone("rightArm");
		IBone body = this.getAnimationProcessor().getBone("body");
		// Summon time and attack value must both be zero or below; during either action the
		// animation's own arm pose is left as it is.
		if (carrying && ((TundramanEntity)entity).getSummonTime() <= 0 && ((TundramanEntity)entity).isAttacking() <= 0) {
			leftArm.setRotationX(0.5F);
			rightArm.setRotationX(0.5F);
			leftArm.setRotationZ(-0.05F);
			rightArm.setRotationZ(0.05F);
			body.setRotationX(0.0F);
		}
		// get(0) requires at least one EntityModelData in the event, or it throws.
		EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		// When both angles are zero the animated head rotation stays. Degrees become radians
		// through pi/180, so a yaw of 90 gives about 1.571.
		if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
			head.setRotationX(extraData.headPitch * 0.017453292F);
			head.setRotationY(extraData.netHeadYaw * 0.017453292F);
		}
	}
	
	
}
