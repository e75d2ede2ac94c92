// A stand-in for Minecraft's Registry (class_2378): ids to entries, in registration order; an id
// registered twice fails, as in the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Only the id is checked; the game also rejects one entry under two ids.
        if (registry.entries.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration for " + id);
        }
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T entry) {
        return ids.get(entry);
    }

    public Map<class_2960, T> entries() {
        return entries;
    }
}
