// A stand-in for Minecraft's Models (class_4943), with Model folded in: a parent model.
package net.minecraft;

public class class_4943 {
    public static final class_4943 field_22938 = new class_4943("minecraft:item/generated");
    public static final class_4943 field_22939 = new class_4943("minecraft:item/handheld");

    final String parent;

    private class_4943(String parent) {
        this.parent = parent;
    }
}
