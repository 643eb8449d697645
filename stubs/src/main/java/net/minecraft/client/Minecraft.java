// Stand-in for Minecraft 1.16.4's net.minecraft.client.Minecraft: plain, only what the mod uses.
package net.minecraft.client;

import java.io.InputStream;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.util.ResourceLocation;

public class Minecraft {
    private static Minecraft instance;
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final FirstPersonRenderer firstPersonRenderer = new FirstPersonRenderer();

    public static synchronized Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public BlockRendererDispatcher func_175602_ab() {
        return blockRenderer;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public FirstPersonRenderer func_175597_ag() {
        return firstPersonRenderer;
    }

    // stand-in only: opens the client asset assets/<ns>/<path> from the classpath, failing loudly when missing
    public static InputStream openAsset(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        InputStream in = Minecraft.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing resource " + path);
        return in;
    }

    // stand-in only: fails loudly when the client asset is missing
    public static void checkAsset(ResourceLocation location) {
        try {
            openAsset(location).close();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
