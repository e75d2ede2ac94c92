// A stand-in for Minecraft's Stats (class_3468): the custom stat type and its leave_game stat.
package net.minecraft;

public class class_3468 {
    public static final class_2960 field_15419 = new class_2960("minecraft", "custom");
    public static final class_2960 field_15389 = new class_2960("minecraft", "leave_game");
}
