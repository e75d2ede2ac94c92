// A stand-in for Fabric API's ServerTickEvents: fired by the stand-in server at the end of its tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<EndWorldTick> END_WORLD_TICK = new Event<>();
    public static final Event<EndTick> END_SERVER_TICK = new Event<>();

    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }

    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
