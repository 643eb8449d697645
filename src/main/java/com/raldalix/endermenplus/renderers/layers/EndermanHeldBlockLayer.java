/*
 * Draws the block that an enderman variant carries, placed in front of its body, but only while
 * isAttacking() is at or below zero. Marshlander and tundraman entities must also have a summon
 * time at or below zero, while every other variant needs only the attack check. A null carried
 * block draws nothing. All three branches apply the same transform sequence between one opening
 * and one closing stack call, so only their conditions differ.
 */
package com.raldalix.endermenplus.renderers.layers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.entities.MarshlanderEntity;
import com.raldalix.endermenplus.entities.TundramanEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@OnlyIn(Dist.CLIENT)
public class EndermanHeldBlockLayer extends GeoLayerRenderer<AbstractEndermanVariant> {

	/**
	 * This is the vertical offset for the block and is read on every render; WastelanderRenderer
	 * passes 1.1.
	 */
	public double height;
	
	public EndermanHeldBlockLayer(IGeoRenderer<AbstractEndermanVariant> entityRendererIn, double height) {
		super(entityRendererIn);
		this.height = height;
	}
	
	@Override
	public void render(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn,
			AbstractEndermanVariant entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch) {
		
		BlockState blockstate = entitylivingbaseIn.getCarriedBlock();
		if (blockstate != null && entitylivingbaseIn instanceof MarshlanderEntity && entitylivingbaseIn.isAttacking() <= 0 && ((MarshlanderEntity)entitylivingbaseIn).getSummonTime() <= 0) {
			matrixStackIn.func_227860_a_();
			// The block is first lifted by height and shifted -0.75 along z, and the rotations
			// that follow turn it about that point.
			matrixStackIn.func_227861_a_(0.0D, height, -0.75D);
			matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(20F));
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(45F));
			matrixStackIn.func_227861_a_(0.25D, 0.2875D, 0.25D);
			// Scaling by -0.5 on x and y halves the block's size, and because two axes are negated
			// this equals a 180 degree turn about z rather than a mirror image.
			matrixStackIn.func_227862_a_(-0.5F, -0.5F, 0.5F);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			
			// The block is drawn with the entity's own packed light, so it is lit the same way as
			// the body.
			Minecraft.func_71410_x().func_175602_ab().func_228791_a_(blockstate, matrixStackIn, bufferIn, packedLightIn, OverlayTexture.field_229196_a_);
			matrixStackIn.func_227865_b_();
		} else if(blockstate != null && entitylivingbaseIn instanceof TundramanEntity && entitylivingbaseIn.isAttacking() <= 0 && ((TundramanEntity)entitylivingbaseIn).getSummonTime() <= 0) {
			matrixStackIn.func_227860_a_();
			matrixStackIn.func_227861_a_(0.0D, height, -0.75D);
			matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(20F));
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(45F));
			matrixStackIn.func_227861_a_(0.25D, 0.2875D, 0.25D);
			matrixStackIn.func_227862_a_(-0.5F, -0.5F, 0.5F);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			
			Minecraft.func_71410_x().func_175602_ab().func_228791_a_(blockstate, matrixStackIn, bufferIn, packedLightIn, OverlayTexture.field_229196_a_);
			matrixStackIn.func_227865_b_();
		} else if(!(entitylivingbaseIn instanceof MarshlanderEntity) && !(entitylivingbaseIn instanceof TundramanEntity) && blockstate != null && entitylivingbaseIn.isAttacking() <= 0) {
			matrixStackIn.func_227860_a_();
			matrixStackIn.func_227861_a_(0.0D, height, -0.75D);
			matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(20F));
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(45F));
			matrixStackIn.func_227861_a_(0.25D, 0.2875D, 0.25D);
			matrixStackIn.func_227862_a_(-0.5F, -0.5F, 0.5F);
			matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90.0F));
			
			Minecraft.func_71410_x().func_175602_ab().func_228791_a_(blockstate, matrixStackIn, bufferIn, packedLightIn, OverlayTexture.field_229196_a_);
			matrixStackIn.func_227865_b_();
		}
	}
}
