/*
 * Draws the dream bolt entity. It pushes a pose, flips it, poses the box model with the entity's
 * rotations, draws it and pops the pose before letting the base renderer draw its own extras.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.DreamBoltEntity;
import com.raldalix.endermenplus.models.entity.DreamBoltModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the dream bolt with the vanilla box model DreamBoltModel, turned to the bolt's heading,
 * the way the wither skull is drawn.
 */
public class DreamBoltRenderer extends EntityRenderer<DreamBoltEntity> {

    /**
     * A single texture is shared by every bolt.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("endermenplus", "textures/entities/dream_bolt.png");
    /**
     * One model instance is kept per renderer and re-posed by setupAnim before every draw. Its
     * angles therefore always belong to the bolt being drawn.
     */
    private final DreamBoltModel model = new DreamBoltModel();

    public DreamBoltRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_225623_a_(DreamBoltEntity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // The push here and the pop below bracket the flip. This leaves the stack as it was for
        // super's drawing.
        stack.func_227860_a_();
        // Flipped upside down as vanilla box models are.
        stack.func_227862_a_(-1.0F, -1.0F, 1.0F);
        IVertexBuilder builder = bufferIn.getBuffer(this.model.func_228282_a_(this.func_110775_a(entity)));
        // The first argument is 0 and the other two are the entity's rotation fields. The model
        // turns itself, so the stack only carries the flip.
        this.model.setupAnim(0.0F, entity.field_70177_z, entity.field_70125_A);
        this.model.func_225598_a_(stack, builder, packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        stack.func_227865_b_();
        // super runs after the pop, so whatever it draws is not flipped.
        super.func_225623_a_(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    @Override
    public ResourceLocation func_110775_a(DreamBoltEntity entity) {
        return TEXTURE;
    }
}
