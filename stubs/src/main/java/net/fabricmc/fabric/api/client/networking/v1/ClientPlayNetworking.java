// A stand-in for Fabric API's ClientPlayNetworking over loopback (see ServerPlayNetworking).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_2960 id, class_2540 buf) {
        ServerPlayNetworking.receive(id, buf);
    }

    /** A packet from the server to a player: only the client playing that player gets it. */
    public static void receive(class_3222 player, class_2960 id, class_2540 buf) {
        class_310 client = class_310.method_1551();
        PlayChannelHandler handler = RECEIVERS.get(id);
        if (handler != null && client.player != null && client.player.method_5667().equals(player.method_5667())) {
            // Calls at once, handler and sender null; Fabric passes both from the network thread.
            handler.receive(client, null, buf.copy(), null);
        }
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
    }
}
