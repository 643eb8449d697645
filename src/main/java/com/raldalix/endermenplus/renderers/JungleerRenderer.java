/*
 * Renders one enderman variant through GeckoLib with held-block and eyes layers. The stack is
 * shrunk by 0.75 inside applyRotations, and carrying is set on the shared model before each
 * inherited render. The shrink runs each time applyRotations is called, before the inherited
 * rotations.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.models.entity.JungleerModel;
import com.raldalix.endermenplus.renderers.layers.EndermanHeldBlockLayer;
import com.raldalix.endermenplus.renderers.layers.GeoEyeLayer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class JungleerRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {

    public JungleerRenderer(EntityRendererManager renderManager) {
        super(renderManager, new JungleerModel());
        // The held-block layer is added before the eyes layer, and 1.1 is passed to it as is.
        this.addLayer(new EndermanHeldBlockLayer(this, 1.1));
        this.addLayer(new GeoEyeLayer<>(this, new ResourceLocation("endermenplus", "textures/entities/jungleer_eyes.png")));
    }

    @Override
    public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The texture is looked up from the entity on every call, and the textureLocation argument
        // is not used.
        return RenderType.func_228644_e_(getTextureLocation(animatable));
    }
    
    @Override
    protected void applyRotations(AbstractEndermanVariant entityLiving, MatrixStack matrixStackIn,
            float ageInTicks, float rotationYaw, float partialTicks) {
        // The same 0.75f factor goes on all three axes before super.applyRotations, so the
        // inherited rotations and anything drawn after them use the shrunk frame.
        matrixStackIn.func_227862_a_(0.75f, 0.75f, 0.75f);
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
    }
    
    @Override
    public void render(AbstractEndermanVariant entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        BlockState blockstate = entity.getCarriedBlock();
        JungleerModel endermanmodel = (JungleerModel)this.getGeoModelProvider();
        // The model is shared across every Jungleer this renderer draws, so the flag must be
        // refreshed per entity. A non-null carried block makes it true.
        endermanmodel.carrying = blockstate != null;
        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }
}
