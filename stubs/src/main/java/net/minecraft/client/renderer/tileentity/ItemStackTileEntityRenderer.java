// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer: plain, the default draws nothing.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class ItemStackTileEntityRenderer {
    public static final ItemStackTileEntityRenderer field_228720_a_ = new ItemStackTileEntityRenderer();

    /**
     * The game's default draws chests, shields, tridents and the like; this stub draws nothing.
     */
    public void func_239207_a_(ItemStack stack, ItemCameraTransforms.TransformType transformType, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, int packedOverlay) {
    }
}
