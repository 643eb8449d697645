// Stand-in for Minecraft 1.16.4's net.minecraft.world.gen.feature.template.TemplateManager: plain, finds structure templates on the classpath.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.ResourceLocation;

public class TemplateManager
{
    // stand-in only: the game loads the template here; the stand-in checks that data/<ns>/structures/<path>.nbt ships
    public void requireTemplate(ResourceLocation location)
    {
        String path = "data/" + location.func_110624_b() + "/structures/" + location.func_110623_a() + ".nbt";
        if (TemplateManager.class.getClassLoader().getResource(path) == null) throw new IllegalStateException("Missing structure template " + path);
    }
}
