/*
 * Adds a second render pass to a GeckoLib entity renderer. It fetches the same geo model that
 * renderer uses and draws it again with an emissive eye render type and maximum packed light. The
 * pass reuses the parent renderer's render call, so it follows that renderer's pose and animation.
 */
package com.raldalix.endermenplus.renderers.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Draws the entity's model once more with a glowing eye texture, at full brightness.
 */
@OnlyIn(Dist.CLIENT)
public class GeoEyeLayer<T extends LivingEntity & IAnimatable> extends GeoLayerRenderer<T> {

    /**
     * The eye texture, fixed per layer instance. It is laid over the same UV layout as the
     * entity's main texture.
     */
    private final ResourceLocation texture;

    public GeoEyeLayer(IGeoRenderer<T> renderer, ResourceLocation texture) {
        super(renderer);
        this.texture = texture;
    }

    @Override
    public void render(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // The eye render type is built from the texture on each call rather than cached.
        RenderType eyes = RenderType.func_228652_i_(this.texture);
        // The model comes from the parent renderer's own provider and the entity's model location.
        // This means the glow covers exactly the geometry that was just drawn.
        GeoModel model = this.getRenderer().getGeoModelProvider().getModel(this.getRenderer().getGeoModelProvider().getModelLocation(entitylivingbaseIn));
        // 15728640 is full block and sky light, so the eyes glow in the dark.
        this.getRenderer().render(model, entitylivingbaseIn, partialTicks, eyes, matrixStackIn, bufferIn, bufferIn.getBuffer(eyes), 15728640, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
