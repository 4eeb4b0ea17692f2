// Stand-in for Minecraft's client: one player slot, the options, a font and the open screen.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	/** The scaled window: 854×480 at GUI scale 2. */
	public static final int WIDTH = 427;
	public static final int HEIGHT = 240;

	public class_1309 field_1724;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	public class_437 screen;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public void method_1507(class_437 screen) {
		this.screen = screen;
		if (screen != null) {
			screen.init(this, WIDTH, HEIGHT);
		}
	}
}
