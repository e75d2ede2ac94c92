/*
 * Implements a two-slot gem weapon whose active skill pulls living entities in a forward cone to a
 * point in front of the user. method_7836 first gathers targets with getTargetEntities. When
 * world.field_9236 is false, each target is moved by pullEntityToPlayer, and method_7906 gets
 * cooldown * 20 only if at least one target was found. When it is true, a particle is added at
 * each target's middle instead. The tooltip and the ruby-based extra hit follow the same gem
 * layout as the other weapons and read GemDataUtil.getGems.
 */
package com.dalvador.weapon;

import com.dalvador.items.gem.RubyGemItem;
import com.dalvador.util.GemDataUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class GrabberWeapon extends class_1829 {
    /**
     * Shown with an "s" suffix in the tooltip and multiplied by 20 before method_7906, e.g. 3
     * gives 60.
     */
    int cooldown;
    /**
     * Controls only the number of tooltip rows, not how many rubies the hit loop applies.
     */
    int maxSlots = 2;
    /**
     * Used twice: to grow the search box and as the exact limit on eye-to-centre distance for each
     * candidate.
     */
    double maxDistance;

    public GrabberWeapon(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings, double maxDistance, int cooldown) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
        this.maxDistance = maxDistance;
        this.cooldown = cooldown;
    }

    public int getMaxSlots() {
        return maxSlots;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // 显示镶嵌的宝石
        tooltip.add(class_2561.method_43470("§7宝石槽位 (" + maxSlots + ")"));
        List<class_1799> gems = GemDataUtil.getGems(stack);
        for (int i = 0; i < maxSlots; i++) {
            // A missing slot and a non-ruby gem both show as an empty row.
            class_1799 gem = i < gems.size() ? gems.get(i) : class_1799.field_8037;
            if (!gem.method_7960() && gem.method_7909() instanceof RubyGemItem ruby) {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] ").method_10852(ruby.getTooltipText()));
            } else {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] 空槽位"));
            }
        }

        tooltip.add(class_2561.method_43470("")); // 空行
        tooltip.add(class_2561.method_43470("§7主动 - §d群拉"));
        // maxDistance is a double, so it prints with a decimal, e.g. 8.0.
        tooltip.add(class_2561.method_43470("§7将距离自己 §b" + maxDistance + " §7内的生物拉近, 冷却 §b" + cooldown + "s"));

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7一把可成长的初级武器"));
        tooltip.add(class_2561.method_43470("")); // 空行
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("Crafter")) {
            tooltip.add(class_2561.method_43470("§7主人: §d" + nbt.method_10558("Crafter")));
        } else {
            tooltip.add(class_2561.method_43470("§7主人: §dNomad42"));
        }
        tooltip.add(class_2561.method_43470("")); // 空行
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Each ruby gem adds a separate damage instance and 2 seconds of fire, credited to the
        // attacker; invulnerability ticks from the hit are cleared before each.
        boolean hit = super.method_7873(stack, target, attacker);
        int fireTimes = 0;

        List<class_1799> gems = GemDataUtil.getGems(stack);
        for (class_1799 gem : gems) {
            if (gem.method_7909() instanceof RubyGemItem ruby) {
                fireTimes += 2;
                float extraDamage = (float) ruby.getAttackDamageBonus();
                // 造成额外伤害
                target.field_6008 = 0;
                target.method_5643(attacker instanceof class_1657 player ? attacker.method_37908().method_48963().method_48802(player)
                        : attacker.method_37908().method_48963().method_48812(attacker), extraDamage);
            }
        }
        // Called with 0 when no ruby is present; every ruby in the list counts, not just the first
        // maxSlots.
        target.method_5639(fireTimes);

        return hit;
    }

    // 右键释放主动技能：将前方锥形范围内的生物拉到玩家面前
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Computed before the side check, so both branches rely on the same cone test.
        List<class_1297> targets = getTargetEntities(world, user);
        if (!world.field_9236) {
            // With no targets, nothing is pulled and no cooldown is set, so a miss can be retried
            // at once.
            if (!targets.isEmpty()) {
                for (class_1297 target : targets) {
                    pullEntityToPlayer(target, user);
                }
                user.method_7357().method_7906(this, cooldown * 20);
            }

        } else {
            // Only marks each target with a particle at half its height; no entity is moved in
            // this branch.
            for (class_1297 target : targets) {
                user.method_37908().method_8406(
                        class_2398.field_11214,
                        target.method_23317(), target.method_23318() + target.method_17682() / 2, target.method_23321(),
                        0, 0, 0
                );
            }
        }
        return class_1271.method_29237(user.method_5998(hand), world.method_8608());
    }


    private List<class_1297> getTargetEntities(class_1937 world, class_1657 player) {
        // This is the full cone angle and is halved below, so 90 accepts entities within 45
        // degrees of the look direction.
        double coneAngleDegrees = 90; // 锥形全角
        // 获取玩家眼睛位置和视线方向
        class_243 eyePos = player.method_5836(1.0F);
        class_243 lookVec = player.method_5828(1.0F);

        // 创建搜索区域
        class_238 searchBox = player.method_5829().method_1014(maxDistance); // 扩展到最大距离
        // The box grows the player's method_5829 box by maxDistance on every axis, so its corners
        // reach beyond maxDistance. The filter drops the player itself, entities where method_7325
        // is true and those where method_5805 is false.
        List<class_1297> candidates = world.method_8333(player,
                searchBox,
                (entity) -> !entity.method_7325() && entity.method_5805() && entity != player);

        // 过滤出正前方锥形范围内的实体
        List<class_1297> result = new ArrayList<>();
        // cos(45°) ≈ 0.707, so a candidate is inside the cone when its direction has a dot product
        // of at least 0.707 with lookVec.
        double cosThreshold = Math.cos(Math.toRadians(coneAngleDegrees / 2)); // 锥形半角的余弦值

        for (class_1297 entity : candidates) {
            // The vector runs from the eye to the entity's vertical middle, not its feet, so tall
            // entities are judged by their centre.
            class_243 toEntityCenter = entity.method_19538().method_1031(0, entity.method_17682() / 2, 0).method_1020(eyePos);
            double distance = toEntityCenter.method_1033();

            // Trims candidates that passed the box test but are too far, e.g. a centre at (6, 0,
            // 6) from the eye is about 8.5 away and fails when maxDistance is 8.
            if (distance > maxDistance) {
                continue;
            }

            // Normalising removes the distance, so the dot product depends only on direction.
            class_243 direction = toEntityCenter.method_1029();
            double dot = lookVec.method_1026(direction);

            if (dot >= cosThreshold) {
                result.add(entity);
            }
        }

        return result;
    }


    /**
     * 将实体拉到玩家前方
     */
    private void pullEntityToPlayer(class_1297 target, class_1657 player) {
        // 计算玩家前方的位置
        class_243 pullPos = player.method_19538().method_1019(player.method_5828(1.0F).method_1021(1.5));

        // 设置实体位置
        target.method_5859(pullPos.field_1352, pullPos.field_1351, pullPos.field_1350);

        // Runs after method_5859, so the sound is placed at the target's new block position.
        target.method_37908().method_8396(null, target.method_24515(),
                class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
    }


}
