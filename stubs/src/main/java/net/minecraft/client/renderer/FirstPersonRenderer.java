// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.FirstPersonRenderer: plain, hands held items to the item renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class FirstPersonRenderer {
    /**
     * Ignores entity and leftHand; Minecraft passes both on and skips an empty stack.
     */
    public void func_228397_a_(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, boolean leftHand, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        Minecraft.func_71410_x().func_175599_af().func_229110_a_(stack, transformType, packedLight, OverlayTexture.field_229196_a_, matrixStack, buffer);
    }
}
