// The stand-in host: one JVM with both sides, as a singleplayer game. The server has one world; the
// client sees the same entities and acts through a twin of each joined player, whose inventory holds
// copies of the server player's stacks, refreshed after the server acts. Each action runs once per
// side, client first, as the game calls it.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3442;
import net.minecraft.class_3468;
import net.minecraft.class_638;
import net.minecraft.server.MinecraftServer;

public final class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = class_310.method_1551();
    public final class_3218 world;
    public final class_638 clientWorld;
    private final Map<String, UUID> uuids = new HashMap<>();
    private final Map<UUID, class_3442> stats = new HashMap<>();
    public class_3222 player;
    public class_1657 clientPlayer;

    private Game() {
        server.method_3735();
        world = server.getOverworld();
        clientWorld = new class_638(world);
        client.reset();
        client.field_1687 = clientWorld;
        client.server = server;
    }

    /** Loads the mod (once per JVM) and starts a new game. */
    public static Game start() {
        Loader.load();
        return new Game();
    }

    public class_3222 join(String name) {
        UUID uuid = uuids.computeIfAbsent(name, n -> UUID.randomUUID());
        player = new class_3222(world, name, uuid, stats.computeIfAbsent(uuid, u -> new class_3442()));
        world.method_8649(player);
        server.method_3760().method_14571().add(player);
        clientPlayer = new class_1657(clientWorld, name, uuid, player.method_31549(), player.method_7357());
        clientWorld.method_8649(clientPlayer);
        client.player = clientPlayer;
        sync();
        ServerPlayConnectionEvents.JOIN.listeners().forEach(l -> l.onPlayReady(player.networkHandler, null, server));
        sync();
        return player;
    }

    public void leave(class_3222 leaving) {
        leaving.method_14248().increase(class_3468.field_15419, class_3468.field_15389, 1);
        leaving.method_31472();
        server.method_3760().method_14571().remove(leaving);
        clientPlayer.method_31472();
    }

    public class_1309 spawn(class_1309 entity, double x, double y, double z) {
        entity.setPos(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    /** One client tick, then one server tick, n times. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            client.tick();
            server.tick();
            sync();
        }
    }

    /** Uses the stack in a hand: listeners, then the item unless it is cooling down. */
    public class_1269 use(class_1268 hand) {
        sync();
        use(clientPlayer, hand);
        class_1269 result = use(player, hand);
        sync();
        return result;
    }

    private static class_1269 use(class_1657 user, class_1268 hand) {
        for (UseItemCallback listener : UseItemCallback.EVENT.listeners()) {
            class_1269 result = listener.interact(user, user.method_37908(), hand).method_5467();
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        class_1799 stack = user.method_5998(hand);
        if (stack.method_7960() || user.method_7357().method_7904(stack.method_7909())) {
            return class_1269.field_5811;
        }
        class_1271<class_1799> result = stack.method_7909().method_7836(user.method_37908(), user, hand);
        user.setStackInHand(hand, result.method_5466());
        return result.method_5467();
    }

    /** Uses the stack in a hand on an entity: listeners, then the item. */
    public class_1269 useOn(class_1268 hand, class_1297 target) {
        sync();
        useOn(clientPlayer, hand, target);
        class_1269 result = useOn(player, hand, target);
        sync();
        return result;
    }

    private static class_1269 useOn(class_1657 user, class_1268 hand, class_1297 target) {
        for (UseEntityCallback listener : UseEntityCallback.EVENT.listeners()) {
            class_1269 result = listener.interact(user, user.method_37908(), hand, target, null);
            if (result != class_1269.field_5811) {
                return result;
            }
        }
        class_1799 stack = user.method_5998(hand);
        if (stack.method_7960() || !(target instanceof class_1309 living)) {
            return class_1269.field_5811;
        }
        return stack.method_7909().method_7847(stack, user, living, hand);
    }

    /** A melee hit on the server: the weapon's attack damage, then its postHit. */
    public void attack(class_1309 target) {
        class_1799 weapon = player.method_6047();
        // Damage is 1 plus a sword's damage; Minecraft also adds enchantments, crits and cooldown
        // scaling.
        float damage = 1 + (weapon.method_7909() instanceof class_1829 sword ? sword.method_8020() : 0);
        if (target.method_5643(world.method_48963().method_48802(player), damage) && !weapon.method_7960()) {
            weapon.method_7909().method_7873(weapon, target, player);
        }
        sync();
    }

    /** Crafts a stack of the item: onCraft runs on both sides; the server's stack is the result. */
    public class_1799 craft(class_1792 item) {
        item.method_7843(new class_1799(item), clientWorld, clientPlayer);
        class_1799 stack = new class_1799(item);
        item.method_7843(stack, world, player);
        return stack;
    }

    public List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, clientWorld, lines, null);
        return lines.stream().map(class_2561::getString).toList();
    }

    /** What the client knows of its player: the server player's place, pose and stacks. */
    public void sync() {
        if (player == null) {
            return;
        }
        clientPlayer.setPos(player.method_23317(), player.method_23318(), player.method_23321());
        clientPlayer.yaw = player.yaw;
        clientPlayer.pitch = player.pitch;
        clientPlayer.setSneaking(player.method_5715());
        clientPlayer.setVelocity(player.method_18798());
        clientPlayer.method_31548().copyFrom(player.method_31548());
    }
}
