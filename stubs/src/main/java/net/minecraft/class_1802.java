// A stand-in for Minecraft's Items (class_1802): the vanilla items the mod names, registered under
// their minecraft: ids.
package net.minecraft;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", 64);
    /**
     * The wooden sword is a plain item here with no attack damage and no wear on hit, unlike
     * Minecraft, where it is a SwordItem.
     */
    public static final class_1792 field_8091 = register("wooden_sword", 1);
    public static final class_1792 field_20391 = register("stone", 64);
    public static final class_1792 field_8620 = register("iron_ingot", 64);
    public static final class_1792 field_8695 = register("gold_ingot", 64);
    public static final class_1792 field_8477 = register("diamond", 64);
    public static final class_1792 field_41946 = register("netherite_upgrade_smithing_template", 64);
    public static final class_1792 field_22020 = register("netherite_ingot", 64);
    public static final class_1792 field_8725 = register("redstone", 64);
    public static final class_1792 field_8687 = register("emerald", 64);
    public static final class_1792 field_8634 = register("ender_pearl", 16);
    public static final class_1792 field_27063 = register("amethyst_shard", 64);
    public static final class_1792 field_8614 = register("phantom_membrane", 64);
    public static final class_1792 field_8071 = register("golden_carrot", 64);
    public static final class_1792 field_8449 = register("ender_eye", 64);

    private static class_1792 register(String path, int maxCount) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", path),
                new class_1792(new FabricItemSettings().maxCount(maxCount)));
    }
}
