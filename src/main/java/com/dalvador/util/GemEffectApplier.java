/*
 * Recomputes gem bonuses on an entity's attributes from the gems in a chestplate stack, only when
 * field_9236 is false. It first removes both modifiers by their fixed UUIDs, then counts
 * BlueGemItem entries from GemDataUtil.getGems and adds fresh modifiers. Calling it again
 * therefore replaces the bonus rather than stacking it.
 */
package com.dalvador.util;

import com.dalvador.items.gem.BlueGemItem;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1799;
import net.minecraft.class_5134;

public class GemEffectApplier {
    /**
     * The fixed UUIDs let each refresh find and remove the modifier it added last time.
     */
    private static final UUID HEALTH_BOOST_ID = UUID.fromString("c1e7b5c3-0a8f-4f2e-9b6c-7d8e9f0a1b2c");
    private static final UUID ARMOR_BOOST_ID = UUID.fromString("d2f8c6d4-1b9e-5f3a-a7d8-8e9f0a1b2c3d");
    
    public static void refreshGemEffects(class_1309 entity, class_1799 chestplate) {
        if (entity.method_37908().field_9236) return;
        
        class_1324 healthAttr = entity.method_5996(class_5134.field_23716);
        class_1324 armorAttr = entity.method_5996(class_5134.field_23724);
        
        if (healthAttr != null) healthAttr.method_6200(HEALTH_BOOST_ID);
        if (armorAttr != null) armorAttr.method_6200(ARMOR_BOOST_ID);
        
        if (chestplate.method_7960()) return;
        
        List<class_1799> gems = GemDataUtil.getGems(chestplate);
        int totalHealthBoost = 0;
        int totalArmorBoost = 0;
        
        for (class_1799 gem : gems) {
            if (gem.method_7909() instanceof BlueGemItem) {
                // Each blue gem adds 2 to the field_23716 total and 3 to the field_23724 total, so
                // two gems give 4 and 6.
                totalHealthBoost += 2;
                totalArmorBoost += 3;
            }
        }
        
        // A zero total adds no modifier, so an empty or gemless chestplate leaves only the
        // removals in effect.
        if (totalHealthBoost > 0 && healthAttr != null) {
            class_1322 healthMod = new class_1322(
                HEALTH_BOOST_ID, "Gem Health Boost", totalHealthBoost, 
                class_1322.class_1323.field_6328
            );
            healthAttr.method_26835(healthMod);
        }
        
        if (totalArmorBoost > 0 && armorAttr != null) {
            class_1322 armorMod = new class_1322(
                ARMOR_BOOST_ID, "Gem Armor Boost", totalArmorBoost, 
                class_1322.class_1323.field_6328
            );
            armorAttr.method_26835(armorMod);
        }
    }
}
