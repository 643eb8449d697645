/*
 * Draws the dreamlander through GeckoLib with a DreamlanderModel, adding a held-block layer and an
 * eye layer. Before each draw, render stores whether the entity carries a block in the model's
 * carrying flag, which the model's animation pass reads. The generic entity entry point forwards
 * into that method, and the render type uses the entity's own texture.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.models.entity.DreamlanderModel;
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

public class DreamlanderRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {

	public DreamlanderRenderer(EntityRendererManager renderManager) {
		super(renderManager, new DreamlanderModel());
		this.addLayer(new EndermanHeldBlockLayer(this, 1.1D));
		// Layers are added in this order: the held block, then the eye texture.
		this.addLayer(new GeoEyeLayer<AbstractEndermanVariant>(this, new ResourceLocation("endermenplus", "textures/entities/dreamlander_eyes.png")));
	}

	@Override
	public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Uses getTextureLocation for this entity instead of the textureLocation argument.
		return RenderType.func_228644_e_(getTextureLocation(animatable));
	}

	@Override
	public void render(AbstractEndermanVariant entity, float entityYaw, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer bufferIn, int packedLightIn) {
		BlockState carriedBlock = entity.getCarriedBlock();
		// This cast holds because the constructor always passes a DreamlanderModel.
		DreamlanderModel model = ((DreamlanderModel) this.getGeoModelProvider());
		// Set before super.render because the animation pass reads it, and rewritten per call
		// since one model serves every entity drawn here.
		model.carrying = carriedBlock != null;
		super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
	}
	
	@Override
	public void func_225623_a_(Entity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLightIn) {
		// Forwards the generic entry point into the typed render so the carrying update runs; the
		// cast requires an AbstractEndermanVariant.
		this.render((AbstractEndermanVariant)entity, entityYaw, partialTicks, stack, buffer, packedLightIn);
	}
}
