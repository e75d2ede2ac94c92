// A stand-in for Minecraft's ParticleTypes (class_2398): the vanilla types the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11240 = register("flame");
    public static final class_2400 field_11207 = register("end_rod");
    public static final class_2400 field_11209 = register("damage_indicator");
    public static final class_2400 field_11214 = register("portal");
    public static final class_2400 field_11236 = register("explosion");
    public static final class_2400 field_11201 = register("heart");

    /**
     * All get alwaysShow false; the game gives explosion true.
     */
    private static class_2400 register(String path) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960("minecraft", path), new class_2400(false));
    }
}
