// Stand-in for Minecraft 1.16.4's net.minecraft.client.renderer.entity.EntityRendererManager: plain, only handed to renderers.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
    public EntityRendererManager() { // stand-in only
    }
}
