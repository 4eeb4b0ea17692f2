// Stand-in for the game's client start: loads the mods, joins a world with one server player and plays commands from standard input.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_332;

/**
 * Minecraft's own Main parses launch arguments and starts the game; this one only loads the mods
 * and answers text commands.
 */
public final class Main {
	private static final String USAGE = "commands: damage <amount> [mob], tick <n>, keys, draw, config, click <x> <y>, disconnect, join, datagen";
	private static final class_310 CLIENT = class_310.method_1551();
	private static final class_3222 PLAYER = new class_3222();

	public static void main(String[] args) throws IOException {
		load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			System.out.println("> " + line);
			String[] words = line.trim().split("\\s+");
			try {
				switch (words[0]) {
					case "damage" -> damage(Float.parseFloat(words[1]), words.length > 2 && words[2].equals("mob"));
					case "tick" -> tick(Integer.parseInt(words[1]));
					case "keys" -> keys().forEach((name, key) -> System.out.println(name + " = " + key));
					case "draw" -> draw().forEach(System.out::println);
					case "config" -> openConfig();
					case "click" -> click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
					case "disconnect" -> disconnect();
					case "join" -> join();
					case "datagen" -> System.out.println(datagen() + " pack(s) created, nothing generated");
					default -> System.out.println(USAGE);
				}
			} catch (NumberFormatException | IndexOutOfBoundsException e) {
				System.out.println(USAGE);
			}
		}
	}

	/** Loads the mods' entrypoints (main, then client) and lang files, then joins the world. */
	public static void load() {
		FabricLoader loader = FabricLoader.getInstance();
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		for (JsonObject mod : loader.mods()) {
			InputStream lang = Main.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (lang != null) {
				class_2561.LANG.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8),
					new TypeToken<Map<String, String>>() {}.getType()));
			}
		}
		join();
	}

	/** The server player takes the damage, or a non-player living entity does. */
	public static void damage(float amount, boolean mob) {
		class_1309 entity = mob ? new class_1309() : PLAYER;
		// Each listener gets the same amount as base and final damage, with blocked false; in the
		// game, armor and blocking can make these differ.
		ServerLivingEntityEvents.AFTER_DAMAGE.listeners().forEach(l -> l.afterDamage(entity, new class_1282(), amount, amount, false));
	}

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(CLIENT));
		}
	}

	public static Map<String, String> keys() {
		Map<String, String> keys = new LinkedHashMap<>();
		for (class_304 binding : CLIENT.field_1690.field_1839) {
			keys.put(binding.method_1431(), binding.method_1428());
		}
		return keys;
	}

	/** One frame: the open screen, else the HUD. */
	public static List<String> draw() {
		class_332 graphics = new class_332(class_310.WIDTH, class_310.HEIGHT);
		if (CLIENT.screen != null) {
			CLIENT.screen.method_25394(graphics, 0, 0, 0f);
		} else {
			HudRenderCallback.EVENT.listeners().forEach(l -> l.onHudRender(graphics, 0f));
		}
		return graphics.drawn;
	}

	/** Opens the config screen the way ModMenu does, with the current screen as parent. */
	public static void openConfig() {
		ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
		CLIENT.method_1507(api.getModConfigScreenFactory().create(CLIENT.screen));
	}

	public static void click(int x, int y) {
		if (CLIENT.screen != null) {
			CLIENT.screen.click(x, y);
		}
	}

	public static void disconnect() {
		// Listeners get null as the handler, where Fabric passes the connection's network handler.
		ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(l -> l.onPlayDisconnect(null, CLIENT));
		CLIENT.field_1724 = null;
	}

	public static void join() {
		// The player after joining is a bare living entity, not a client player.
		CLIENT.field_1724 = new class_1309();
	}

	/** Runs the data-generation entrypoints and returns how many packs they created. */
	public static int datagen() {
		FabricDataGenerator generator = new FabricDataGenerator();
		FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
			.forEach(e -> e.onInitializeDataGenerator(generator));
		return generator.packs.size();
	}
}
