/*
 * Registers a renderer factory for each of the mod's entity types during client setup. The
 * annotation places the class on the mod event bus for the client side only, so clientSetup runs
 * when FMLClientSetupEvent fires and never on a dedicated server. Each call pairs an entity type
 * from EntityTypeInit with a function that builds a renderer from an EntityRendererManager. The
 * factories are only stored here; a renderer is created later, when the rendering manager asks for
 * one.
 */
package com.raldalix.endermenplus.util;

import com.raldalix.endermenplus.init.EntityTypeInit;
import com.raldalix.endermenplus.renderers.BarrenerRenderer;
import com.raldalix.endermenplus.renderers.CoralTridentRenderer;
import com.raldalix.endermenplus.renderers.CrimsonSporeRenderer;
import com.raldalix.endermenplus.renderers.CrimsonerRenderer;
import com.raldalix.endermenplus.renderers.DreamBoltRenderer;
import com.raldalix.endermenplus.renderers.DreamlanderRenderer;
import com.raldalix.endermenplus.renderers.FortresserRenderer;
import com.raldalix.endermenplus.renderers.GrasslanderRenderer;
import com.raldalix.endermenplus.renderers.JungleerRenderer;
import com.raldalix.endermenplus.renderers.MarshlanderRenderer;
import com.raldalix.endermenplus.renderers.SeasiderRenderer;
import com.raldalix.endermenplus.renderers.TundramanRenderer;
import com.raldalix.endermenplus.renderers.TundramanSnowballRenderer;
import com.raldalix.endermenplus.renderers.UndermanRenderer;
import com.raldalix.endermenplus.renderers.WarplanderRenderer;
import com.raldalix.endermenplus.renderers.WastelanderChieftainRenderer;
import com.raldalix.endermenplus.renderers.WastelanderRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The modid string must equal the mod's id, or Forge does not attach this class to that mod's bus.
 */
@Mod.EventBusSubscriber(modid = "endermenplus", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEventBusSubscriber {
	/**
	 * Each EntityTypeInit get() needs its entity type to be registered already, which holds by the
	 * time client setup fires because registry events come earlier.
	 */
	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {

		// The lambda receives the manager and returns a new renderer on every call, so renderer
		// instances are not shared between factory calls.
		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.GRASSLANDER.get(), (manager) -> {
			return new GrasslanderRenderer(manager);
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.BARRENER.get(), (manager) -> {
			return new BarrenerRenderer(manager);
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.UNDERMAN.get(), (manager) -> {
			return new UndermanRenderer(manager);
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.MARSHLANDER.get(), (manager) -> {
			return new MarshlanderRenderer(manager);
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.TUNDRAMAN.get(), (manager) -> {
			return new TundramanRenderer(manager);
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.SEASIDER.get(), (manager) -> {
			return new SeasiderRenderer(manager);
		});
		
		// WastelanderRenderer's constructor adds its held-block and eye layers, so every renderer
		// built by this factory carries both layers.
		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.WASTELANDER.get(), (manager) -> {
			return new WastelanderRenderer(manager);
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.WASTELANDER_CHIEFTAIN.get(), (manager) -> {
			return new WastelanderChieftainRenderer(manager);
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.WARPLANDER.get(), (manager) -> {
			return new WarplanderRenderer(manager);
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.CRIMSONER.get(), (manager) -> {
			return new CrimsonerRenderer(manager);
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.CRIMSON_SPORE.get(), (manager) -> {
			return new CrimsonSporeRenderer(manager);
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.DREAMLANDER.get(), (manager) -> {
			return new DreamlanderRenderer(manager);
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.FORTRESSER.get(), (manager) -> {
			return new FortresserRenderer(manager);
		});

		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.JUNGLEER.get(), (manager) -> {
			return new JungleerRenderer(manager);
		});

		// Constructor references such as TundramanSnowballRenderer::new fill the same factory role
		// as the lambdas above; the constructor must accept an EntityRendererManager.
		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.TUNDRAMAN_SNOWBALL.get(),
				TundramanSnowballRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.CORAL_TRIDENT.get(), CoralTridentRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.DREAM_BOLT.get(), DreamBoltRenderer::new);

	}
}
