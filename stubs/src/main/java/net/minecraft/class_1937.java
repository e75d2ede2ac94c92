// A stand-in for Minecraft's World (class_1937): its entities, blocks, time, random and the sounds it
// played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    protected long time;
    protected final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2248> blocks = new HashMap<>();
    public final List<String> sounds = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public long method_8510() {
        return time;
    }

    public void tickTime() {
        time++;
    }

    /** The entities this side can see that are still in the world. */
    public List<class_1297> getEntities() {
        return entities.stream().filter(e -> !e.isRemoved()).toList();
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return getEntities().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, e -> e != except && predicate.test(e));
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /** Only a client world draws particles. */
    public void method_8406(class_2400 effect, double x, double y, double z, double vx, double vy, double vz) {
    }

    /** Only a client world plays a sound for itself. */
    public void method_8486(double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
    }

    /**
     * Records the sound's id instead of playing it; in the game this plays the sound to nearby
     * players other than except.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.toString());
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_2248 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124);
    }

    public void setBlockState(class_2338 pos, class_2248 block) {
        blocks.put(new class_2338(pos.x, pos.y, pos.z), block);
    }

    /** Breaks a block as the player would: it drops what its loot table gives. */
    public void breakBlock(class_2338 pos, class_1657 player) {
        class_2960 id = method_8320(pos).getId();
        blocks.remove(pos);
        dropLoot(new class_2960(id.getNamespace(), "blocks/" + id.getPath()),
                new class_243(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5), class_1309.lootingLevel(player));
    }

    public void dropLoot(class_2960 table, class_243 pos, int looting) {
        if (field_9236) {
            return;
        }
        for (class_1799 stack : class_52.build(table).roll(field_9229, looting)) {
            method_8649(new class_1542(this, pos.field_1352, pos.field_1351, pos.field_1350, stack));
        }
    }
}
