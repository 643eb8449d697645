/*
 * Draws the items an enderman variant holds, one per hand, placed at the geo model's hand
 * positions. render decides which held stack belongs on each side from the entity's reported arm.
 * renderArmWithItem then moves, rotates and offsets the matrix for that hand and passes the stack
 * to the game's held-item renderer. Each hand's transforms sit inside their own push and pop, so
 * they never reach the other hand or later layers.
 */
package com.raldalix.endermenplus.renderers.layers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.interfaces.IHasGeoArm;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

@OnlyIn(Dist.CLIENT)
public class EndermanHeldItemLayer extends GeoLayerRenderer<AbstractEndermanVariant> {

    /**
     * Offset along the last translation axis. The special-cased item moves by -1.25 times this
     * value instead.
     */
    public double height;

    public EndermanHeldItemLayer(IGeoRenderer<AbstractEndermanVariant> entityRendererIn, double height) {
        super(entityRendererIn);
        this.height = height;
    }

    /**
     * A hand whose stack is empty is skipped entirely, so nothing is pushed or drawn for it.
     */
    private void renderArmWithItem(LivingEntity entity, ItemStack itemStack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        if (!itemStack.func_190926_b()) {
            // The layer's model must implement IHasGeoArm, or the cast below throws
            // ClassCastException. translateToHand then moves the matrix to the given side's hand.
            matrixStack.func_227860_a_();

            ((IHasGeoArm) this.getEntityModel()).translateToHand(handSide, matrixStack);

            // Bows are rotated and offset differently from other held items
            if (itemStack.func_77973_b() == Items.field_151031_f) {
                // The special-cased item turns -270 degrees about the first axis and every other
                // item turns -90. Both then turn 180 about the second axis.
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-270));
            } else {
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90));
            }

            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));

            // flag is true only for the left hand. It selects a +0.1 sideways shift instead of
            // -0.1 and tells the item renderer which hand it is drawing.
            boolean flag = handSide == HandSide.LEFT;

            if (itemStack.func_77973_b() == Items.field_151031_f) {
                // Example with height 1.0: the special item in the right hand moves by (-0.1, 0,
                // -1.25), while any other item in the left hand moves by (0.1, 0, 1.0).
                matrixStack.func_227861_a_((!flag ? -0.1 : 0.1), 0, -this.height*1.25);
            } else {
                matrixStack.func_227861_a_((!flag ? -0.1 : 0.1), 0, this.height);
            }

            // The fully transformed matrix goes to the game's held-item renderer. The pop
            // afterwards lets the next hand start from the layer's base matrix.
            Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, itemStack, transformType, flag, matrixStack, buffer, packedLight);
            matrixStack.func_227865_b_();
        }
    }

    @Override
    public void render(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, AbstractEndermanVariant entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // When the reported arm is RIGHT, the func_184614_ca stack goes to the right hand and the
        // func_184592_cb stack to the left; otherwise the two swap sides.
        boolean flag = entitylivingbaseIn.func_184591_cq() == HandSide.RIGHT;
        ItemStack itemstack = flag ? entitylivingbaseIn.func_184592_cb() : entitylivingbaseIn.func_184614_ca();
        ItemStack itemstack1 = flag ? entitylivingbaseIn.func_184614_ca() : entitylivingbaseIn.func_184592_cb();

        // The outer push runs only if at least one hand holds something, and each call below still
        // skips its own empty hand.
        if (!itemstack.func_190926_b() || !itemstack1.func_190926_b()) {
            matrixStackIn.func_227860_a_();

            renderArmWithItem(entitylivingbaseIn, itemstack1, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HandSide.RIGHT, matrixStackIn, bufferIn, packedLightIn);
            renderArmWithItem(entitylivingbaseIn, itemstack, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HandSide.LEFT, matrixStackIn, bufferIn, packedLightIn);

            matrixStackIn.func_227865_b_();
        }
    }
}
