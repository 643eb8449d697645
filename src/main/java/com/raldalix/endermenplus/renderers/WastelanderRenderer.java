/*
 * Draws the wastelander through a GeckoLib geo renderer, with a held-block layer and an
 * eye-texture layer on top of the model. On each frame, render copies whether a block is carried
 * into the model's carrying flag and then hands off to the base renderer. The base renderer walks
 * the bones through renderRecursively, where the main hand item is drawn at the right hand bone
 * before that bone itself is drawn. The Entity-typed entry point only casts and forwards to the
 * typed render.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.models.entity.WastelanderModel;
import com.raldalix.endermenplus.renderers.layers.EndermanHeldBlockLayer;
import com.raldalix.endermenplus.renderers.layers.GeoEyeLayer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class WastelanderRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {
	public WastelanderRenderer(EntityRendererManager renderManager){
		super(renderManager, new WastelanderModel());
		// The 1.1 becomes the layer's height, the vertical offset at which the carried block is
		// placed.
		this.addLayer(new EndermanHeldBlockLayer(this, 1.1));
		this.addLayer(new GeoEyeLayer<>(this, (new ResourceLocation("endermenplus:textures/entities/wastelander_eyes.png"))));
	}

	@Override
	public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// The texture comes from getTextureLocation on the entity, so the textureLocation argument
		// and the other parameters have no effect here.
		return RenderType.func_228644_e_(this.getTextureLocation(animatable));
	}

	@Override
	public void render(AbstractEndermanVariant entity, float entityYaw, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer bufferIn, int packedLightIn) {
		BlockState blockstate = entity.getCarriedBlock();
		WastelanderModel endermanmodel = (WastelanderModel)this.getGeoModelProvider();
		// One model instance serves every entity this renderer draws, so the flag is set again on
		// each frame, and it must be set before super.render reads the model.
		endermanmodel.carrying = (blockstate != null);
		super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
	}
	
	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		
		// Draw the main hand item attached to the right hand bone
		if(bone.getName().equals("rightHand")) {
			
			stack.func_227860_a_();
			
			stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75F));
			stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0F));
			stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0F));
			
			stack.func_227861_a_(0.4D, 0.4D, 0.8D);
			
			float scale = 1.0F;
			stack.func_227862_a_(scale, scale, scale);
			
			// The item goes into rtb, the buffer source held by the base renderer, not into the
			// single bufferIn builder.
			Minecraft.func_71410_x().func_175599_af().func_229110_a_(mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
			
			stack.func_227865_b_();
			
			// The remaining bone geometry is drawn into a builder fetched fresh from rtb for
			// whTexture, because the item draw has just used that same buffer source.
			bufferIn = this.rtb.getBuffer(RenderType.func_228644_e_(whTexture));
		}

		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}
	
	
	@Override
	public void func_225623_a_(Entity entity, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int packedLightIn) {
		// An entity passed here that is not an AbstractEndermanVariant makes this cast throw
		// ClassCastException.
		this.render((AbstractEndermanVariant)entity, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}
}
