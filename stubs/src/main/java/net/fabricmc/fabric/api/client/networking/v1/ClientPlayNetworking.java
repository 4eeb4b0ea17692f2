// Stand-in for Fabric API's client networking: keeps receivers and decodes the payloads the server sends.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
	public static final Map<class_8710.class_9154<?>, PlayPayloadHandler<class_8710>> RECEIVERS = new HashMap<>();

	@SuppressWarnings("unchecked")
	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		// A repeat registration replaces the handler here and returns false; Fabric keeps the
		// first handler.
		return RECEIVERS.put(type, (PlayPayloadHandler<class_8710>) handler) == null;
	}

	public static void receive(class_8710.class_9154<?> type, byte[] bytes) {
		class_8710 payload = PayloadTypeRegistry.playS2C().codec(type).decode(new class_9129(bytes));
		RECEIVERS.get(type).receive(payload, new Context());
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context() {
	}
}
