/*
 * Server-side entry point that registers the key_shuffle payload for server-to-client play traffic
 * and hooks living-entity damage. After each damage event, it forwards the entity and the damage
 * taken to KeyShuffleServer.onDamage, which decides what the server sends.
 */
package cn.lanvovik.key_shuffle_hud_1791031115;

import cn.lanvovik.key_shuffle_hud_1791031115.network.KeyShufflePayload;
import cn.lanvovik.key_shuffle_hud_1791031115.server.KeyShuffleServer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
	public static final String MOD_ID = "key_shuffle_hud_1791031115";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// The client receiver in ExampleModClient decodes with this same TYPE and CODEC, so both
		// sides must keep them in step.
		PayloadTypeRegistry.playS2C().register(KeyShufflePayload.TYPE, KeyShufflePayload.CODEC);
		// Only damageTaken reaches the server logic; source, baseDamageTaken and blocked are
		// ignored.
		ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
			KeyShuffleServer.onDamage(entity, damageTaken);
		});
		LOGGER.info("Key Shuffle HUD initialized.");
	}

	/**
	 * Builds an id under the MOD_ID namespace, the same namespace KeyShufflePayload.TYPE uses.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
