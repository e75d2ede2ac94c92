/*
 * Adds extra drops and item interactions on top of vanilla. Two loot-table edits add mod items to
 * blaze drops and to blue ice block drops. Using a certain vanilla item in hand gives a 10% roll
 * for EMERALD_SHARED. A pig fed a golden carrot gets FED_TAG, and when a tagged pig dies it has a
 * 20% chance to drop DRAGON_SCALE. On a player's first join the Patchouli guide book is given. The
 * feeding and death listeners share state only through the scoreboard tag on the pig, so feeding
 * must come before death for the roll to happen.
 */
package com.dalvador.event;

import com.dalvador.DalvaDor;
import com.dalvador.items.ModItems;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1452;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_225;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

import vazkii.patchouli.api.PatchouliAPI;

public class LootEvent {

    public static final class_2960 ZOMBIE_LOOT_TABLE_ID = new class_2960("minecraft", "entities/zombie");
    public static final class_2960 BLAZE_LOOT_TABLE = new class_2960("minecraft", "entities/blaze");
    public static final class_2960 BLUE_ICE = new class_2960("minecraft", "blocks/blue_ice");
    public static final class_2960 GUIDE_BOOK_ID = new class_2960("dalvador", "book");
    /**
     * Scoreboard tags on an entity form a set, so feeding the same pig again still leaves one tag
     * and gives one roll at death.
     */
    private static final String FED_TAG = "golden_carrot_fed";// 已喂食的标记

    public static void register(){

        // Checking isBuiltin leaves tables replaced by data packs untouched, so the extra pool is
        // only added to the vanilla blaze table.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, builder, source) -> {
            // 只处理内置战利品表（避免数据包覆盖）
            if (source.isBuiltin() && BLAZE_LOOT_TABLE.equals(id)) {
                // 创建一个额外的心火掉落池
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_352(class_5662.method_32462(1.0F, 2.0F))  // 每次掷 1~2 次
                        .method_356(class_225.method_953(0.02F, 0.01F));
                // The pool condition is checked once per kill, with a 2% base chance plus 1% per
                // Looting level. For example, Looting II gives 4%, and a pass then rolls one or
                // two HEART_FLAME.
                poolBuilder = poolBuilder.method_351(class_77.method_411(ModItems.HEART_FLAME));
                builder.method_336(poolBuilder);
            }
        });

        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, builder, source) -> {
            if (source.isBuiltin() && BLUE_ICE.equals(id)) {
                class_55.class_56 pool = class_55.method_347()
                        .method_352(class_44.method_32448(1.0F))      //必定触发
                        .method_356(class_225.method_953(0.05f, .01f))  // 5%概率
                        .method_351(class_77.method_411(ModItems.STAR_SHARED));

                // This is added as a separate pool, so the block's normal drops are unchanged.
                builder.method_336(pool);
            }
        });

        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            // Matching is by item identity, so a stack of any size qualifies. The client side also
            // returns success, so the hand animates there while only the server consumes and
            // rolls.
            if (stack.method_7909() == class_1802.field_8687) {
                if (!world.field_9236) {
                    // One item is spent before the roll, so every attempt costs one whether it
                    // succeeds or not, with no creative-mode exemption.
                    stack.method_7934(1);
                    // 10% 概率成功
                    if (world.field_9229.method_43057() < 0.1f) {
                        class_1799 result = new class_1799(ModItems.EMERALD_SHARED);
                        // The reward spawns as a dropped item at the player's position instead of
                        // going into the inventory.
                        class_1542 itemEntity = new class_1542(
                                world,
                                player.method_23317(),
                                player.method_23318(),
                                player.method_23321(),
                                result
                        );
                        world.method_8649(itemEntity);
                        player.method_7353(class_2561.method_43470("§a升级成功"), true);
                    } else {
                        player.method_7353(class_2561.method_43470("§c升级失败"), true);
                    }
                }
                // Success on both sides stops later listeners and the item's vanilla use from
                // running.
                return class_1271.method_22427(stack);
            }
            return class_1271.method_22430(stack);
        });

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // On the client the interaction passes untouched; the pattern variable provides the
            // server world that spawnParticles needs below.
            if (!(world instanceof class_3218 serverWorld)) {
                return class_1269.field_5811;
            }
            if (entity instanceof class_1452 pig) {
                class_1799 stack = player.method_5998(hand);
                if (!stack.method_31574(class_1802.field_8071)) return class_1269.field_5811;

                // 消耗物品（创造模式不消耗）
                if (!player.method_31549().field_7477) {
                    // The creative check also runs before tagging, so creative players can tag
                    // pigs without spending carrots.
                    stack.method_7934(1);
                }

                // 标记猪已喂食
                pig.method_5780(FED_TAG);

                // 播放喂食粒子效果
                serverWorld.method_14199(
                        class_2398.field_11201,
                        pig.method_23317(),
                        pig.method_23318() + 0.5,
                        pig.method_23321(),
                        1, 0.0, 0.0, 0.0, 0.0
                );
                // Success ends the interaction, so the pig's vanilla response to this item does
                // not also run.
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // 仅处理服务端逻辑
            if (entity.method_37908().field_9236) return;

            // Only the server side reaches this point. Untagged pigs drop their normal loot and
            // nothing more.
            if (entity instanceof class_1452 pig) {
                // 标签检查
                if (pig.method_5752().contains(FED_TAG)) {
                    // 20% 概率判定（使用服务端随机数生成器）
                    if (entity.method_37908().field_9229.method_43057() < 0.2f) {
                        class_1799 drop = new class_1799(ModItems.DRAGON_SCALE);
                        class_1542 itemEntity = new class_1542(
                                entity.method_37908(),
                                entity.method_23317(),
                                entity.method_23318(),
                                entity.method_23321(),
                                drop
                        );
                        entity.method_37908().method_8649(itemEntity);
                    }
                    // The tag is cleared after the roll whether or not the scale dropped.
                    pig.method_5738(FED_TAG);  // 移除标记
                }
            }
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            // 判断是否首次加入：通过统计玩家的“离开游戏”次数（stat:leave_game）
            boolean isFirstJoin = player.method_14248().method_15024(class_3468.field_15419, class_3468.field_15389) == 0;

            // The check relies on the leave-game statistic, so a player counts as new until they
            // first disconnect.
            if (isFirstJoin) {
                System.out.println("[ConnectionEvents] new Player joined the game");
                try {
                    // This probe throws ClassNotFoundException when Patchouli is not loaded, and
                    // the catch logs a warning instead of giving the book.
                    Class.forName("vazkii.patchouli.api.PatchouliAPI");
                    class_1799 guideBook =  PatchouliAPI.get().getBookStack(GUIDE_BOOK_ID);
                    player.method_7270(guideBook);
                } catch (ClassNotFoundException e) {
                    DalvaDor.LOGGER.warn("Patchouli not found, cannot give guide book.");
                }
            }
        });
    }
}
