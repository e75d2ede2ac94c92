// A stand-in for Minecraft's ItemCooldownManager (class_1796): cooldowns run on the server world's time.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final class_1937 clock;
    private final Map<class_1792, Long> ends = new HashMap<>();

    public class_1796(class_1937 clock) {
        this.clock = clock;
    }

    public boolean method_7904(class_1792 item) {
        // Minecraft's manager counts its own ticks; this stub reads world time.
        return ends.getOrDefault(item, 0L) > clock.method_8510();
    }

    public void method_7906(class_1792 item, int ticks) {
        ends.put(item, clock.method_8510() + ticks);
    }
}
