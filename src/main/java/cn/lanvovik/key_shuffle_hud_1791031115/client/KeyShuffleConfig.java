/*
 * Holds the four feature switches as public fields of one lazily created shared instance, which is
 * read from and written to a pretty-printed JSON file in the Fabric config directory.
 */
package cn.lanvovik.key_shuffle_hud_1791031115.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/** Client-side persistent settings, stored in the Fabric config directory. */
@Environment(EnvType.CLIENT)
public final class KeyShuffleConfig {

	private static final Path PATH = FabricLoader.getInstance().getConfigDir()
		.resolve("key_shuffle_hud_1791031115.json");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	private static KeyShuffleConfig instance;

	public boolean hudEnabled = true;
	public boolean showHudWhenNormal = true;
	public boolean flashEnabled = true;
	public boolean shuffleEnabled = true;

	/**
	 * The first call loads; later calls return the same object, so edits made anywhere are seen by
	 * every caller.
	 */
	public static KeyShuffleConfig get() {
		if (instance == null) {
			instance = load();
		}
		return instance;
	}

	private static KeyShuffleConfig load() {
		if (Files.isRegularFile(PATH)) {
			try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
				// Gson builds through the no-argument constructor, so keys absent from the file
				// keep the defaults declared above.
				KeyShuffleConfig loaded = GSON.fromJson(reader, KeyShuffleConfig.class);
				if (loaded != null) {
					return loaded;
				}
			} catch (Exception ignored) {
				// Fall through to defaults on a corrupt or unreadable file.
			}
		}
		// Reached when the file is missing, unreadable, malformed or parses to null; the defaults
		// are written out at once.
		KeyShuffleConfig created = new KeyShuffleConfig();
		created.save();
		return created;
	}

	/**
	 * Creates the directory first; a write error is swallowed and the in-memory values stay in
	 * use.
	 */
	public void save() {
		try {
			Path parent = PATH.getParent();
			if (parent != null) {
				Files.createDirectories(parent);
			}
			try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException ignored) {
		}
	}
}
