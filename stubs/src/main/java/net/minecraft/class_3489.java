// A stand-in for Minecraft's ItemTags (class_3489), with TagKey folded in.
package net.minecraft;

public class class_3489 {
    public static final class_3489 field_15539 = new class_3489(new class_2960("minecraft", "planks"));

    final class_2960 id;

    private class_3489(class_2960 id) {
        this.id = id;
    }
}
