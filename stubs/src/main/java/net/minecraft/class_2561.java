// Stand-in for Minecraft's text: translation keys resolve through the loaded lang files, else show as themselves.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Minecraft's text is an interface; this stub is a concrete class that can start empty.
 */
public class class_2561 {
	public static final Map<String, String> LANG = new HashMap<>();
	private final List<Supplier<String>> parts = new ArrayList<>();

	public static class_2561 method_43471(String key) {
		class_2561 text = new class_2561();
		text.parts.add(() -> LANG.getOrDefault(key, key));
		return text;
	}

	public class_2561 method_27693(String literal) {
		parts.add(() -> literal);
		return this;
	}

	public class_2561 method_10852(class_2561 text) {
		parts.add(text::getString);
		return this;
	}

	public String getString() {
		StringBuilder string = new StringBuilder();
		parts.forEach(part -> string.append(part.get()));
		return string.toString();
	}
}
