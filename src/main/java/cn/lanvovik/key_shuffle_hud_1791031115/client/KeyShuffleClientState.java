/*
 * Keeps the client's shuffle state in static fields. startShuffle permutes the keys of the
 * eligible mappings among themselves, then marks the shuffle active and fills the flash counter.
 * tick counts the flash down once per call, and reset puts back the keys recorded before the first
 * shuffle. KeyShuffleHud reads isActive and getShuffleFlashTicks each frame.
 */
package cn.lanvovik.key_shuffle_hud_1791031115.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_5819;

/**
 * Owns the shuffle lifecycle on the client: applying a new binding layout,
 * restoring the user's own keys on reset, and tracking the
 * full-screen flash tick counter.
 */
@Environment(EnvType.CLIENT)
public final class KeyShuffleClientState {

	/**
	 * Flash length in tick() calls; the HUD divides the remaining count by this, giving full
	 * strength at trigger and half after 20 calls.
	 */
	public static final int FLASH_MAX = 40;

	/** Vanilla KeyBindings that can be shuffled. */
	private static final Set<String> SHUFFLEABLE = Set.of(
		"key.forward", "key.left", "key.back", "key.right",
		"key.jump", "key.sneak", "key.sprint",
		"key.attack", "key.use", "key.pickItem", "key.drop",
		"key.swapOffhand", "key.inventory", "key.chat",
		"key.playerlist", "key.command", "key.socialInteractions",
		"key.hotbar.1", "key.hotbar.2", "key.hotbar.3", "key.hotbar.4",
		"key.hotbar.5", "key.hotbar.6", "key.hotbar.7", "key.hotbar.8",
		"key.hotbar.9"
	);

	private static final class_5819 RANDOM = class_5819.method_43047();
	/**
	 * Identity-keyed keys of each shuffled mapping from before the first shuffle; empty means
	 * there is nothing to undo.
	 */
	private static final Map<class_304, class_3675.class_306> ORIGINAL_KEYS = new IdentityHashMap<>();

	private static boolean active;
	private static int shuffleFlashTicks;

	private KeyShuffleClientState() {
	}

	public static boolean isActive() {
		return active;
	}

	public static int getShuffleFlashTicks() {
		return shuffleFlashTicks;
	}

	/** Invoked when a shuffle is triggered. */
	public static void handlePayload(boolean shuffling) {
		// A false payload is ignored; bindings come back only through reset().
		if (shuffling) {
			startShuffle();
		}
	}

	/** Snapshots original bindings (first shuffle only) and reassigns the shuffleable keys. */
	public static void startShuffle() {
		class_310 mc = class_310.method_1551();
		if (mc.field_1724 == null || mc.field_1690 == null || !KeyShuffleConfig.get().shuffleEnabled) {
			return;
		}

		List<class_304> mappings = new ArrayList<>();
		List<class_3675.class_306> keys = new ArrayList<>();
		for (class_304 mapping : mc.field_1690.field_1839) {
			// Mappings outside SHUFFLEABLE, or whose method_1415() is true, stay out of the pool.
			if (!SHUFFLEABLE.contains(mapping.method_1431()) || mapping.method_1415()) {
				continue;
			}
			class_3675.class_306 key;
			// Key strings that method_15981 rejects are skipped, which keeps mappings and keys
			// index-aligned.
			try {
				key = class_3675.method_15981(mapping.method_1428());
			} catch (IllegalArgumentException invalid) {
				continue;
			}
			mappings.add(mapping);
			keys.add(key);
		}
		// With zero or one eligible mapping a permutation changes nothing, so no flash starts and
		// the state is not marked active.
		if (mappings.size() < 2) {
			return;
		}

		// The snapshot is taken only while the map is empty, so a second shuffle before reset
		// keeps the first record, and reset restores the user's keys, not the previous shuffle.
		if (ORIGINAL_KEYS.isEmpty()) {
			for (class_304 mapping : mappings) {
				ORIGINAL_KEYS.put(mapping, class_3675.method_15981(mapping.method_1428()));
			}
		}

		// Only the key list is reordered, so the same keys are redistributed over the same
		// mappings.
		Collections.shuffle(keys, new Random(RANDOM.method_43055()));
		class_304.method_1437();
		for (int i = 0; i < mappings.size(); i++) {
			mappings.get(i).method_1422(keys.get(i));
		}
		class_304.method_1426();

		active = true;
		shuffleFlashTicks = FLASH_MAX;

	}

	public static void tick() {
		if (shuffleFlashTicks > 0) {
			shuffleFlashTicks--;
		}
	}

	/** Restores the user's own bindings locally. */
	public static void reset() {
		if (!ORIGINAL_KEYS.isEmpty()) {
			class_304.method_1437();
			for (Map.Entry<class_304, class_3675.class_306> entry : ORIGINAL_KEYS.entrySet()) {
				entry.getKey().method_1422(entry.getValue());
			}
			ORIGINAL_KEYS.clear();
			class_304.method_1426();
		}
		active = false;
		shuffleFlashTicks = 0;
	}
}
