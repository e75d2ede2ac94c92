package com.dalvador;

import com.dalvador.event.GemSettingHandler;
import com.dalvador.event.LootEvent;
import com.dalvador.event.SpecialEffectEvent;
import com.dalvador.items.ModItemGroups;
import com.dalvador.items.ModItems;
import com.dalvador.network.DamagePacketSender;
import com.dalvador.network.FlameParticlePacket;
import com.dalvador.network.RodParticlePacket;
import com.dalvador.particles.ModParticles;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 主入口类
 */
public class DalvaDor implements ModInitializer {
    /**
     * Namespace shared by every resource identifier and the logger name.
     */
    public static final String MOD_ID = "dalvador";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Particle types are registered first so that items and effects registered after them can
		// refer to them.
		ModParticles.init();
		ModItems.init();

		// Event handlers are hooked up after the items exist, since they check for the mod's
		// items.
		GemSettingHandler.register();
		LootEvent.register();
		SpecialEffectEvent.register();

		ModItemGroups.register();

		// Each packet type needs a receiver registered on the server before a client sends it, or
		// the packet is dropped.
		DamagePacketSender.registerReceiver();
        FlameParticlePacket.registerReceiver();
        RodParticlePacket.registerReceiver();

		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		LOGGER.info("Hello Fabric world!");
	}
}
