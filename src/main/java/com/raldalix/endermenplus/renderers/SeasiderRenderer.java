/*
 * Renders one enderman variant through GeckoLib, much like the Fortresser renderer. It has
 * held-block and eyes layers, and render sets the carrying flag from getCarriedBlock before the
 * inherited drawing. renderRecursively draws the main-hand item at the rightHand bone. The
 * held-block layer gets 0.4 here, and the hand offset ends in 0.2.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.models.entity.SeasiderModel;
import com.raldalix.endermenplus.renderers.layers.EndermanHeldBlockLayer;
import com.raldalix.endermenplus.renderers.layers.GeoEyeLayer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class SeasiderRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {

    public SeasiderRenderer(EntityRendererManager renderManager) {
        super(renderManager, new SeasiderModel());
        // The held-block layer takes 0.4 here where most renderers pass 1.1. The value goes to the
        // layer unchanged.
        this.addLayer(new EndermanHeldBlockLayer(this, 0.4));
        this.addLayer(new GeoEyeLayer<>(this, new ResourceLocation("endermenplus:textures/entities/seasider_eyes.png")));
    }

    @Override
    public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation argument is not used. The type is rebuilt from the entity's own
        // texture each call.
        return RenderType.func_228644_e_(getTextureLocation(animatable));
    }
    
    @Override
    public void render(AbstractEndermanVariant entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        BlockState blockstate = entity.getCarriedBlock();
        SeasiderModel endermanmodel = (SeasiderModel)this.getGeoModelProvider();
        // One model instance serves every Seasider, so the flag must be written on each call
        // before super.render runs.
        endermanmodel.carrying = blockstate != null;
        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }
    
    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only a bone named exactly rightHand triggers the item draw, and all other bones skip it.
        if (bone.getName().equals("rightHand")) {
            stack.func_227860_a_();
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75.0f));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0.0f));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0.0f));
            // With 0.2 as the last value, the offset differs from Fortresser's 0.8. The -75.0f
            // angle and the remaining values match it.
            stack.func_227861_a_(0.4, 0.4, 0.2);
            stack.func_227862_a_(1f, 1f, 1f);
            // The main-hand item is drawn through this.rtb, and the stack changes are undone right
            // after.
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(this.mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, this.rtb);
            stack.func_227865_b_();
            // Swapping the local buffer affects only this bone's call to super. Other bones keep
            // the buffer passed in.
            bufferIn = this.rtb.getBuffer(RenderType.func_228644_e_(this.whTexture));
        }
         
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
