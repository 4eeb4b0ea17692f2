// Stand-in for Minecraft's input util: keys by translation key.
package net.minecraft;

public final class class_3675 {
	public static class_306 method_15981(String translationKey) {
		if (!translationKey.startsWith("key.keyboard.") && !translationKey.startsWith("key.mouse.")) {
			throw new IllegalArgumentException("Unknown key name: " + translationKey);
		}
		return new class_306(translationKey);
	}

	public record class_306(String translationKey) {
	}
}
