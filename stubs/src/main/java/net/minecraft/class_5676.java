// Stand-in for Minecraft's on/off button: a press flips its value and calls back.
package net.minecraft;

public class class_5676 extends class_4185 {
	private boolean value;

	private class_5676(int x, int y, int width, int height, class_2561 option, boolean initial, UpdateCallback callback) {
		super(x, y, width, height, option, button -> {
			class_5676 toggle = (class_5676) button;
			toggle.value = !toggle.value;
			callback.onValueChange(toggle, toggle.value);
		});
		this.value = initial;
	}

	public static Builder method_32613(boolean initial) {
		return new Builder(initial);
	}

	@Override
	protected class_2561 label() {
		// The suffix is fixed English text here; Minecraft builds it from translated option
		// strings.
		return new class_2561().method_10852(message).method_27693(value ? ": ON" : ": OFF");
	}

	public record Builder(boolean initial) {
		public class_5676 method_32617(int x, int y, int width, int height, class_2561 option, UpdateCallback callback) {
			return new class_5676(x, y, width, height, option, initial, callback);
		}
	}

	public interface UpdateCallback {
		void onValueChange(class_5676 button, Boolean value);
	}
}
