/*
 * Draws enderman variants with GeckoLib's geo renderer, using a replacement model, a carried-block
 * layer and an eye layer. Before each draw it writes onto the model whether this entity carries a
 * block. That write has to happen before handing off to the superclass draw.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.models.entity.EndermanReplacementModel;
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

public class EndermanReplacementRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {

    public EndermanReplacementRenderer(EntityRendererManager renderManager) {
        super(renderManager, new EndermanReplacementModel());

        // The 1.1 becomes the held-block layer's height offset, and the eye layer always draws the
        // fixed texture path given here.
        this.addLayer(new EndermanHeldBlockLayer(this, 1.1));
        this.addLayer(new GeoEyeLayer<>(this, new ResourceLocation("textures/entity/enderman/enderman_eyes.png")));
    }

    /**
     * The textureLocation argument is ignored, and the render type is built from
     * getTextureLocation(animatable) instead.
     */
    @Override
    public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation
    ) {
        return RenderType.func_228644_e_(this.getTextureLocation(animatable));
    }

    @Override
    public void render(AbstractEndermanVariant entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        BlockState blockstate = entity.getCarriedBlock();
        // One model instance serves every entity this renderer draws, so carrying is rewritten on
        // each call rather than kept from the previous entity. It is true exactly when
        // getCarriedBlock returns non-null, and the cast relies on the provider being the model
        // passed in the constructor.
        EndermanReplacementModel endermanmodel = (EndermanReplacementModel) this.getGeoModelProvider();
        endermanmodel.carrying = blockstate != null;
        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }
}
