/*
 * Keeps short status effects on any player wearing one of the four wing chestplates. Each world's
 * end-of-tick listener reapplies them to that world's players. The effects are renewed every tick,
 * so they stop within about two ticks after the armor comes off. The player's vertical velocity
 * decides whether an extra effect is added.
 */
package com.dalvador.event;

import com.dalvador.items.GodWingArmorItem;
import com.dalvador.items.RedWingArmorItem;
import com.dalvador.items.SpaceWingArmorItem;
import com.dalvador.items.TimesWingArmorItem;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class SpecialEffectEvent {

    public static void register(){
        // 使用 END_WORLD_TICK 遍历所有玩家
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            for (class_3222 player : world.method_18456()) {
                // 获取胸甲槽物品
                class_1799 current = player.method_31548().method_7372(2);
                // Only the item type is checked, so the socketed gems have no influence here.
                if (current.method_7909() instanceof GodWingArmorItem
                        || current.method_7909() instanceof RedWingArmorItem
                        || current.method_7909() instanceof TimesWingArmorItem
                        || current.method_7909() instanceof SpaceWingArmorItem) {
                    // 每游戏刻刷新 Buff
                    refreshWingBuffs(player,player.method_18798().field_1351);
                }
            }
        });
    }

    /**
     * 穿戴翼甲时刷新 Buff
     */
    private static void refreshWingBuffs(class_3222 player, double vy) {
        // 根据速度施加不同效果
        if(vy < -0.75){
            // vy is downward speed per tick. For example, a fall at -1.0 gets this effect, while a
            // jump at +0.4 does not.
            player.method_6092(new class_1293(
                    class_1294.field_5906,
                    2,
                    0, false, false, false
            ));
        }

        // Duration 2 with amplifier 0, and the three false flags hide particles and the icon.
        // Renewal every tick keeps the effect continuous.
        player.method_6092(new class_1293(
                class_1294.field_5904,
                2,
                0, false, false, false
        ));

        player.method_6092(new class_1293(
                class_1294.field_5913,
                2,
                0, false, false, false
        ));
    }
}
