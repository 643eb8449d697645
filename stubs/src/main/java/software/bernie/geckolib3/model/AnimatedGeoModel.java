// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.model.AnimatedGeoModel: plain; runs the controllers' predicates and checks each clip they set against the animation file. Keyframes are not played.
package software.bernie.geckolib3.model;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.builder.RawAnimation;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> implements IAnimatableModel<T> {
    private static final Map<ResourceLocation, Set<String>> CLIPS = new HashMap<>();
    private final AnimationProcessor animationProcessor = new AnimationProcessor();
    private ResourceLocation currentModel;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLivingAnimations(T entity, Integer uniqueID, @Nullable AnimationEvent customPredicate) {
        getModel(getModelLocation(entity));
        // Bones return to the rest pose on every call and stay there, since no keyframes are
        // played; in GeckoLib the controllers' clips then move them.
        for (IBone bone : (List<IBone>) animationProcessor.getModelRendererList()) ((GeoBone) bone).reset();
        AnimationEvent event = customPredicate != null ? customPredicate : new AnimationEvent(entity, 0, 0, 0, false, Collections.emptyList());
        ResourceLocation file = getAnimationFileLocation(entity);
        Set<String> clips = CLIPS.computeIfAbsent(file, AnimatedGeoModel::loadClips);
        for (AnimationController controller : entity.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values()) {
            controller.process(event);
            for (RawAnimation clip : controller.currentAnimationBuilder.getRawAnimationList()) {
                if (!clips.contains(clip.animationName)) throw new IllegalStateException("Could not load animation " + clip.animationName + ": not in " + file);
            }
        }
    }

    public AnimationProcessor getAnimationProcessor() {
        return animationProcessor;
    }

    // Loads the geo model and, when it is another model than last time, makes its bones the processor's bones.
    @Override
    @SuppressWarnings("unchecked")
    public GeoModel getModel(ResourceLocation location) {
        GeoModel model = super.getModel(location);
        if (!location.equals(currentModel)) {
            animationProcessor.clearModelRendererList();
            register(model.topLevelBones);
            currentModel = location;
        }
        return model;
    }

    private void register(List<GeoBone> bones) {
        for (GeoBone bone : bones) {
            animationProcessor.registerModelRenderer(bone);
            register(bone.childBones);
        }
    }

    private static Set<String> loadClips(ResourceLocation file) {
        try (Reader reader = new InputStreamReader(Minecraft.openAsset(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations").keySet();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
