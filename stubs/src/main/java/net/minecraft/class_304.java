// Stand-in for Minecraft's key binding.
package net.minecraft;

public class class_304 {
	private final String name;
	private class_3675.class_306 key;

	public class_304(String name, String keyTranslationKey) {
		this.name = name;
		this.key = class_3675.method_15981(keyTranslationKey);
	}

	public String method_1431() {
		return name;
	}

	public String method_1428() {
		return key.translationKey();
	}

	public boolean method_1415() {
		return key.translationKey().equals("key.keyboard.unknown");
	}

	public void method_1422(class_3675.class_306 key) {
		this.key = key;
	}

	public class_2561 method_16007() {
		return class_2561.method_43471(key.translationKey());
	}

	/** Releases every pressed key; the stand-in tracks no presses. */
	public static void method_1437() {
	}

	/** Rebuilds the key-to-binding lookup; the stand-in has none. */
	public static void method_1426() {
	}
}
