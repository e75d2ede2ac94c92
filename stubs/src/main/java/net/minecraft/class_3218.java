// A stand-in for Minecraft's ServerWorld (class_3218): the server's one world. Particles it spawns
// reach the client's particle manager, as the game sends them to the players.
package net.minecraft;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public int method_14199(class_2400 effect, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        class_638 clientWorld = class_310.method_1551().field_1687;
        for (int i = 0; clientWorld != null && i < count; i++) {
            clientWorld.method_8406(effect, x + field_9229.nextGaussian() * dx, y + field_9229.nextGaussian() * dy,
                    z + field_9229.nextGaussian() * dz, field_9229.nextGaussian() * speed,
                    field_9229.nextGaussian() * speed, field_9229.nextGaussian() * speed);
        }
        // Returns the particle count; the game returns how many players the packet was sent to.
        return count;
    }

    public class_1297 method_14190(UUID uuid) {
        return getEntities().stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public List<class_3222> method_18456() {
        return getEntities().stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }
}
