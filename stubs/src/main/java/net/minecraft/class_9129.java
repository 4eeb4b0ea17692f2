// Stand-in for Minecraft's packet byte buffer: bytes written in order and read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final byte[] in;
	private int read;

	public class_9129() {
		this(new byte[0]);
	}

	public class_9129(byte[] in) {
		this.in = in;
	}

	public void writeBoolean(boolean value) {
		out.write(value ? 1 : 0);
	}

	public boolean readBoolean() {
		return in[read++] != 0;
	}

	public byte[] toByteArray() {
		return out.toByteArray();
	}
}
