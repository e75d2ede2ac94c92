// A stand-in for Minecraft's Blocks (class_2246): air, and the blocks the mod and its loot name.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(new class_2960("minecraft", "air"));
    public static final class_2248 field_10114 = new class_2248(new class_2960("minecraft", "soul_sand"));
    public static final class_2248 field_10384 = new class_2248(new class_2960("minecraft", "blue_ice"));
}
