package com.raldalix.endermenplus.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.TridentModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

/**
 * Draws a thrown coral trident with the vanilla trident model and the coral texture, turned to
 * the trident's heading as the vanilla trident renderer does.
 */
public class CoralTridentRenderer extends EntityRenderer<TridentEntity> {

    /**
     * This is the thrown entity's texture, kept apart from the item's own texture.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("endermenplus:textures/items/coral_trident_entity.png");
    private final TridentModel model = new TridentModel();

    public CoralTridentRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_225623_a_(TridentEntity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // This call and the one after drawing bracket the rotations, so they do not reach the
        // super call.
        stack.func_227860_a_();
        // The model points up, so yaw is offset by -90 and pitch by +90 to lay it along the flight.
        stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(entity.field_70177_z - 90.0F));
        stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(entity.field_70125_A + 90.0F));
        // Every trident draws with TEXTURE, whatever entity is passed in.
        IVertexBuilder builder = bufferIn.getBuffer(this.model.func_228282_a_(this.func_110775_a(entity)));
        // All four colour factors are 1.0, so the texture is drawn untinted and fully opaque.
        this.model.func_225598_a_(stack, builder, packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        stack.func_227865_b_();
        // This runs after the bracket closes, so whatever super draws is not rotated.
        super.func_225623_a_(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation func_110775_a(TridentEntity entity) {
        return TEXTURE;
    }
}
