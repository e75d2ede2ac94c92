// A stand-in for Minecraft's MinecraftClient (class_310): the client's world, player and particle
// manager; work handed to execute runs at the start of the next client tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_702 field_1713 = new class_702();
    public class_1657 player;
    public MinecraftServer server;
    private final List<Runnable> tasks = new ArrayList<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        field_1713.tick();
        if (field_1687 != null) {
            field_1687.tickTime();
        }
    }

    /** Forgets the last game's world and work, for a new one. */
    public void reset() {
        tasks.clear();
        field_1713 = new class_702();
    }
}
