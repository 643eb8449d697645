// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.renderers.geo.IGeoRenderer: plain; walks the bone tree, nothing is drawn.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public interface IGeoRenderer<T> {
    default void render(GeoModel model, T animatable, float partialTicks, RenderType type, MatrixStack matrixStackIn, @Nullable IRenderTypeBuffer renderTypeBuffer, @Nullable IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        renderEarly(animatable, matrixStackIn, partialTicks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        if (renderTypeBuffer != null) vertexBuilder = renderTypeBuffer.getBuffer(type);
        renderLate(animatable, matrixStackIn, partialTicks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        for (GeoBone bone : model.topLevelBones) {
            renderRecursively(bone, matrixStackIn, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        }
    }

    default void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only pushes and pops around the children; GeckoLib also moves the stack by the bone's
        // pivot and rotation and draws its cubes here, so bone poses have no effect in this stub.
        stack.func_227860_a_();
        for (GeoBone child : bone.childBones) {
            renderRecursively(child, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        }
        stack.func_227865_b_();
    }

    default void renderEarly(T animatable, MatrixStack stackIn, float ticks, @Nullable IRenderTypeBuffer renderTypeBuffer, @Nullable IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
    }

    default void renderLate(T animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
    }

    GeoModelProvider getGeoModelProvider();

    ResourceLocation getTextureLocation(T instance);
}
