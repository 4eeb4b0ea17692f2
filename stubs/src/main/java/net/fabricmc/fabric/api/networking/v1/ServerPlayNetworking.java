// Stand-in for Fabric API's server networking; the local client is the player's connection.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ServerPlayNetworking {
	public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
		return ClientPlayNetworking.RECEIVERS.containsKey(id);
	}

	/** Encodes the payload with its registered codec; a type never registered has none and fails. */
	public static void send(class_3222 player, class_8710 payload) {
		class_9129 buf = new class_9129();
		PayloadTypeRegistry.playS2C().codec(payload.method_56479()).encode(buf, payload);
		ClientPlayNetworking.receive(payload.method_56479(), buf.toByteArray());
	}
}
