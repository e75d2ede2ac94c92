/*
 * Lets players socket gems into items and pop them back out. Ruby gems go into the listed weapon
 * types and blue gems into the four wing chestplates. Sneaking while using one of those items in
 * the main hand removes its last gem. Both right-click listeners read and write gems only through
 * GemDataUtil.addGem and removeLastGem on the target stack. A pass result hands the use on to the
 * next listener and to normal item use, while success or fail stops it there. At the end of every
 * server tick each online player's chest slot is hashed, and GemEffectApplier.refreshGemEffects
 * runs only when that hash changed.
 */
package com.dalvador.event;

import com.dalvador.items.GodWingArmorItem;
import com.dalvador.items.RedWingArmorItem;
import com.dalvador.items.SpaceWingArmorItem;
import com.dalvador.items.TimesWingArmorItem;
import com.dalvador.items.gem.BlueGemItem;
import com.dalvador.items.gem.RubyGemItem;
import com.dalvador.util.GemDataUtil;
import com.dalvador.util.GemEffectApplier;
import com.dalvador.weapon.BeginFieldWeapon;
import com.dalvador.weapon.BeginWeapon;
import com.dalvador.weapon.BeginWeaponStrengthen;
import com.dalvador.weapon.GrabberWeapon;
import com.dalvador.weapon.MultiStageWeapon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class GemSettingHandler {
    public static void register(){
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // The callback fires separately for each hand, so this is only the stack in the hand
            // that triggered the use.
            class_1799 stack = player.method_5998(hand);

            // 主手是 Begin 系武器且潜行时移除宝石
            if (hand == class_1268.field_5808 &&
                    (stack.method_7909() instanceof BeginWeapon||
                            stack.method_7909() instanceof BeginFieldWeapon ||
                            stack.method_7909() instanceof BeginWeaponStrengthen ||
                            stack.method_7909() instanceof MultiStageWeapon ||
                            stack.method_7909() instanceof GrabberWeapon) &&
                    player.method_5715()) {
                // 移除一颗宝石
                class_1799 removed = GemDataUtil.removeLastGem(stack);
                // removeLastGem returns an empty stack when the item holds no gems, which selects
                // the failure message below.
                if (!removed.method_7960()) {
                    // If the inventory has no room for the removed gem, it is dropped at the
                    // player instead, so it is never lost.
                    if (!player.method_31548().method_7394(removed)) {
                        player.method_7328(removed, false);
                    }
                    player.method_7353(class_2561.method_43470("§e已移除一颗宝石"), true);
                    // Both success and fail end the use here, so the weapon's own right-click does
                    // not also run.
                    return class_1271.method_22427(stack);
                } else {
                    player.method_7353(class_2561.method_43470("§c武器没有宝石可移除"), true);
                    return class_1271.method_22431(stack);
                }
            } else if (player.method_5998(class_1268.field_5808).method_7909() instanceof RubyGemItem ||
                    player.method_5998(class_1268.field_5810).method_7909() instanceof RubyGemItem) {
                // If both hands hold rubies, this is true and the main-hand ruby becomes the
                // weapon; it fails the type test below and the use falls through to pass.
                boolean gemInOffhand = player.method_5998(class_1268.field_5810).method_7909() instanceof RubyGemItem;
                    class_1799 weapon = gemInOffhand  ? player.method_6047() : player.method_6079();
                    class_1799 gem = gemInOffhand  ? player.method_6079() : player.method_6047();
                // Because this branch is an else-if, sneaking with a weapon in the main hand
                // always removes a gem, even when the off hand holds a ruby.
                if (weapon.method_7909() instanceof BeginWeapon ||
                        weapon.method_7909() instanceof BeginFieldWeapon ||
                        weapon.method_7909() instanceof BeginWeaponStrengthen ||
                        weapon.method_7909() instanceof MultiStageWeapon||
                            weapon.method_7909() instanceof GrabberWeapon) {
                        // The ruby is decremented only after addGem accepts it, so a full weapon
                        // keeps the gem and each successful use costs exactly one.
                        if (GemDataUtil.addGem(weapon, gem)) {
                            gem.method_7934(1);
                            player.method_7353(class_2561.method_43470("§a镶嵌成功！"), true);
                            return class_1271.method_22427(gem);
                        } else {
                            player.method_7353(class_2561.method_43470("§c武器宝石槽已满"), true);
                            return class_1271.method_22431(gem);
                        }
                    }
            }
            // Pass lets the armor listener below and vanilla item use handle the click.
            return class_1271.method_22430(stack);
        });

        // This listener only receives the use after the weapon listener above has passed.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            // 1. 翼甲：Shift + 右键移除宝石
            if (hand == class_1268.field_5808 &&
                    (stack.method_7909() instanceof GodWingArmorItem ||
                            stack.method_7909() instanceof RedWingArmorItem ||
                            stack.method_7909() instanceof TimesWingArmorItem ||
                            stack.method_7909() instanceof SpaceWingArmorItem) &&
                    player.method_5715()) {
                class_1799 removed = GemDataUtil.removeLastGem(stack);
                if (!removed.method_7960()) {
                    if (!player.method_31548().method_7394(removed)) {
                        player.method_7328(removed, false);
                    }
                    player.method_7353(class_2561.method_43470("§e已移除一颗宝石"), true);
                    return class_1271.method_22427(stack);
                } else {
                    player.method_7353(class_2561.method_43470("§c盔甲没有宝石可移除"), true);
                    return class_1271.method_22431(stack);
                }
            }

            // 2. 蓝宝石镶嵌到盔甲（蓝宝石在任意手，盔甲在另一手）
            if (player.method_5998(class_1268.field_5808).method_7909() instanceof BlueGemItem ||
                    player.method_5998(class_1268.field_5810).method_7909() instanceof BlueGemItem) {
                // As with rubies, a blue gem in each hand leaves a gem in the armor slot, so
                // nothing is socketed and control falls through.
                boolean gemInOffhand = player.method_5998(class_1268.field_5810).method_7909() instanceof BlueGemItem;
                    class_1799 armor = gemInOffhand ? player.method_6047() : player.method_6079();
                    class_1799 gem = gemInOffhand ? player.method_6079() : player.method_6047();
                if (armor.method_7909() instanceof GodWingArmorItem
                        || armor.method_7909() instanceof RedWingArmorItem
                        || armor.method_7909() instanceof TimesWingArmorItem
                        || armor.method_7909() instanceof SpaceWingArmorItem) {
                        if (GemDataUtil.addGem(armor, gem)) {
                            gem.method_7934(1);
                            player.method_7353(class_2561.method_43470("§a镶嵌成功！"), true);
                            return class_1271.method_22427(gem);
                        } else {
                            player.method_7353(class_2561.method_43470("§c盔甲宝石槽已满"), true);
                            return class_1271.method_22431(gem);
                        }
                    }
            }

            // 盔甲的右键
            if (stack.method_7909() instanceof class_1738) {
                class_1268 otherHand = (hand == class_1268.field_5808) ? class_1268.field_5810 : class_1268.field_5808;
                class_1799 otherStack = player.method_5998(otherHand);

                // 另一只手是宝石则拦截事件
                if (otherStack.method_7909() instanceof RubyGemItem ||
                        otherStack.method_7909() instanceof BlueGemItem) {
                    return class_1271.method_22431(stack);
                }
            }
            return class_1271.method_22430(stack);
        });

        // The map is captured by the tick lambda and keeps each player's last chestplate hash
        // between ticks.
        Map<UUID, Integer> lastHashCache = new HashMap<>();
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                // Armor slot index 2 is the chest slot (0 feet, 1 legs, 2 chest, 3 head).
                class_1799 chestplate = player.method_31548().method_7372(2);
                int currentHash = computeStackHash(chestplate);
                UUID uuid = player.method_5667();
                Integer lastHash = lastHashCache.get(uuid);
                // The first tick a player is seen has no cached value, so their effects are always
                // applied once before comparisons begin.
                if (lastHash == null || lastHash != currentHash) {
                    GemEffectApplier.refreshGemEffects(player, chestplate);
                    lastHashCache.put(uuid, currentHash);
                }
            }
        });
    }

    /**
     * The hash combines only the item and the DalvaDor_Gems tag. Damage and other NBT changes
     * leave it unchanged. An empty stack gives 0, and a non-empty one starts at 1, so it differs
     * from empty before mixing.
     */
    private static int computeStackHash(class_1799 stack) {
        if (stack.method_7960()) return 0;
        int result = 1;
        // Worked example: for an item with hash h and no gem tag, the result is 31 + h; with the
        // tag it becomes 31 * (31 + h) + tagHash.
        result = 31 * result + stack.method_7909().hashCode();
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545(GemDataUtil.GEM_LIST_KEY)) {
            result = 31 * result + nbt.method_10580(GemDataUtil.GEM_LIST_KEY).hashCode();
        }
        return result;
    }
}
