// A stand-in for Fabric API's ServerPlayNetworking over loopback: what the server sends reaches the
// client's receiver; what the client sends reaches the server's receiver with the joined player.
// An id with no receiver is dropped, as in the game.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        ClientPlayNetworking.receive(player, id, buf);
    }

    /** A packet from the client: handed to the receiver with the server player behind the client. */
    public static void receive(class_2960 id, class_2540 buf) {
        class_310 client = class_310.method_1551();
        PlayChannelHandler handler = RECEIVERS.get(id);
        class_3222 player = client.server == null ? null : client.server.method_3760().getPlayer(client.player.method_5667());
        if (handler != null && player != null) {
            // Calls at once on the calling thread with a null sender; Fabric uses the network
            // thread.
            handler.receive(client.server, player, player.networkHandler, buf.copy(), null);
        }
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, Object responseSender);
    }
}
