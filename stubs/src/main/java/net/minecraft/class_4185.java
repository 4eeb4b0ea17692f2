// Stand-in for Minecraft's button.
package net.minecraft;

public class class_4185 {
	private final int x, y, width, height;
	protected final class_2561 message;
	private final PressAction onPress;

	protected class_4185(int x, int y, int width, int height, class_2561 message, PressAction onPress) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
		this.onPress = onPress;
	}

	public static Builder method_46430(class_2561 message, PressAction onPress) {
		// Size defaults to 0 here, so a button built without method_46434 can never be clicked;
		// Minecraft's builder defaults to 150 by 20.
		return new Builder(message, onPress, 0, 0, 0, 0);
	}

	public void press() {
		onPress.onPress(this);
	}

	public boolean contains(int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	protected class_2561 label() {
		return message;
	}

	public void render(class_332 graphics, class_327 font) {
		graphics.method_25294(x, y, x + width, y + height, 0xFF404040);
		graphics.method_27534(font, label(), x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
	}

	public interface PressAction {
		void onPress(class_4185 button);
	}

	public record Builder(class_2561 message, PressAction onPress, int x, int y, int width, int height) {
		public Builder method_46434(int x, int y, int width, int height) {
			return new Builder(message, onPress, x, y, width, height);
		}

		public class_4185 method_46431() {
			return new class_4185(x, y, width, height, message, onPress);
		}
	}
}
