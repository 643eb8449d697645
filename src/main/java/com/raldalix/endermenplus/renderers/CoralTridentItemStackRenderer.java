/*
 * Draws the coral trident item with the vanilla trident model and a coral texture, adding
 * enchantment glint when the stack has the effect flag. Stacks holding any other item draw
 * nothing.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.init.ItemInit;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.model.TridentModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CoralTridentItemStackRenderer extends ItemStackTileEntityRenderer {

	/**
	 * One model instance is reused for every stack this renderer draws.
	 */
	private final TridentModel coralTridentModel = new TridentModel();
	
	@Override
	public void func_239207_a_(ItemStack itemStack, ItemCameraTransforms.TransformType transformType, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, int packedOverlay) {
		Item item = itemStack.func_77973_b();
		// Any other item falls through and draws nothing.
		if (item == ItemInit.CORAL_TRIDENT.get()) {
			// Push and pop bracket the flip so it does not leak into later rendering.
			matrixStack.func_227860_a_();
			// Scaling by (1, -1, -1) flips Y and Z, which equals a 180-degree turn about the X
			// axis.
			matrixStack.func_227862_a_(1.0F, -1.0F, -1.0F);
			// Wraps the trident render type for the coral texture, adding glint only when the
			// stack reports the effect flag.
			IVertexBuilder ivertexbuilder = ItemRenderer.func_239391_c_(buffer, this.coralTridentModel.func_228282_a_(new ResourceLocation("endermenplus:textures/items/coral_trident_entity.png")), false, itemStack.func_77962_s());
			// Colour and alpha of 1.0 draw the texture unchanged.
			this.coralTridentModel.func_225598_a_(matrixStack, ivertexbuilder, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
			matrixStack.func_227865_b_();
		}
	}
}
