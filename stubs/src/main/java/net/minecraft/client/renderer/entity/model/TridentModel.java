// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.entity.model.TridentModel: plain, one part, nothing drawn.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

public class TridentModel extends Model {
    public static final ResourceLocation field_203085_a = new ResourceLocation("textures/entity/trident.png");
    private final ModelRenderer pole;

    public TridentModel() {
        super(RenderType::func_228634_a_);
        // This stub keeps only the pole; the game's model also adds spike boxes and a 32 by 32
        // texture.
        pole = new ModelRenderer(this, 0, 6);
        pole.func_228301_a_(-0.5F, 2.0F, -0.5F, 1.0F, 25.0F, 1.0F, 0.0F);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        pole.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
