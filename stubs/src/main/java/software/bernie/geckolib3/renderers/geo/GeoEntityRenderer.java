// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.renderers.geo.GeoEntityRenderer: plain; animates the model, resolves texture and
// render type, walks the bones and runs the layers. Nothing is drawn.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

// Extends the raw EntityRenderer so that the mod's func_225623_a_(Entity, ...) overrides compile as they do against the real jar.
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class GeoEntityRenderer<T extends LivingEntity & IAnimatable> extends EntityRenderer implements IGeoRenderer<T> {
    protected final AnimatedGeoModel<T> modelProvider;
    protected final List<GeoLayerRenderer<T>> layerRenderers = new ArrayList<>();
    public ItemStack mainHand;
    public IRenderTypeBuffer rtb;
    public ResourceLocation whTexture;

    protected GeoEntityRenderer(EntityRendererManager renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    @Override
    public void func_225623_a_(Entity entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        render((T) entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    public void render(T entity, float entityYaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn) {
        stack.func_227860_a_();
        // Yaw, pitch and limb swing are taken from the current tick only; GeckoLib blends them
        // with the previous tick by partialTicks, and also scales and flips the stack, which is
        // left out here.
        float netHeadYaw = entity.field_70759_as - entity.field_70761_aq;
        float headPitch = entity.field_70125_A;
        float ageInTicks = entity.field_70173_aa + partialTicks;
        applyRotations(entity, stack, ageInTicks, entity.field_70761_aq, partialTicks);
        float limbSwingAmount = Math.min(entity.field_70721_aZ, 1.0F);
        float limbSwing = entity.field_184619_aG;
        EntityModelData data = new EntityModelData();
        data.headPitch = -headPitch;
        data.netHeadYaw = -netHeadYaw;
        AnimationEvent<T> event = new AnimationEvent<>(entity, limbSwing, limbSwingAmount, partialTicks,
                !(limbSwingAmount > -0.15F && limbSwingAmount < 0.15F), Collections.singletonList(data));
        GeoModel model = modelProvider.getModel(modelProvider.getModelLocation(entity));
        modelProvider.setLivingAnimations(entity, entity.func_145782_y(), event);
        ResourceLocation texture = getTextureLocation(entity);
        Minecraft.checkAsset(texture); // binding the texture
        RenderType type = getRenderType(entity, partialTicks, stack, bufferIn, null, packedLightIn, texture);
        // The overlay is fixed to no tint and the colour to opaque white; GeckoLib takes the
        // overlay from the entity's hurt and death state.
        render(model, entity, partialTicks, type, stack, bufferIn, null, packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        for (GeoLayerRenderer<T> layer : layerRenderers) {
            layer.render(stack, bufferIn, packedLightIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
        stack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
    }

    @Override
    public void renderEarly(T animatable, MatrixStack stackIn, float ticks, @Nullable IRenderTypeBuffer renderTypeBuffer, @Nullable IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        this.mainHand = animatable.func_184614_ca();
        this.rtb = renderTypeBuffer;
        this.whTexture = getTextureLocation(animatable);
    }

    protected void applyRotations(T entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // Only the body yaw turn; GeckoLib, like Minecraft's living renderers, also tilts for
        // dying, sleeping and spin-attack poses.
        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - rotationYaw));
    }

    public RenderType getRenderType(T animatable, float partialTicks, MatrixStack stack, @Nullable IRenderTypeBuffer renderTypeBuffer, @Nullable IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.func_228638_b_(textureLocation);
    }

    @Override
    public GeoModelProvider getGeoModelProvider() {
        return modelProvider;
    }

    @Override
    public ResourceLocation getTextureLocation(T instance) {
        return modelProvider.getTextureLocation(instance);
    }

    @Override
    public ResourceLocation func_110775_a(Entity entity) {
        return getTextureLocation((T) entity);
    }

    public final boolean addLayer(GeoLayerRenderer<T> layer) {
        return layerRenderers.add(layer);
    }
}
