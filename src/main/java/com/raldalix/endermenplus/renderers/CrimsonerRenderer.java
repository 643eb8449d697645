/*
 * Draws the crimsoner through GeckoLib with a CrimsonerModel, adding a held-block layer and an eye
 * layer. render copies whether a block is carried into the model's carrying flag before drawing,
 * and the generic entity entry point is routed through it. applyRotations scales the whole model
 * by the entity's age value before the usual rotations. The render type is built from the entity's
 * own texture.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.entities.CrimsonerEntity;
import com.raldalix.endermenplus.models.entity.CrimsonerModel;
import com.raldalix.endermenplus.renderers.layers.EndermanHeldBlockLayer;
import com.raldalix.endermenplus.renderers.layers.GeoEyeLayer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class CrimsonerRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {

	public CrimsonerRenderer(EntityRendererManager renderManager) {
		super(renderManager, new CrimsonerModel());
		this.addLayer(new EndermanHeldBlockLayer(this, 1.1D));
		// Layers are added in this order: held block first, then the eyes.
		this.addLayer(new GeoEyeLayer<AbstractEndermanVariant>(this, new ResourceLocation("endermenplus:textures/entities/crimsoner_eyes.png")));
	}

	@Override
	public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Builds the type from getTextureLocation for this entity, not from the textureLocation
		// argument.
		return RenderType.func_228644_e_(getTextureLocation(animatable));
	}

	@Override
	protected void applyRotations(AbstractEndermanVariant entityLiving, MatrixStack matrixStackIn, float ageInTicks,
			float rotationYaw, float partialTicks) {
		// Uniform scale by getAge() on all three axes: an age of 0.5 draws the crimsoner at half
		// size, and 1 at full size. It is pushed before the base rotations, so everything drawn
		// afterwards is scaled. The entity must be a CrimsonerEntity for the casts to hold.
		matrixStackIn.func_227862_a_(((CrimsonerEntity)entityLiving).getAge(), ((CrimsonerEntity)entityLiving).getAge(), ((CrimsonerEntity)entityLiving).getAge());
		super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
	}

	@Override
	public void render(AbstractEndermanVariant entity, float entityYaw, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer bufferIn, int packedLightIn) {
		BlockState carriedBlock = entity.getCarriedBlock();
		// This cast holds because the constructor always passes a CrimsonerModel.
		CrimsonerModel model = ((CrimsonerModel) this.getGeoModelProvider());
		// Must be set before super.render, whose animation pass reads it; the shared model gets a
		// fresh value on each entity's render.
		model.carrying = carriedBlock != null;
		super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
	}
	
	@Override
	public void func_225623_a_(Entity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLightIn) {
		// Sends the generic entry point through the typed render so the carrying flag is always
		// updated; a non-AbstractEndermanVariant entity would fail the cast.
		this.render((AbstractEndermanVariant)entity, entityYaw, partialTicks, stack, buffer, packedLightIn);
	}
}
