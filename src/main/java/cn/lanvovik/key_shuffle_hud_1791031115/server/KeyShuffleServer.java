/*
 * Turns positive damage on a class_3222 entity into a KeyShufflePayload carrying true, sent to
 * that entity's connection.
 */
package cn.lanvovik.key_shuffle_hud_1791031115.server;

import cn.lanvovik.key_shuffle_hud_1791031115.network.KeyShufflePayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_3222;

/**
 * 服务端：玩家受伤后通知客户端启动按键乱序
 */
public final class KeyShuffleServer {
    private KeyShuffleServer() {}

    public static void onDamage(class_1309 entity, float damageTaken) {
        // Zero or negative damage sends nothing.
        if (damageTaken <= 0f) return;
        if (entity instanceof class_3222 player) send(player, true);
    }

    // ── 内部 ──

    private static void send(class_3222 player, boolean active) {
        // Skips connections that cannot receive this payload type.
        if (ServerPlayNetworking.canSend(player, KeyShufflePayload.TYPE)) {
            ServerPlayNetworking.send(player, new KeyShufflePayload(active));
        }
    }
}
