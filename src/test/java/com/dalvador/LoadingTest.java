/*
 * Starts the game once and checks what loading the mod registered. This covers the dalvador item
 * and particle ids in registry order, a client factory for each particle type, and the item
 * group's title, icon and entries. It also checks the number of use callbacks and that registering
 * an existing item id again throws.
 */
package com.dalvador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dalvador.items.ModItems;

import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Game;

class LoadingTest {
    /**
     * Paths of the registry entries in the dalvador namespace, kept in the registry's own order.
     */
    private static <T> List<String> modIds(class_2378<T> registry) {
        return registry.entries().keySet().stream().filter(id -> id.getNamespace().equals("dalvador"))
                .map(class_2960::getPath).toList();
    }

    @Test
    void loadingTheModRegistersItsContentOnce() {
        Game.start();

        List<String> items = modIds(class_7923.field_41178);
        // 37 items, from begin_weapon to change_look_gem, while the group below holds only 35 of
        // them.
        assertEquals(37, items.size());
        assertEquals("begin_weapon", items.get(0));
        assertEquals("change_look_gem", items.get(36));
        assertSame(ModItems.GRABBER_WEAPON_2, class_7923.field_41178.get(new class_2960("dalvador", "grabber_weapon_2")));

        assertEquals(List.of("custom_flame_particle", "expanding_ring", "strengthen_flame", "damage_flame", "damage_flame_2"),
                modIds(class_7923.field_41180));
        for (String path : modIds(class_7923.field_41180)) {
            class_2400 type = class_7923.field_41180.get(new class_2960("dalvador", path));
            // Each particle type must have a client factory; the path names the failing type.
            assertNotNull(ParticleFactoryRegistry.getInstance().get(type), path);
        }

        class_1761 group = class_7923.field_44687.get(new class_2960("dalvador", "dalvador_group"));
        assertEquals("itemGroup.dalvador.dalvador_group", group.method_7737().getString());
        assertSame(ModItems.BEGIN_WEAPON, group.getIcon().method_7909());
        List<class_1792> entries = group.getEntries();
        assertEquals(35, entries.size());
        // Group order puts grabber_weapon_2 directly before god_wings and ends with dragon_scale.
        assertSame(ModItems.GRABBER_WEAPON_2, entries.get(19));
        assertSame(ModItems.GOD_WINGS, entries.get(20));
        assertSame(ModItems.DRAGON_SCALE, entries.get(34));

        // Exactly three use-item listeners and one use-entity listener, which shows the handlers
        // were registered only once.
        assertEquals(3, UseItemCallback.EVENT.listeners().size());
        assertEquals(1, UseEntityCallback.EVENT.listeners().size());

        // The item id is already taken, so a second registration must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> class_2378.method_10230(class_7923.field_41178,
                new class_2960("dalvador", "begin_weapon"), new class_1792(new FabricItemSettings())));
    }
}
