/*
 * Client entry point that routes game events into KeyShuffleClientState. Each received
 * KeyShufflePayload hands its active flag to handlePayload. tick runs at the end of every client
 * tick, KeyShuffleHud.render draws on each HUD pass, and reset runs on disconnect.
 */
package cn.lanvovik.key_shuffle_hud_1791031115.client;

import cn.lanvovik.key_shuffle_hud_1791031115.network.KeyShufflePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class ExampleModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Matches the TYPE registered in ExampleMod.
		ClientPlayNetworking.registerGlobalReceiver(KeyShufflePayload.TYPE, (payload, context) -> {
			KeyShuffleClientState.handlePayload(payload.active());
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> KeyShuffleClientState.tick());

		HudRenderCallback.EVENT.register((graphics, deltaTracker) -> KeyShuffleHud.render(graphics));

		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> KeyShuffleClientState.reset());
	}
}
