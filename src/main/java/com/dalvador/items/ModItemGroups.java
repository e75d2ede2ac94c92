/*
 * Registers one creative item group with a translated title, a BEGIN_WEAPON icon and a fixed list
 * of the mod's items. Registration happens in the static initializer of DALVADOR_GROUP, not inside
 * register(). Calling register() reads that field, which forces the class to load and the group to
 * be registered, and then logs the group's display name.
 */
package com.dalvador.items;

import com.dalvador.DalvaDor;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItemGroups {
    /**
     * Registration runs once, when the class initializes; the id dalvador:dalvador_group must not
     * be registered anywhere else, or the registry would get the same key twice.
     */
    public static final class_1761 DALVADOR_GROUP = class_2378.method_10230(class_7923.field_44687,
            new class_2960("dalvador", "dalvador_group"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.dalvador.dalvador_group"))
                    .method_47320(() -> new class_1799(ModItems.BEGIN_WEAPON))
                    .method_47317((displayContext, entries) -> {
                        // Base weapons come first, then their field and strengthened variants,
                        // each series in numbered order.
                        entries.method_45421(ModItems.BEGIN_WEAPON);
                        entries.method_45421(ModItems.BEGIN_WEAPON_2);
                        entries.method_45421(ModItems.BEGIN_WEAPON_3);
                        entries.method_45421(ModItems.BEGIN_WEAPON_4);
                        entries.method_45421(ModItems.BEGIN_WEAPON_5);
                        entries.method_45421(ModItems.BEGIN_WEAPON_6);
                        entries.method_45421(ModItems.BEGIN_FIELD_WEAPON);
                        entries.method_45421(ModItems.BEGIN_FIELD_WEAPON_2);
                        entries.method_45421(ModItems.BEGIN_FIELD_WEAPON_3);
                        entries.method_45421(ModItems.BEGIN_FIELD_WEAPON_4);
                        entries.method_45421(ModItems.BEGIN_WEAPON_STRENGTHEN);
                        entries.method_45421(ModItems.BEGIN_WEAPON_STRENGTHEN_2);
                        entries.method_45421(ModItems.BEGIN_WEAPON_STRENGTHEN_3);
                        entries.method_45421(ModItems.BEGIN_WEAPON_STRENGTHEN_4);

                        // Multi-stage and grabber weapons follow the base weapon series.
                        entries.method_45421(ModItems.MULTI_STAGE_WEAPON);
                        entries.method_45421(ModItems.MULTI_STAGE_WEAPON_2);
                        entries.method_45421(ModItems.MULTI_STAGE_WEAPON_3);
                        entries.method_45421(ModItems.MULTI_STAGE_WEAPON_4);
                        entries.method_45421(ModItems.GRABBER_WEAPON);
                        entries.method_45421(ModItems.GRABBER_WEAPON_2);

                        // Wings are listed first in this block, followed by gems and crafting
                        // materials.
                        entries.method_45421(ModItems.GOD_WINGS);
                        entries.method_45421(ModItems.RED_WINGS);
                        entries.method_45421(ModItems.TIMES_WINGS);
                        entries.method_45421(ModItems.SPACE_WINGS);
                        entries.method_45421(ModItems.RUBY_GEM);
                        entries.method_45421(ModItems.BLUE_GEM);
                        entries.method_45421(ModItems.CHANGE_LOOK_GEM);
                        entries.method_45421(ModItems.VOID_CRYSTAL);
                        entries.method_45421(ModItems.STAR_SHARED);
                        entries.method_45421(ModItems.HEART_FLAME);
                        entries.method_45421(ModItems.SHADOW_SOUL);
                        entries.method_45421(ModItems.PHANTOM_MEMBRANE);
                        entries.method_45421(ModItems.PHANTOM_MEMBRANE_2);
                        entries.method_45421(ModItems.EMERALD_SHARED);
                        entries.method_45421(ModItems.DRAGON_SCALE);

                    })
                    .method_47324()
    );

    public static void register() {
        // Reading the display name here also makes sure DALVADOR_GROUP has been initialized before
        // the log line is written.
        DalvaDor.LOGGER.info("注册物品组: " + DALVADOR_GROUP.method_7737().getString());
    }
}
