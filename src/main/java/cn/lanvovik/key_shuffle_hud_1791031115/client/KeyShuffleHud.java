/*
 * Each frame, once field_1724 and field_1690 are set, this draws a fading red overlay while the
 * shuffle flash counter is above zero. It then draws a right-aligned panel listing selected
 * mappings with their current keys. The panel's header and colours differ between active and
 * normal states. It is hidden by hudEnabled, or by showHudWhenNormal while no shuffle is active.
 */
package cn.lanvovik.key_shuffle_hud_1791031115.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Draws the on-screen key-binding panel (always-on status, or an active-shuffle display
 * listing the current key assignments) and the brief full-screen flash on shuffle.
 */
@Environment(EnvType.CLIENT)
public final class KeyShuffleHud {

	/** Keybindings listed in the panel — a readable subset of the shuffleable keys. */
	private static final String[] TRACKED = {
		"key.forward", "key.left", "key.back", "key.right",
		"key.jump", "key.sneak", "key.sprint",
		"key.attack", "key.use", "key.pickItem", "key.drop",
		"key.swapOffhand", "key.inventory", "key.chat",
		"key.playerlist", "key.hotbar.1"
	};

	private KeyShuffleHud() {
	}

	public static void render(class_332 graphics) {
		class_310 mc = class_310.method_1551();
		if (mc.field_1724 == null || mc.field_1690 == null) {
			return;
		}
		KeyShuffleConfig config = KeyShuffleConfig.get();

		// The flash is drawn first so that the panel is painted over it.
		renderFlash(graphics, mc, config);
		renderPanel(graphics, mc, config);
	}

	private static void renderFlash(class_332 graphics, class_310 mc, KeyShuffleConfig config) {
		if (!config.flashEnabled) {
			return;
		}
		int width = graphics.method_51421();
		int height = graphics.method_51443();
		class_327 font = mc.field_1772;

		int shuffleFlash = KeyShuffleClientState.getShuffleFlashTicks();

		if (shuffleFlash > 0) {
			// Overlay alpha scales linearly: 40 ticks left gives 150 and 20 gives 75. Text alpha
			// is progress + 0.25, capped at 1, so at 20 ticks it is 191 and stays readable while
			// the overlay fades.
			float progress = shuffleFlash / (float) KeyShuffleClientState.FLASH_MAX;
			int alpha = (int) (150.0f * progress);
			graphics.method_25294(0, 0, width, height, (alpha << 24) | 0xFF2222);
			int textColor = ((int) (255.0f * Math.min(1.0f, progress + 0.25f)) << 24) | 0xFF5555;
			graphics.method_27534(font, class_2561.method_43471("key_shuffle_hud_1791031115.flash.shuffled"), width / 2,
				height / 2 - 30, textColor);
		}
	}

	private static void renderPanel(class_332 graphics, class_310 mc, KeyShuffleConfig config) {
		if (!config.hudEnabled) {
			return;
		}
		boolean active = KeyShuffleClientState.isActive();
		if (!active && !config.showHudWhenNormal) {
			return;
		}
		class_327 font = mc.field_1772;

		List<Line> lines = new ArrayList<>();
		if (active) {
			lines.add(new Line(class_2561.method_43471("key_shuffle_hud_1791031115.hud.active"), 0xFFFF5555));
		} else {
			lines.add(new Line(class_2561.method_43471("key_shuffle_hud_1791031115.hud.normal"), 0xFFAAAAAA));
		}
		for (String name : TRACKED) {
			// Names with no matching mapping are left out rather than shown blank.
			class_304 mapping = findMapping(mc, name);
			if (mapping == null) {
				continue;
			}
			class_2561 label = class_2561.method_43471(name).method_27693(" : ").method_10852(mapping.method_16007());
			lines.add(new Line(label, active ? 0xFFFFAA55 : 0xFFE0E0E0));
		}

		int textWidth = 0;
		for (Line line : lines) {
			textWidth = Math.max(textWidth, font.method_27525(line.text()));
		}
		// Four pixels of padding and a 4-pixel margin from the right edge: a widest line of 100 on
		// a 320-wide screen gives panelWidth 108 and x = 208.
		int panelWidth = textWidth + 8;
		int x = graphics.method_51421() - panelWidth - 4;
		int y = 4;
		// Each line takes font.field_2000 + 1 pixels, plus 4 overall; 17 lines with field_2000 = 9
		// give 174.
		int panelHeight = lines.size() * (font.field_2000 + 1) + 4;
		graphics.method_25294(x, y, x + panelWidth, y + panelHeight, 0x99000000);
		// A one-pixel strip along the top edge, red while a shuffle is active.
		graphics.method_25294(x, y, x + panelWidth, y + 1, active ? 0xFFFF3333 : 0xFF555555);

		int lineY = y + 3;
		for (Line line : lines) {
			graphics.method_51439(font, line.text(), x + 4, lineY, line.color(), true);
			lineY += font.field_2000 + 1;
		}
	}

	/**
	 * A linear scan by method_1431 name that returns the first match or null; it runs once per
	 * TRACKED entry every frame.
	 */
	private static class_304 findMapping(class_310 mc, String name) {
		for (class_304 mapping : mc.field_1690.field_1839) {
			if (mapping.method_1431().equals(name)) {
				return mapping;
			}
		}
		return null;
	}

	@Environment(EnvType.CLIENT)
	private record Line(class_2561 text, int color) {
	}
}
