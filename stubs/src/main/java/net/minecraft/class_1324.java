// A stand-in for Minecraft's EntityAttributeInstance (class_1324): a base value and its modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final double base;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_5134 attribute) {
        this.base = attribute.defaultValue;
    }

    public void method_6200(UUID id) {
        modifiers.remove(id);
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** Only the ADDITION operation exists here. */
    public double getValue() {
        return base + modifiers.values().stream().mapToDouble(class_1322::getValue).sum();
    }
}
