/*
 * Hand-built model with a single part, head, drawn through the render type passed to super. The
 * constructor stores the texture size and builds that part. setupAnim turns it from yaw and pitch
 * in degrees, and the render method draws only that part.
 */
package com.raldalix.endermenplus.models.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DreamBoltModel extends Model
{

    protected final ModelRenderer head;

    public DreamBoltModel() {
            // Uses texture offset 0,0 and a 32 by 16 texture.
            this(0, 0, 32, 16);
    }

    public DreamBoltModel(int textureOffsetX, int textureOffsetY, int textureWidth, int textureHeight)
    {
        super(RenderType::func_228644_e_);
        // The textureWidth and textureHeight arguments are stored in field_78090_t and
        // field_78089_u.
        field_78090_t = textureWidth;
        field_78089_u = textureHeight;

        head = new ModelRenderer(this, textureOffsetX, textureOffsetY);
        head.func_228301_a_(-3.0F, -6.0F, -5.0F, 6.0F, 6.0F, 10.0F, 0.0F);
        head.func_78793_a(0.0F, 0.0F, 0.0F);
    }

    public void setupAnim(float ageInTicks, float netHeadYaw, float headPitch){
        // Degrees become radians here; a yaw of 45 gives about 0.785 and a pitch of -90 about
        // -1.571.
        head.field_78796_g = netHeadYaw * ((float)Math.PI / 180F);
        head.field_78795_f = headPitch * ((float)Math.PI / 180F);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // All drawing passes through head with the caller's light, overlay and colour values
        // unchanged.
        head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
