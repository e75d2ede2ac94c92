/*
 * Keeps the gems socketed in a weapon or armour stack as a fixed-length class_2499 under
 * GEM_LIST_KEY, with one compound per slot and an empty compound for each empty slot. getMaxSlots
 * sets the slot count, which is 0 for items outside the listed classes. getGems reads the stored
 * list into a list padded to that count. addGem and removeLastGem edit that list, and saveGems
 * rewrites the whole stored list, so every change is a full read and write.
 */
package com.dalvador.util;

import com.dalvador.items.GodWingArmorItem;
import com.dalvador.items.RedWingArmorItem;
import com.dalvador.items.SpaceWingArmorItem;
import com.dalvador.items.TimesWingArmorItem;
import com.dalvador.weapon.BeginFieldWeapon;
import com.dalvador.weapon.BeginWeapon;
import com.dalvador.weapon.BeginWeaponStrengthen;
import com.dalvador.weapon.GrabberWeapon;
import com.dalvador.weapon.MultiStageWeapon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class GemDataUtil {
    public static final String GEM_LIST_KEY = "DalvaDor_Gems";

    /**
     * Items matching none of these classes get 0 slots, which makes getGems return an empty list
     * and addGem return false.
     */
    private static int getMaxSlots(class_1799 weapon) {
        if (weapon.method_7909() instanceof BeginWeapon w) return w.getMaxSlots();
        if (weapon.method_7909() instanceof BeginFieldWeapon w) return w.getMaxSlots();
        if (weapon.method_7909() instanceof BeginWeaponStrengthen w) return w.getMaxSlots();
        if (weapon.method_7909() instanceof MultiStageWeapon w) return w.getMaxSlots();
        if (weapon.method_7909() instanceof GrabberWeapon w) return w.getMaxSlots();
        if (weapon.method_7909() instanceof GodWingArmorItem w) return w.getMaxSlots();
        if (weapon.method_7909() instanceof RedWingArmorItem w) return w.getMaxSlots();
        if (weapon.method_7909() instanceof TimesWingArmorItem w) return w.getMaxSlots();
        if (weapon.method_7909() instanceof SpaceWingArmorItem w) return w.getMaxSlots();
        return 0;
    }

    public static List<class_1799> getGems(class_1799 weapon) {
        int maxSlots = getMaxSlots(weapon);
        List<class_1799> gems = new ArrayList<>();
        // Prefilled with field_8037 so the result always has exactly maxSlots entries, even when
        // stored data is missing or shorter.
        for (int i = 0; i < maxSlots; i++) gems.add(class_1799.field_8037);

        if (weapon.method_7960() || !weapon.method_7985() || maxSlots == 0) return gems;

        class_2487 nbt = weapon.method_7969();
        if (nbt.method_10545(GEM_LIST_KEY)) {
            class_2499 list = nbt.method_10554(GEM_LIST_KEY, 10);
            // Stored entries beyond maxSlots are ignored, e.g. 5 stored entries on a 3-slot item
            // yield only the first 3.
            for (int i = 0; i < list.size() && i < maxSlots; i++) {
                class_2487 tag = list.method_10602(i);
                // An empty compound leaves field_8037 in place, so slot positions stay stable.
                if (!tag.method_33133()) gems.set(i, class_1799.method_7915(tag));
            }
        }
        return gems;
    }

    /**
     * Fills the lowest empty slot with a count-1 stack of the gem's item and the gem's
     * method_10553 tag, and returns false when there is no empty slot. The gem stack passed in is
     * not shrunk here.
     */
    public static boolean addGem(class_1799 weapon, class_1799 gem) {
        int maxSlots = getMaxSlots(weapon);
        List<class_1799> gems = getGems(weapon);

        for (int i = 0; i < maxSlots; i++) {
            if (gems.get(i).method_7960()) {
                class_1799 singleGem = new class_1799(gem.method_7909(), 1);
                if (gem.method_7985()) singleGem.method_7980(gem.method_7969().method_10553());
                gems.set(i, singleGem);
                saveGems(weapon, gems);
                return true;
            }
        }
        return false;
    }

    /**
     * Scans from the highest slot down, clears the first filled slot and returns its stack, or
     * field_8037 if every slot is empty.
     */
    public static class_1799 removeLastGem(class_1799 weapon) {
        int maxSlots = getMaxSlots(weapon);
        List<class_1799> gems = getGems(weapon);

        for (int i = maxSlots - 1; i >= 0; i--) {
            if (!gems.get(i).method_7960()) {
                class_1799 removed = gems.get(i);
                gems.set(i, class_1799.field_8037);
                saveGems(weapon, gems);
                return removed;
            }
        }
        return class_1799.field_8037;
    }

    /**
     * Writes exactly maxSlots entries, using empty compounds for empty or missing positions, so
     * stored indices stay aligned with slots.
     */
    private static void saveGems(class_1799 weapon, List<class_1799> gems) {
        int maxSlots = getMaxSlots(weapon);
        class_2499 list = new class_2499();
        for (int i = 0; i < maxSlots; i++) {
            if (i < gems.size() && !gems.get(i).method_7960()) {
                list.add(gems.get(i).method_7953(new class_2487()));
            } else {
                list.add(new class_2487());
            }
        }
        class_2487 nbt = weapon.method_7948();
        nbt.method_10566(GEM_LIST_KEY, list);
    }
}
