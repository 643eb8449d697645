// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.ItemRenderer: plain, keeps drawn stacks and hands each to its item's stack renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public final List<ItemStack> drawn = new ArrayList<>(); // stand-in only

    public void func_229110_a_(ItemStack stack, ItemCameraTransforms.TransformType transformType, int packedLight, int packedOverlay, MatrixStack matrixStack, IRenderTypeBuffer buffer) {
        if (stack.func_190926_b()) return;
        drawn.add(stack);
        // The game calls the stack renderer only for built-in models and otherwise draws the baked
        // model; this stub always calls it.
        stack.func_77973_b().getItemStackTileEntityRenderer().func_239207_a_(stack, transformType, matrixStack, buffer, packedLight, packedOverlay);
    }

    public static IVertexBuilder func_239391_c_(IRenderTypeBuffer buffer, RenderType type, boolean isItem, boolean glint) {
        return buffer.getBuffer(type);
    }
}
