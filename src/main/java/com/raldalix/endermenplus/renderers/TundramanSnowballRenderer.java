package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.TundramanSnowballEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;

/**
 * Draws the tundraman's snowball as its item sprite, like a vanilla snowball.
 */
public class TundramanSnowballRenderer extends SpriteRenderer<TundramanSnowballEntity> {

    public TundramanSnowballRenderer(EntityRendererManager renderManager) {
        // This reaches into the running client game, so the renderer can only be built on the
        // client.
        super(renderManager, Minecraft.func_71410_x().func_175599_af());
    }
}
