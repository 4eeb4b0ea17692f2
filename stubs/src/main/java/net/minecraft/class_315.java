// Stand-in for Minecraft's game options: the vanilla key bindings at their default keys.
package net.minecraft;

import java.util.Arrays;

public class class_315 {
	/**
	 * Only 29 bindings; the game's list also holds others such as key.fullscreen and
	 * key.advancements.
	 */
	private static final String[] DEFAULTS = {
		"key.forward w", "key.left a", "key.back s", "key.right d", "key.jump space", "key.sneak left.shift",
		"key.sprint left.control", "key.attack mouse.left", "key.use mouse.right", "key.pickItem mouse.middle",
		"key.drop q", "key.swapOffhand f", "key.inventory e", "key.chat t", "key.playerlist tab", "key.command slash",
		"key.socialInteractions p", "key.hotbar.1 1", "key.hotbar.2 2", "key.hotbar.3 3", "key.hotbar.4 4",
		"key.hotbar.5 5", "key.hotbar.6 6", "key.hotbar.7 7", "key.hotbar.8 8", "key.hotbar.9 9",
		"key.screenshot f2", "key.togglePerspective f5", "key.smoothCamera unknown"
	};

	public final class_304[] field_1839 = Arrays.stream(DEFAULTS).map(entry -> entry.split(" ")).map(entry ->
		new class_304(entry[0], (entry[1].startsWith("mouse.") ? "key." : "key.keyboard.") + entry[1])).toArray(class_304[]::new);
}
