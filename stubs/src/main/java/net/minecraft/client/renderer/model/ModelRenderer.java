// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.model.ModelRenderer: plain, keeps its pose; boxes are not drawn.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ModelRenderer {
    public float field_78800_c, field_78797_d, field_78798_e; // rotation point
    public float field_78795_f, field_78796_g; // rotation angles

    public ModelRenderer(Model model, int textureOffsetX, int textureOffsetY) {
    }

    /**
     * This stub drops boxes and its render draws nothing; the game's ModelRenderer keeps and draws
     * them.
     */
    public void func_228301_a_(float x, float y, float z, float width, float height, float depth, float grow) {
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        matrixStack.func_227860_a_();
        matrixStack.func_227865_b_();
    }
}
