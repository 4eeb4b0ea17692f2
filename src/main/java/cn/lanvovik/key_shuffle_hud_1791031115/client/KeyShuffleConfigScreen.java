/*
 * Builds a horizontally centred column of four on/off buttons, each bound to a field of the shared
 * KeyShuffleConfig, plus a Done button. Every toggle writes its field and saves at once. Closing
 * saves again before handing the parent screen back.
 */
package cn.lanvovik.key_shuffle_hud_1791031115.client;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

/** Simple screen with toggles for every client-side feature. */
@Environment(EnvType.CLIENT)
public class KeyShuffleConfigScreen extends class_437 {

	private static final int WIDGET_WIDTH = 220;
	private static final int WIDGET_HEIGHT = 20;
	private static final int GAP = 6;

	private final class_437 parent;
	private final KeyShuffleConfig config = KeyShuffleConfig.get();

	public KeyShuffleConfigScreen(class_437 parent) {
		super(class_2561.method_43471("key_shuffle_hud_1791031115.config.title"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		int x = (this.field_22789 - WIDGET_WIDTH) / 2;
		// Rows step by WIDGET_HEIGHT + GAP = 26, and Done sits a further 12 lower; with a height
		// of 240 the toggles land at 60, 86, 112 and 138, and Done at 176.
		int y = this.field_22790 / 2 - 60;

		addToggle(x, y, "hud_enabled", config.hudEnabled, value -> config.hudEnabled = value);
		y += WIDGET_HEIGHT + GAP;
		addToggle(x, y, "show_hud_when_normal", config.showHudWhenNormal, value -> config.showHudWhenNormal = value);
		y += WIDGET_HEIGHT + GAP;
		addToggle(x, y, "flash_enabled", config.flashEnabled, value -> config.flashEnabled = value);
		y += WIDGET_HEIGHT + GAP;
		addToggle(x, y, "shuffle_enabled", config.shuffleEnabled, value -> config.shuffleEnabled = value);
		y += WIDGET_HEIGHT + GAP * 3;

		this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), b -> this.method_25419())
			.method_46434(x, y, WIDGET_WIDTH, WIDGET_HEIGHT).method_46431());
	}

	private void addToggle(int x, int y, String labelKey, boolean initial, Consumer<Boolean> setter) {
		// The callback writes through the setter into the shared instance, so startShuffle and the
		// HUD see the change on their next read.
		this.method_37063(class_5676.method_32613(initial).method_32617(
			x, y, WIDGET_WIDTH, WIDGET_HEIGHT,
			class_2561.method_43471("key_shuffle_hud_1791031115.config." + labelKey),
			(button, value) -> {
				setter.accept(value);
				config.save();
			}));
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
		super.method_25394(graphics, mouseX, mouseY, delta);
		// The title is drawn after the superclass call, centred 90 above the middle, which is 30
		// above the first toggle.
		graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 90, 0xFFFFFF);
	}

	@Override
	public void method_25419() {
		// The Done button calls this; after saving, parent goes to field_22787.method_1507, which
		// is skipped when field_22787 is null.
		config.save();
		if (this.field_22787 != null) {
			this.field_22787.method_1507(parent);
		}
	}
}
