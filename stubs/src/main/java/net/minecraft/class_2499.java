// A stand-in for Minecraft's NbtList (class_2499).
package net.minecraft;

import java.util.ArrayList;

/**
 * Mixed values allowed; the game's list holds one type.
 */
public class class_2499 extends ArrayList<Object> {
    public class_2487 method_10602(int index) {
        return get(index) instanceof class_2487 c ? c : new class_2487();
    }

    static Object copyOf(Object value) {
        if (value instanceof class_2487 c) {
            return c.method_10553();
        }
        if (value instanceof class_2499 l) {
            class_2499 copy = new class_2499();
            l.forEach(v -> copy.add(copyOf(v)));
            return copy;
        }
        return value;
    }
}
