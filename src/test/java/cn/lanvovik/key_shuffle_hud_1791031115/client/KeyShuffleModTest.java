/*
 * Drives the mod through Main's static helpers, which fire the mod's registered listeners and open
 * its config screen, then checks the bindings, the recorded draw lines and the config file.
 * Main.load runs once for the whole class, so the listeners and the config singleton persist from
 * test to test. After each test, restore disconnects, rejoins and turns all four config flags back
 * on, so the next test begins with nothing shuffled.
 */
package cn.lanvovik.key_shuffle_hud_1791031115.client;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.key_shuffle_hud_1791031115.network.KeyShufflePayload;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The mod's features, run through the stand-in game the way its start runs them. */
class KeyShuffleModTest {
	static {
		Main.load();
	}

	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("key_shuffle_hud_1791031115.json");
	private static final String TINT_FULL = "fill 0,0 427,240 96FF2222";

	@AfterEach
	void restore() {
		// Disconnect restores the keys and clears the shuffle state; join then gives the client a
		// player again.
		Main.disconnect();
		Main.join();
		KeyShuffleConfig config = KeyShuffleConfig.get();
		config.hudEnabled = config.showHudWhenNormal = config.flashEnabled = config.shuffleEnabled = true;
		// Saving overwrites the false values that the config screen test writes to the file.
		config.save();
	}

	@Test
	void damageToThePlayerShufflesTheBoundShuffleableKeys() {
		Map<String, String> defaults = Main.keys();
		Set<String> kept = Set.of("key.hotbar.9", "key.screenshot", "key.togglePerspective", "key.smoothCamera");
		// Only the four kept names stay bound, and the test expects screenshot and perspective
		// never to be shuffled, so key.hotbar.9 is the single candidate.
		bind(defaults, name -> !kept.contains(name));
		Main.damage(2, false);
		assertFalse(KeyShuffleClientState.isActive(), "one bound key has nothing to swap with");

		// Every binding now has its default key except key.hotbar.9, which is unbound and must
		// stay unbound through the shuffle.
		bind(defaults, "key.hotbar.9"::equals);
		Map<String, String> before = Main.keys();
		// Zero damage and damage to a non-player entity must not shuffle.
		Main.damage(0, false);
		Main.damage(5, true);
		assertEquals(before, Main.keys());
		assertFalse(KeyShuffleClientState.isActive());
		Main.damage(2, false);
		Map<String, String> after = Main.keys();
		List<String> was = new ArrayList<>();
		List<String> now = new ArrayList<>();
		before.forEach((name, key) -> {
			if (kept.contains(name)) {
				assertEquals(key, after.get(name), name);
			} else {
				was.add(key);
				now.add(after.get(name));
			}
		});
		// 29 bindings minus the four kept names leaves 25.
		assertEquals(25, was.size());
		// At least one key moved, yet the sorted lists match, so the same keys were only permuted.
		assertNotEquals(was, now);
		Collections.sort(was);
		Collections.sort(now);
		assertEquals(was, now);
		assertTrue(KeyShuffleClientState.isActive());
		assertEquals(40, KeyShuffleClientState.getShuffleFlashTicks());
		bind(defaults, name -> false);
	}

	@Test
	void guardsKeepTheKeysAndDisconnectRestoresTheFirstSnapshot() {
		Map<String, String> before = Main.keys();
		// The false payload is encoded and decoded through its registered codec before it reaches
		// the client receiver.
		ServerPlayNetworking.send(new class_3222(), new KeyShufflePayload(false));
		KeyShuffleConfig.get().shuffleEnabled = false;
		Main.damage(2, false);
		KeyShuffleConfig.get().shuffleEnabled = true;
		assertEquals(before, Main.keys());
		assertFalse(KeyShuffleClientState.isActive());
		Main.disconnect();
		Main.damage(2, false);
		Main.join();
		assertEquals(before, Main.keys());

		// After two shuffles, disconnect brings back the keys from before the first one, not the
		// first shuffle's result.
		Main.damage(2, false);
		Main.damage(2, false);
		Main.disconnect();
		assertEquals(before, Main.keys());
		assertFalse(KeyShuffleClientState.isActive());
		assertEquals(0, KeyShuffleClientState.getShuffleFlashTicks());
	}

	@Test
	void flashCountsDownToZero() {
		Main.damage(2, false);
		// 40 ticks use up the whole flash; the extra tick checks that the count stays at zero.
		Main.tick(40);
		assertEquals(0, KeyShuffleClientState.getShuffleFlashTicks());
		Main.tick(1);
		assertEquals(0, KeyShuffleClientState.getShuffleFlashTicks());
	}

