/*
 * Renders one enderman variant through GeckoLib. The constructor attaches the model and two
 * layers. render flags the model's carrying field before the inherited drawing runs, and
 * renderRecursively draws the main-hand item when the bone walk reaches rightHand. The constructor
 * builds one model instance, and every entity this renderer draws shares it, so the flag is set
 * again on each render call.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.AbstractEndermanVariant;
import com.raldalix.endermenplus.models.entity.FortresserModel;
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

public class FortresserRenderer extends GeoEntityRenderer<AbstractEndermanVariant> {

    public FortresserRenderer(EntityRendererManager renderManager) {
        super(renderManager, new FortresserModel());
        // Layers run in the order they are added: the held-block layer first, then the eyes. The
        // 1.1 is passed to the held-block layer unchanged.
        this.addLayer(new EndermanHeldBlockLayer(this, 1.1));
        this.addLayer(new GeoEyeLayer<>(this, new ResourceLocation("endermenplus", "textures/entities/fortresser_eyes.png")));
    }

    @Override
    public RenderType getRenderType(AbstractEndermanVariant animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation and buffer arguments are ignored, and the render type is rebuilt
        // from getTextureLocation for the entity.
        return RenderType.func_228644_e_(getTextureLocation(animatable));
    }
    
    @Override
    public void render(AbstractEndermanVariant entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        BlockState blockstate = entity.getCarriedBlock();
        FortresserModel endermanmodel = (FortresserModel)this.getGeoModelProvider();
        // This must come before super.render so the inherited drawing sees this entity's state. A
        // null carried block gives false, and any block gives true.
        endermanmodel.carrying = blockstate != null;
        super.render(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }
    
    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // The match is an exact, case-sensitive equals, so every other bone goes straight to the
        // inherited walk.
        if (bone.getName().equals("rightHand")) {
            stack.func_227860_a_();
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75.0f));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0.0f));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0.0f));
            // This offset sets where the item sits relative to the bone. The Seasider renderer
            // runs the same steps with 0.2 as the last value.
            stack.func_227861_a_(0.4, 0.4, 0.8);
            stack.func_227862_a_(1f, 1f, 1f);
            // The item goes into this.rtb, not bufferIn, and the next line undoes the stack
            // changes made above.
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(this.mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, this.rtb);
            stack.func_227865_b_();
            // Reassigning the parameter changes only what super receives for this bone. rightHand
            // is then drawn into an rtb buffer built from whTexture.
            bufferIn = this.rtb.getBuffer(RenderType.func_228644_e_(this.whTexture));
        }
         
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
