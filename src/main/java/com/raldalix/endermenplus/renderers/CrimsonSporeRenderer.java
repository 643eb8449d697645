/*
 * Draws the crimson spore entity through GeckoLib using a CrimsonSporeModel, with no extra layers
 * or overrides.
 */
package com.raldalix.endermenplus.renderers;

import com.raldalix.endermenplus.entities.CrimsonSporeEntity;
import com.raldalix.endermenplus.models.entity.CrimsonSporeModel;

import net.minecraft.client.renderer.entity.EntityRendererManager;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class CrimsonSporeRenderer extends GeoEntityRenderer<CrimsonSporeEntity> {

	public CrimsonSporeRenderer(EntityRendererManager renderManager) {
		super(renderManager, new CrimsonSporeModel());
	}

}
