// Stand-in for GeckoLib 3.0.x's software.bernie.geckolib3.model.provider.GeoModelProvider: plain, reads geo files (Bedrock geometry JSON) from the classpath.
package software.bernie.geckolib3.model.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public abstract class GeoModelProvider<T> {
    private static final Map<ResourceLocation, GeoModel> MODELS = new HashMap<>();

    public GeoModel getModel(ResourceLocation location) {
        // Each file is parsed on first request and kept in this static map; GeckoLib instead reads
        // models from its cache, built when resources load.
        return MODELS.computeIfAbsent(location, GeoModelProvider::load);
    }

    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    // stand-in: bones with name, parent, pivot and rotation (degrees in the file, radians in the bone; x and y mirrored as GeckoLib does)
    private static GeoModel load(ResourceLocation location) {
        JsonObject root;
        try (Reader reader = new InputStreamReader(Minecraft.openAsset(location), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        JsonArray bones = root.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones");
        Map<String, GeoBone> byName = new LinkedHashMap<>();
        Map<GeoBone, String> parents = new HashMap<>();
        for (JsonElement element : bones) {
            JsonObject json = element.getAsJsonObject();
            GeoBone bone = new GeoBone();
            bone.name = json.get("name").getAsString();
            float[] pivot = floats(json, "pivot");
            bone.rotationPointX = -pivot[0];
            bone.rotationPointY = pivot[1];
            bone.rotationPointZ = pivot[2];
            float[] rotation = floats(json, "rotation");
            bone.setInitialRotation((float) -Math.toRadians(rotation[0]), (float) -Math.toRadians(rotation[1]), (float) Math.toRadians(rotation[2]));
            if (json.has("parent")) parents.put(bone, json.get("parent").getAsString());
            byName.put(bone.name, bone);
        }
        GeoModel model = new GeoModel();
        for (GeoBone bone : byName.values()) {
            String parentName = parents.get(bone);
            if (parentName == null) {
                model.topLevelBones.add(bone);
                continue;
            }
            bone.parent = byName.get(parentName);
            if (bone.parent == null) throw new IllegalStateException(location + ": bone " + bone.name + " has unknown parent " + parentName);
            bone.parent.childBones.add(bone);
        }
        return model;
    }

    private static float[] floats(JsonObject json, String key) {
        float[] values = new float[3];
        if (json.has(key)) {
            JsonArray array = json.getAsJsonArray(key);
            for (int i = 0; i < 3; i++) values[i] = array.get(i).getAsFloat();
        }
        return values;
    }
}
