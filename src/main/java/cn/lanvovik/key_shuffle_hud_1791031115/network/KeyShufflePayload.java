/*
 * Server-to-client packet carrying a single boolean, active. TYPE names it key_shuffle under the
 * mod namespace, and CODEC reads and writes that one field.
 */
package cn.lanvovik.key_shuffle_hud_1791031115.network;

import cn.lanvovik.key_shuffle_hud_1791031115.ExampleMod;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record KeyShufflePayload(boolean active) implements class_8710 {
	public static final class_8710.class_9154<KeyShufflePayload> TYPE = new class_8710.class_9154<>(
		class_2960.method_60655(ExampleMod.MOD_ID, "key_shuffle")
	);

	/**
	 * Encodes through the active accessor and decodes by passing the read value to the record
	 * constructor.
	 */
	public static final class_9139<class_9129, KeyShufflePayload> CODEC = class_9139.method_56434(
		class_9135.field_48547,
		KeyShufflePayload::active,
		KeyShufflePayload::new
	);

	/**
	 * Returns the shared TYPE so the packet resolves to its registered codec.
	 */
	@Override
	public class_8710.class_9154<KeyShufflePayload> method_56479() {
		return TYPE;
	}
}
