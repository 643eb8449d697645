/*
 * Renders one enderman variant through GeckoLib with a held-block layer and an eyes layer. Before
 * the inherited render it writes the carrying flag onto the model made in the constructor. That
 * one model serves every entity of this type.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.models.entity.TundramanModel;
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

public class TundramanRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {

    public TundramanRenderer(EntityRendererManager renderManager) {
        super(renderManager, new TundramanModel());
        // Like Seasider, this passes 0.4 to the held-block layer instead of 1.1.
        this.addLayer(new EndermanHeldBlockLayer(this, 0.4));
        this.addLayer(new GeoEyeLayer<>(this, new ResourceLocation("endermenplus:textures/entities/tundraman_eyes.png")));
    }

    @Override
    public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The texture is taken from getTextureLocation for the entity, and the passed
        // textureLocation is discarded.
        return RenderType.func_228644_e_(getTextureLocation(animatable));
    }
    
    @Override
    public void render(AbstractEndermanVariant entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        BlockState blockstate = entity.getCarriedBlock();
        TundramanModel endermanmodel = (TundramanModel)this.getGeoModelProvider();
        // This must be set on every call because the shared model would otherwise keep the
        // previous entity's value. Null means not carrying.
        endermanmodel.carrying = blockstate != null;
        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }
}
