// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.RenderType: plain, a render type is its kind and texture.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

/**
 * Game render types also hold a vertex format and blend, depth and cull state; here there is only
 * a kind and a texture.
 */
public class RenderType {
    public final String kind; // stand-in only
    public final ResourceLocation texture; // stand-in only

    protected RenderType(String kind, ResourceLocation texture) {
        this.kind = kind;
        this.texture = texture;
    }

    public static RenderType func_228634_a_(ResourceLocation texture) {
        return new RenderType("entity_solid", texture);
    }

    public static RenderType func_228638_b_(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }

    public static RenderType func_228644_e_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType func_228652_i_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    @Override
    public String toString() {
        return kind + "(" + texture + ")";
    }
}
