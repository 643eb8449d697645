// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.texture.OverlayTexture: plain, only NO_OVERLAY.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int field_229196_a_ = 10 << 16;
}
