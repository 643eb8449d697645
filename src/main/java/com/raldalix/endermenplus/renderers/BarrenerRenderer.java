/*
 * Draws the barrener through GeckoLib with a BarrenerModel, adding a held-block layer and an eye
 * layer. Before each draw, render copies whether the entity carries a block into the model's
 * carrying flag, which the model reads during its animation pass. The generic entity render entry
 * point is routed through that same method, and the render type is built from the entity's own
 * texture.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.models.entity.BarrenerModel;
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

public class BarrenerRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {

	public BarrenerRenderer(EntityRendererManager renderManager) {
		super(renderManager, new BarrenerModel());
		// Layers are added in this order: the held block first, then the eye texture.
		this.addLayer(new EndermanHeldBlockLayer(this, 1.1D));
		this.addLayer(new GeoEyeLayer<AbstractEndermanVariant>(this, new ResourceLocation("endermenplus", "textures/entities/barrener_eyes.png")));
	}

	@Override
	public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Builds the type from getTextureLocation for this entity rather than the textureLocation
		// argument.
		return RenderType.func_228644_e_(getTextureLocation(animatable));
	}

	@Override
	public void render(AbstractEndermanVariant entity, float entityYaw, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer bufferIn, int packedLightIn) {
		BlockState carriedBlock = entity.getCarriedBlock();
		// This cast holds because the constructor always passes a BarrenerModel.
		BarrenerModel model = ((BarrenerModel) this.getGeoModelProvider());
		// Set before super.render because the animation pass inside it reads carrying; one model
		// serves every entity this renderer draws, so the flag is rewritten on each call.
		model.carrying = carriedBlock != null;
		super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
	}
	
	@Override
	public void func_225623_a_(Entity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLightIn) {
		// Routes the generic entry point into the typed render so the carrying update always runs;
		// the entity must be an AbstractEndermanVariant or the cast throws.
		this.render((AbstractEndermanVariant)entity, entityYaw, partialTicks, stack, buffer, packedLightIn);
	}
}
