// A stand-in for Minecraft's EntityAttributeModifier (class_1322) and its Operation (class_1323).
package net.minecraft;

import java.util.UUID;

public class class_1322 {
    private final UUID id;
    private final double value;

    /**
     * name and operation are ignored here; Minecraft keeps both.
     */
    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id;
        this.value = value;
    }

    public UUID getId() {
        return id;
    }

    public double getValue() {
        return value;
    }

    public enum class_1323 {
        field_6328
    }
}
