/*
 * Renders one enderman variant through GeckoLib with held-block and eyes layers. It overrides only
 * getRenderType, so render never touches any carrying state on the model.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.models.entity.WastelanderChieftainModel;
import com.raldalix.endermenplus.renderers.layers.EndermanHeldBlockLayer;
import com.raldalix.endermenplus.renderers.layers.GeoEyeLayer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class WastelanderChieftainRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {

    public WastelanderChieftainRenderer(EntityRendererManager renderManager) {
        super(renderManager, new WastelanderChieftainModel());
        // Both layers are added in the constructor, the held-block layer with 1.1 and before the
        // eyes layer.
        this.addLayer(new EndermanHeldBlockLayer(this, 1.1));
        this.addLayer(new GeoEyeLayer<>(this, new ResourceLocation("endermenplus:textures/entities/wastelander_chieftain_eyes.png")));
    }
    
    @Override
    public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The render type is built from the entity's texture, and the textureLocation argument is
        // ignored.
        return RenderType.func_228644_e_(getTextureLocation(animatable));
    }
}
