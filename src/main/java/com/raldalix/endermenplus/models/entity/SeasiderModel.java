/*
 * Supplies GeckoLib with the seasider's geometry, its animation and a texture chosen by the
 * entity's variant, then adjusts bones after each animation pass. setLivingAnimations reads the
 * public carrying flag and the entity's attack state to hold both arms forward, and turns the head
 * to the look angles carried in the event's entity data. getArm, translateToHand and
 * translateAndRotate let a held item follow the body and right-arm bones by replaying their pivots
 * and rotations onto a matrix stack, and shouldRenderHeldItem lets that item be drawn.
 */
package com.raldalix.endermenplus.models.entity;

import com.raldalix.endermenplus.entities.SeasiderEntity;
import com.raldalix.endermenplus.interfaces.IGeoTranslateRotate;
import com.raldalix.endermenplus.interfaces.IHasGeoArm;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class SeasiderModel extends AnimatedGeoModel implements IHasGeoArm, IGeoTranslateRotate {

	/**
	 * Read by setLivingAnimations on every frame; the model holds one value, not one per entity,
	 * so it must be set before each entity's animation pass.
	 */
	public boolean carrying;
    /**
     * Indexed directly by the entity's variant number, so entry order matters: variant 0 picks the
     * plain texture and 1 to 4 pick the coral textures in the order listed.
     */
    public static final ResourceLocation[] SEASIDER_LOCATIONS = {new ResourceLocation("endermenplus:textures/entities/seasider.png"),
																 new ResourceLocation("endermenplus:textures/entities/seasider_horn_coral.png"),
																 new ResourceLocation("endermenplus:textures/entities/seasider_tube_coral.png"),
																 new ResourceLocation("endermenplus:textures/entities/seasider_bubble_coral.png"),
																 new ResourceLocation("endermenplus:textures/entities/seasider_fire_coral.png")};
	
	@Override
	public ResourceLocation getAnimationFileLocation(Object animatable) {
		return new ResourceLocation("endermenplus", "animations/seasider.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(Object object) {
		return new ResourceLocation("endermenplus", "geo/seasider.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(Object object) {
		// The variant must lie in 0 to 4 to index one of the five textures; any other value
		// throws.
		return SEASIDER_LOCATIONS[((SeasiderEntity)object).getVariant()];
	}

	@Override
	public void setLivingAnimations(IAnimatable entity, Integer uniqueID, AnimationEvent customPredicate) {
		// Runs first so the manual rotations below replace the animated values for this frame.
		super.setLivingAnimations(entity, uniqueID, customPredicate);
		IBone head = this.getAnimationProcessor().getBone("head");
		IBone leftArm = this.getAnimationProcessor().getBone("leftArm");
		IBone rightArm = this.getAnimationProcessor().getBone("rightArm");
		IBone body = this.getAnimationProcessor().getBone("body");
		// The carry pose applies only while a block is carried and isAttacking() is zero or below;
		// both arms tilt 0.5 rad forward with a slight outward splay, and the body is
		// straightened.
		if (carrying && ((SeasiderEntity)entity).isAttacking() <= 0) {
			leftArm.setRotationX(0.5F);
			rightArm.setRotationX(0.5F);
			leftArm.setRotationZ(-0.05F);
			rightArm.setRotationZ(0.05F);
			body.setRotationX(0.0F);
		}
		// Assumes the event holds at least one EntityModelData; get(0) throws on an empty list.
		EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		// With both angles zero the head keeps whatever the animation gave it. 0.017453292 is
		// pi/180, so a pitch of 30 degrees becomes about 0.524 rad.
		if (extraData.headPitch != 0.0F || extraData.netHeadYaw != 0.0F) {
			head.setRotationX(extraData.headPitch * 0.017453292F);
			head.setRotationY(extraData.netHeadYaw * 0.017453292F);
		}
	}

    @Override
    public IBone getArm(HandSide primaryHand) {
        // Both hands map to the right-arm bone, so primaryHand does not change the result.
        return this.getAnimationProcessor().getBone("rightArm");
    }

    @Override
    public void translateToHand(HandSide primaryHand, MatrixStack matrixStack) {
        // Body first, then arm: each call adds onto the stack, so the arm's pivot and rotation are
        // applied inside the body's frame.
        this.translateAndRotate(this.getAnimationProcessor().getBone("body"), matrixStack, false);
        this.translateAndRotate(this.getArm(primaryHand), matrixStack, false);
    }

    @Override
    public void translateAndRotate(IBone bone, MatrixStack matrixStack, boolean reverserotations) {
    	// Pivots are in model pixels, 16 to a block, so a pivot of 24 moves 1.5 blocks. Rotations
    	// then follow about Z, Y and X in that order, each skipped when zero and negated when
    	// reverserotations is set.
    	matrixStack.func_227861_a_(bone.getPivotX()/16, bone.getPivotY()/16, bone.getPivotZ()/16);
    	if (bone.getRotationZ() != 0) matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(reverserotations ? -bone.getRotationZ() : bone.getRotationZ()));
    	if (bone.getRotationY() != 0) matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(reverserotations ? -bone.getRotationY() : bone.getRotationY()));
    	if (bone.getRotationX() != 0) matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(reverserotations ? -bone.getRotationX() : bone.getRotationX()));
    }
    
	@Override
	public boolean shouldRenderHeldItem(LivingEntity toRender) {
		return true;
	}
}
