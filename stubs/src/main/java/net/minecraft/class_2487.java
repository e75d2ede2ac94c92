// A stand-in for Minecraft's NbtCompound (class_2487): keyed values; missing keys read as 0, false,
// "" or an empty list, as in the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public UUID method_25926(String key) {
        return (UUID) values.get(key);
    }

    public void method_25927(String key, UUID value) {
        values.put(key, value);
    }

    /**
     * Ignores type: the game returns an empty list when the stored list holds another element
     * type.
     */
    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public void method_10566(String key, Object element) {
        values.put(key, element);
    }

    public Object method_10580(String key) {
        return values.get(key);
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    public boolean method_33133() {
        return values.isEmpty();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, class_2499.copyOf(v)));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * Prints the map's own form, not the game's SNBT text.
     */
    @Override
    public String toString() {
        return values.toString();
    }
}
