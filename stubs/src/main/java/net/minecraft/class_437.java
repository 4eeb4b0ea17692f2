// Stand-in for Minecraft's screen: holds buttons, draws them and presses the one under a click.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;
	private final List<class_4185> children = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	protected <T extends class_4185> T method_37063(T child) {
		children.add(child);
		return child;
	}

	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
		children.forEach(child -> child.render(graphics, field_22793));
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	/**
	 * Presses the first button under the point, without the mouse-button or active checks of
	 * Minecraft's mouseClicked.
	 */
	public void click(int x, int y) {
		for (class_4185 child : children) {
			if (child.contains(x, y)) {
				child.press();
				return;
			}
		}
	}
}
