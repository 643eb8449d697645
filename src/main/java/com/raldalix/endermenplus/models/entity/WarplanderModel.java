/*
 * Supplies GeckoLib with the warplander's geometry and texture, paired with the enderman animation
 * file. After each animation pass, setLivingAnimations holds both arms forward when the public
 * carrying flag is set and the entity is not attacking. It also applies the look angles from the
 * event's entity data to the bone named "jaw".
 */
package com.raldalix.endermenplus.models.entity;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class WarplanderModel extends AnimatedGeoModel {

	/**
	 * Read by setLivingAnimations each frame; one value covers all entities drawn with this model,
	 * so it must be set before each animation pass.
	 */
	public boolean carrying;

	@Override
	public ResourceLocation getAnimationFileLocation(Object animatable) {
		return new ResourceLocation("endermenplus", "animations/enderman.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(Object object) {
		return new ResourceLocation("endermenplus", "geo/warplander_dungeonized.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Object object) {
		return new ResourceLocation("endermenplus", "textures/entities/warplander_dungeonized.png");
	}

	@Override
	public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
		// Runs first so the rotations below replace the animated values for this frame.
		super.setLivingAnimations(entity, uniqueID, customPredicate);
		// The look rotation goes to the bone named "jaw", so the geometry file must contain a bone
		// by that name.
		IBone head = this.getAnimationProcessor().getBone("jaw");
		IBone leftArm = this.getAnimationProcessor().getBone("leftArm");
		IBone rightArm = this.getAnimationProcessor().getBone("rightArm");
		IBone body = this.getAnimationProcessor().getBone("body");
		// The carry pose holds only when isAttacking() is zero or below.
		if (carrying && ((AbstractEndermanVariant)entity).isAttacking() <= 0) {
			leftArm.setRotationX(0.5F);
			rightArm.setRotationX(0.5F);
			leftArm.setRotationZ(-0.05F);
			rightArm.setRotationZ(0.05F);
			body.setRotationX(0.0F);
		}
		// Requires at least one EntityModelData in the event; get(0) throws on an empty list.
		EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		// Zero pitch and zero yaw leave the animated rotation alone; otherwise degrees become
		// radians, so a pitch of 45 gives about 0.785.
		if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
			head.setRotationX(extraData.headPitch * 0.017453292F);
			head.setRotationY(extraData.netHeadYaw * 0.017453292F);
		}
	}
}
