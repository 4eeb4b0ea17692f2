// Stand-in for Fabric API's payload type registry: keeps each payload type's codec.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
	private final Map<class_8710.class_9154<?>, class_9139<class_9129, class_8710>> codecs = new HashMap<>();

	public static PayloadTypeRegistry playS2C() {
		return PLAY_S2C;
	}

	@SuppressWarnings("unchecked")
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
		// A repeated id silently overwrites the codec here; Fabric's registry throws on a
		// duplicate.
		codecs.put(id, (class_9139<class_9129, class_8710>) codec);
	}

	public class_9139<class_9129, class_8710> codec(class_8710.class_9154<?> id) {
		return codecs.get(id);
	}
}
