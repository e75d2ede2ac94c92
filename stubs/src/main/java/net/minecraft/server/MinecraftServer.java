// A stand-in for Minecraft's MinecraftServer: one world, its players, and the server tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import standin.MixinRunner;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final List<Runnable> tasks = new ArrayList<>();
    private class_3218 world;

    public class_3324 method_3760() {
        return playerManager;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_3735() {
        MixinRunner.head(this, "method_3735");
        world = new class_3218(this);
    }

    public class_3218 getOverworld() {
        return world;
    }

    /**
     * Time advances; every stack in every player's inventory ticks; queued work runs; the world and
     * server tick events fire; status effects and invulnerability ticks count down.
     */
    public void tick() {
        world.tickTime();
        for (class_3222 player : new ArrayList<>(playerManager.method_14571())) {
            class_1661 inventory = player.method_31548();
            for (class_1799[] slots : new class_1799[][] {inventory.main, inventory.armor, inventory.offHand}) {
                for (int i = 0; i < slots.length; i++) {
                    if (!slots[i].method_7960()) {
                        // Only the main slot equal to selectedSlot counts as selected here, where
                        // Minecraft passes selectedSlot == i for armour and off-hand slots too.
                        slots[i].method_7909().method_7888(slots[i], world, player, i,
                                slots == inventory.main && i == inventory.selectedSlot);
                    }
                }
            }
        }
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        ServerTickEvents.END_WORLD_TICK.listeners().forEach(l -> l.onEndTick(world));
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(l -> l.onEndTick(this));
        // Living entities count down after both tick events here, where Minecraft does this in the
        // world tick, before END_WORLD_TICK fires.
        world.getEntities().forEach(e -> {
            if (e instanceof class_1309 living) {
                living.tickStatusEffects();
                living.field_6008 = Math.max(0, living.field_6008 - 1);
            }
        });
    }
}
