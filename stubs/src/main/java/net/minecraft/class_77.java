// A stand-in for Minecraft's ItemEntry (class_77), its builder folded in: one stack of its item.
package net.minecraft;

public class class_77 {
    private final class_1792 item;

    private class_77(class_1792 item) {
        this.item = item;
    }

    public static class_77 method_411(class_1792 item) {
        return new class_77(item);
    }

    class_1799 create() {
        return new class_1799(item);
    }
}
