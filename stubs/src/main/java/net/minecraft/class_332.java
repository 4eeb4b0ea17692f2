// Stand-in for Minecraft's draw context: records each call as one line of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> drawn = new ArrayList<>();
	private final int width;
	private final int height;

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		drawn.add(String.format("fill %d,%d %d,%d %08X", x1, y1, x2, y2, color));
	}

	public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
		method_51439(font, text, centerX - font.method_27525(text) / 2, y, color, true);
	}

	public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
		// Nothing is drawn and the shadow flag is ignored; the call only appends one text line.
		drawn.add(String.format("text %d,%d %08X %s", x, y, color, text.getString()));
		return x + font.method_27525(text);
	}
}
