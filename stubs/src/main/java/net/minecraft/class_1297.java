// A stand-in for Minecraft's Entity (class_1297): position, rotation, velocity, box, fire, tags.
// No physics: an entity moves only when something moves it.
package net.minecraft;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
    private static final Map<String, float[]> DIMENSIONS = Map.of("player", new float[] {0.6f, 1.8f},
            "zombie", new float[] {0.6f, 1.95f}, "pig", new float[] {0.9f, 0.9f},
            "blaze", new float[] {0.6f, 1.8f}, "item", new float[] {0.25f, 0.25f});

    protected final class_1937 world;
    private final String type;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public float yaw;
    public float pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean removed;
    private boolean sneaking;
    private int fireTicks;
    private final Set<String> commandTags = new HashSet<>();
    /** timeUntilRegen: set to 20 by a hit that lands, counted down each server tick. */
    public int field_6008;
    private boolean invulnerable;

    public class_1297(String type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public String getType() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * The name here is the type string with its first letter capitalised, unlike Minecraft, which
     * gives the custom name or the entity type's translatable name.
     */
    public class_2561 method_5477() {
        return class_2561.method_43470(Character.toUpperCase(type.charAt(0)) + type.substring(1));
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    private float[] dimensions() {
        // Any type not in the table gets the player's size here, while in Minecraft each entity
        // type has its own dimensions.
        return DIMENSIONS.getOrDefault(type, DIMENSIONS.get("player"));
    }

    public float method_17682() {
        return dimensions()[1];
    }

    protected float eyeHeight() {
        return method_17682() * 0.85f;
    }

    public class_243 method_33571() {
        return new class_243(x, y + eyeHeight(), z);
    }

    public class_243 method_5720() {
        double f = Math.toRadians(pitch);
        double g = Math.toRadians(-yaw);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    /**
     * tickDelta is ignored in this stub, unlike Minecraft, which interpolates between the previous
     * and current pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) {
        return method_5720();
    }

    /**
     * tickDelta is ignored in this stub, unlike Minecraft, which interpolates between the previous
     * and current position.
     */
    public class_243 method_5836(float tickDelta) {
        return method_33571();
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void setVelocity(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.method_1031(dx, dy, dz);
    }

    public class_238 method_5829() {
        double half = dimensions()[0] / 2;
        return new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    public double method_5707(class_243 pos) {
        double dx = x - pos.field_1352;
        double dy = y - pos.field_1351;
        double dz = z - pos.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    /**
     * Fire Protection does not shorten the burn here, unlike Minecraft for living entities, and
     * fireTicks never counts down because nothing ticks it.
     */
    public void method_5639(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void method_5859(double x, double y, double z) {
        setPos(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_31472() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean method_5780(String tag) {
        return commandTags.size() < 1024 && commandTags.add(tag);
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    public boolean method_5738(String tag) {
        return commandTags.remove(tag);
    }
}
