// A stand-in for Minecraft's Registries (class_7923): the item, particle type and item group registries.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2400> field_41180 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();
}
