// A stand-in for Minecraft's ServerStatHandler (class_3442): a player's statistics.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3442 {
    private final Map<String, Integer> values = new HashMap<>();

    public int method_15024(Object type, Object stat) {
        return values.getOrDefault(type + "/" + stat, 0);
    }

    public void increase(Object type, Object stat, int amount) {
        values.merge(type + "/" + stat, amount, Integer::sum);
    }
}
