// A stand-in for Minecraft's Text (class_2561), with MutableText folded in: a literal or a
// translation key, and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String content;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String content) {
        this.content = content;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    /** Translation keys stay unresolved, as on a server that has no language loaded. */
    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public String getString() {
        StringBuilder sb = new StringBuilder(content);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    /**
     * The game's toString shows the text's structure, not this plain string.
     */
    @Override
    public String toString() {
        return getString();
    }
}
