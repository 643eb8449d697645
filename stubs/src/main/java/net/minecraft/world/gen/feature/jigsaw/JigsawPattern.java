// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.jigsaw.JigsawPattern: plain, a template pool read from its data JSON.
package net.minecraft.world.gen.feature.jigsaw;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.util.ResourceLocation;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JigsawPattern
{
    private final ResourceLocation name;
    private final List<JigsawPiece> elements;

    public JigsawPattern(ResourceLocation name, List<JigsawPiece> elements)
    {
        this.name = name;
        this.elements = elements;
    }

    // stand-in only
    public ResourceLocation getName()
    {
        return name;
    }

    // stand-in only: the pool's elements in file order (weights ignored)
    public List<JigsawPiece> getElements()
    {
        return elements;
    }

    // stand-in only: reads data/<ns>/worldgen/template_pool/<path>.json from the classpath, as the game loads data packs
    public static JigsawPattern load(ResourceLocation name)
    {
        String path = "data/" + name.func_110624_b() + "/worldgen/template_pool/" + name.func_110623_a() + ".json";
        InputStream in = JigsawPattern.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing template pool " + path);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8))
        {
            List<JigsawPiece> elements = new ArrayList<>();
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("elements"))
            {
                // Only each element's location is read, so an element without one, such as an
                // empty_pool_element, fails here. The game parses every element type with its
                // processors and projection.
                JsonObject element = e.getAsJsonObject().getAsJsonObject("element");
                elements.add(new JigsawPiece(new ResourceLocation(element.get("location").getAsString())));
            }
            return new JigsawPattern(name, elements);
        } catch (java.io.IOException ex)
        {
            throw new IllegalStateException("Unreadable template pool " + path, ex);
        }
    }
}