	@Test
	void hudDrawsTheTintAndThePanelAsConfigured() {
		KeyShuffleConfig config = KeyShuffleConfig.get();
		config.showHudWhenNormal = false;
		assertEquals(List.of(), Main.draw());
		Main.damage(2, false);
		List<String> frame = Main.draw();
		assertEquals(TINT_FULL, frame.get(0));
		assertTrue(frame.get(1).endsWith("Your keys have been shuffled!"));
		assertTrue(frame.get(4).endsWith("Keys shuffled"));
		assertEquals(16, frame.stream().filter(line -> line.contains(" FFFFAA55 key.")).count());
		Main.tick(20);
		// Halfway through the 40-tick flash the alpha halves: 0x96 is 150 and 0x4B is 75.
		assertEquals("fill 0,0 427,240 4BFF2222", Main.draw().get(0));
		config.flashEnabled = false;
		assertTrue(Main.draw().get(0).endsWith(" 99000000"));
		config.hudEnabled = false;
		assertEquals(List.of(), Main.draw());

		config.hudEnabled = config.showHudWhenNormal = config.flashEnabled = true;
		Main.disconnect();
		// With no player the HUD draws nothing, even with every flag on.
		assertEquals(List.of(), Main.draw());
		Main.join();
		assertTrue(Main.draw().get(2).endsWith("Keys normal"));
	}

	@Test
	void configFileFallsBackToDefaultsAndKeepsSavedFields() throws Exception {
		// A missing file yields the defaults and is written back with two-space indentation.
		Files.deleteIfExists(FILE);
		assertDefaults(reload());
		assertTrue(Files.readString(FILE).contains("\n  \"shuffleEnabled\": true"));
		// Malformed JSON and a bare null both fall back to the defaults, which are saved over the
		// file.
		Files.writeString(FILE, "{not json");
		assertDefaults(reload());
		Files.writeString(FILE, "null");
		assertDefaults(reload());
		Files.writeString(FILE, "{\"hudEnabled\": false}");
		KeyShuffleConfig config = reload();
		assertEquals(List.of(false, true, true, true),
			List.of(config.hudEnabled, config.showHudWhenNormal, config.flashEnabled, config.shuffleEnabled));
	}

	@Test
	void configScreenTogglesSaveAtOnceAndDoneReturnsToTheParent() throws Exception {
		// Opening twice stacks two config screens, and the first one becomes the second one's
		// parent.
		Main.openConfig();
		class_437 parent = class_310.method_1551().screen;
		Main.openConfig();
		List<String> frame = Main.draw();
		// Splitting a line such as fill 103,60 ... on spaces and commas puts the top y at index 2:
		// four toggles 26 apart, then Done at 176.
		assertEquals(List.of(60, 86, 112, 138, 176), frame.stream().filter(line -> line.startsWith("fill 103,"))
			.map(line -> Integer.parseInt(line.split("[ ,]")[2])).toList());
		assertTrue(frame.get(1).endsWith("Show key panel: ON"));
		// Five buttons each draw a fill and a text line, at indices 0 to 9, so the title lands at
		// index 10.
		assertTrue(frame.get(10).endsWith("Key Shuffle HUD Settings"));
		String[] fields = {"hudEnabled", "showHudWhenNormal", "flashEnabled", "shuffleEnabled"};
		for (int i = 0; i < fields.length; i++) {
			// 65 + 26 * i lies 5 pixels inside toggle i, whose top is at 60 + 26 * i.
			Main.click(110, 65 + 26 * i);
			assertFalse(KeyShuffleConfig.class.getField(fields[i]).getBoolean(KeyShuffleConfig.get()));
			assertTrue(Files.readString(FILE).contains("\"" + fields[i] + "\": false"), fields[i]);
		}
		Main.click(110, 180);
		// Done on the second screen returns to the first, and that screen's own Done returns to
		// its null parent.
		assertSame(parent, class_310.method_1551().screen);
		Main.click(110, 180);
		assertNull(class_310.method_1551().screen);
	}

	@Test
	void dataGenerationCreatesOnePack() {
		assertEquals(1, Main.datagen());
	}

	/** Sets each binding to its key in keys, or unbinds it. */
	private static void bind(Map<String, String> keys, Predicate<String> unbound) {
		for (class_304 binding : class_310.method_1551().field_1690.field_1839) {
			String name = binding.method_1431();
			// key.keyboard.unknown unbinds; method_15981 throws on any name outside key.keyboard.
			// and key.mouse.
			binding.method_1422(class_3675.method_15981(unbound.test(name) ? "key.keyboard.unknown" : keys.get(name)));
		}
	}

	private static KeyShuffleConfig reload() throws Exception {
		// Clearing the cached instance makes the next get read the file again.
		Field instance = KeyShuffleConfig.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return KeyShuffleConfig.get();
	}

	private static void assertDefaults(KeyShuffleConfig config) throws Exception {
		assertEquals(List.of(true, true, true, true),
			List.of(config.hudEnabled, config.showHudWhenNormal, config.flashEnabled, config.shuffleEnabled));
		assertTrue(Files.readString(FILE).contains("\"hudEnabled\": true"));
	}
}
