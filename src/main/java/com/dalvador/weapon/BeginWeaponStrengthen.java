/*
 * Defines a three-slot gem weapon with an entity-targeted active skill, a custom tooltip and a
 * gem-boosted hit. method_7847 returns early when method_7904 is true for the stack's item. In the
 * world.field_9236 branch it spawns particleCount particles from above the target's head toward
 * its middle and plays a sound. The other branch calls method_7906 with 40. The tooltip and the
 * hit both read the inlaid gems through GemDataUtil.getGems: the tooltip always shows exactly
 * maxSlots rows, while the hit loop walks the whole returned list.
 */
package com.dalvador.weapon;

import com.dalvador.items.gem.RubyGemItem;
import com.dalvador.particles.StrengthenFlameParticle;
import com.dalvador.util.GemDataUtil;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * Sword item with an entity-targeted active skill; gem slot count is fixed at maxSlots (3).
 */
public class BeginWeaponStrengthen extends class_1829 {


    /**
     * Shared by getMaxSlots, the tooltip header and the tooltip row loop; it is static, so every
     * instance reports 3.
     */
    private static final int maxSlots = 3;
    /**
     * Per-particle damage passed to spawnMultiple and used for the tooltip total, e.g. 5 particles
     * show 5 * 6.0 = 30.0.
     */
    private static final float DAMAGE = 6f;
    /**
     * Set once by the constructor; it drives both how many particles are spawned and the damage
     * total printed in the tooltip.
     */
    private final int particleCount;

    private static final String LOG_PREFIX = "[BeginWeaponStrengthen] ";

    public BeginWeaponStrengthen(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings, int particleCount) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
        this.particleCount = particleCount;
    }

    public int getMaxSlots() {
        return maxSlots;
    }


    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        class_1937 world = user.method_37908();


        // 检查冷却
        if (user.method_7357().method_7904(stack.method_7909())) {
            // When this check is true, no positions are computed, nothing is spawned or played,
            // and the 40 value is not set again.
            return class_1269.field_5811;
        }


        // The start point sits 0.6 above method_33571 and the end point is the entity position
        // raised by half its method_17682, so the particles run from above the head to the body's
        // middle.
        class_243 targetHeadPos = entity.method_33571().method_1031(0, 0.6, 0); // 目标头部
        class_243 targetCenterPos = entity.method_19538().method_1031(0, entity.method_17682() / 2, 0); // 目标中心

        System.out.println(LOG_PREFIX + "targetHeadPos: " + targetHeadPos);

        // Particles and sound happen only in this branch and the 40 value is set only in the else
        // branch, so each side does one half of the skill.
        if (world.field_9236) {
            // 客户端：直接生成剑光粒子
            class_310 client = class_310.method_1551();
            // Only the particle spawn is guarded against a null field_1687; the sound call below
            // runs either way.
            if (client.field_1687 != null) {
                System.out.println(LOG_PREFIX + "Spawning " + particleCount + " particles...");
                StrengthenFlameParticle.spawnMultiple(
                        client.field_1687,
                        targetHeadPos,
                        targetCenterPos,
                        DAMAGE,
                        particleCount
                );
            }

            // 播放起始音效（仅客户端）
            world.method_8486(targetHeadPos.field_1352, targetHeadPos.field_1351, targetHeadPos.field_1350,
                    class_3417.field_14703, class_3419.field_15248,
                    0.8f, 1.2f, false);
        } else {
            // 服务器端：设置冷却
            user.method_7357().method_7906(this, 40); // 2秒冷却
        }

        // Every call that gets past the early return gives field_5812, whichever branch ran.
        return class_1269.field_5812;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // 显示镶嵌的宝石
        tooltip.add(class_2561.method_43470("§7宝石槽位 (" + maxSlots + ")"));
        List<class_1799> gems = GemDataUtil.getGems(stack);
        for (int i = 0; i < maxSlots; i++) {
            // Pads with field_8037 when fewer gems than slots are stored, e.g. one stored ruby
            // fills row 1 and rows 2 and 3 read as empty; gems past index 2 are never listed.
            class_1799 gem = i < gems.size() ? gems.get(i) : class_1799.field_8037;
            if (!gem.method_7960() && gem.method_7909() instanceof RubyGemItem ruby) {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] ").method_10852(ruby.getTooltipText()));
            } else {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] 空槽位"));
            }
        }
        tooltip.add(class_2561.method_43470("")); // 空行

        tooltip.add(class_2561.method_43470("§7主动 - §6星陨"));
        // The total is particleCount times the float DAMAGE, so it prints with a decimal, e.g. 4
        // particles give 24.0.
        tooltip.add(class_2561.method_43470("§7右键选中生物悬浮 §b" + particleCount + " §7把剑光, 若命中则造成 §b" + (particleCount * DAMAGE) + " §7点高额伤害"));

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7一把可成长的初级武器"));
        tooltip.add(class_2561.method_43470("")); // 空行
        class_2487 nbt = stack.method_7969();
        // Falls back to a fixed owner name when the stack has no NBT or no Crafter key.
        if (nbt != null && nbt.method_10545("Crafter")) {
            tooltip.add(class_2561.method_43470("§7主人: §d" + nbt.method_10558("Crafter")));
        } else {
            tooltip.add(class_2561.method_43470("§7主人: §dNomad42"));
        }
        tooltip.add(class_2561.method_43470("")); // 空行
        // Parent lines are appended after every custom line, so they end up at the bottom of the
        // tooltip.
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Base hit runs first; each ruby then adds its own damage instance and 2 seconds of fire,
        // e.g. two rubies give 4 seconds. Invulnerability ticks are cleared before each instance.
        boolean hit = super.method_7873(stack, target, attacker);
        int fireTimes = 0;

        List<class_1799> gems = GemDataUtil.getGems(stack);
        for (class_1799 gem : gems) {
            if (gem.method_7909() instanceof RubyGemItem ruby) {
                fireTimes += 2;
                float extraDamage = (float) ruby.getAttackDamageBonus();
                // 造成额外伤害
                target.field_6008 = 0;
                // The damage source treats the attacker as a player when it is one, otherwise as a
                // plain living entity; the amount is the ruby's getAttackDamageBonus cast to
                // float.
                target.method_5643(attacker instanceof class_1657 player ? attacker.method_37908().method_48963().method_48802(player)
                        : attacker.method_37908().method_48963().method_48812(attacker), extraDamage);
            }
        }
        // Called even when no ruby was found, with 0; unlike the tooltip this loop has no maxSlots
        // cap, so every stored ruby adds damage and fire.
        target.method_5639(fireTimes);

        return hit;
    }


}
