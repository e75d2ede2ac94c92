/*
 * Sword whose hits by a player send out an arc of slash points in front of the player's view and
 * add ruby gem bonuses. On the server, a player's hit computes a five-layer arc ahead of the eyes
 * and hands each point to FlameParticlePacket.send with a velocity, this weapon's damage and the
 * attacker's UUID. Each ruby adds a bonus hit and fire, and crafting stores the player's name,
 * which the tooltip shows as owner.
 */
package com.dalvador.weapon;

import com.dalvador.items.gem.RubyGemItem;
import com.dalvador.network.FlameParticlePacket;
import com.dalvador.util.GemDataUtil;

import java.util.List;
import java.util.Random;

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
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class BeginWeapon extends class_1829 {

    /**
     * Damage carried by every slash point sent from spawnParticle and printed in the tooltip.
     */
    private final float damage;
    private final int maxSlots;


    private static final Random RANDOM = new Random();

    public BeginWeapon(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings, int maxSlots, float damage) {
        super(material, attackDamage, attackSpeed, settings);
        this.maxSlots = maxSlots;
        this.damage = damage;
    }

    public int getMaxSlots() {
        return maxSlots;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        boolean hit = super.method_7873(stack, target, attacker);
        class_1937 world = attacker.method_37908();
        System.out.println("[DamageFlame] postHit() called, world=" + world);
        // Only a player on the server spawns the arc; other attackers still get the ruby bonuses
        // below.
        if (!attacker.method_37908().field_9236) {
            if(attacker instanceof class_1657){
                spawnParticle(attacker,(class_3218) attacker.method_37908());
            }
        }
        int fireTimes = 0;
        List<class_1799> gems = GemDataUtil.getGems(stack);
        for(class_1799 gem : gems){
            if(gem.method_7909() instanceof RubyGemItem rubyGem){
                // Two seconds of fire per ruby, applied once after the loop with the total.
                fireTimes = fireTimes + 2;
                // 宝石攻击力加成
                float extraDamage = (float)rubyGem.getAttackDamageBonus();
                // Each ruby adds 2 seconds of fire and a separate hit credited to the attacker, as a
                // player's attack when it is a player. The target's invulnerability ticks from the
                // hit just taken are cleared first, or they would swallow the bonus.
                target.field_6008 = 0;
                target.method_5643(attacker instanceof class_1657 player ? attacker.method_37908().method_48963().method_48802(player)
                        : attacker.method_37908().method_48963().method_48812(attacker), extraDamage);
            }
        }
        target.method_5639(fireTimes);
        return hit;
    }

    /**
     * Stores the name under the same Crafter key the tooltip reads; crafting again overwrites it.
     */
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        // 只在服务器端执行
        if (!world.field_9236) {
            // 获取或创建 NBT 标签
            class_2487 nbt = stack.method_7948();
            // 存入制作者名字，使用字符串类型存储
            nbt.method_10582("Crafter", player.method_5477().getString());
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // 宝石槽位信息
        tooltip.add(class_2561.method_43470(("§7宝石槽位 (" + maxSlots + ")")));
        List<class_1799> gems = GemDataUtil.getGems(stack);
        // One row per slot up to maxSlots; missing entries and non-ruby gems show as empty.
        for (int i = 0; i < maxSlots; i++) {
            class_1799 gem = i < gems.size() ? gems.get(i) : class_1799.field_8037;
            if (!gem.method_7960() && gem.method_7909() instanceof RubyGemItem rubyGem) {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] ").method_10852(rubyGem.getTooltipText()));
            } else {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] 空槽位"));
            }
        }
        // 当前阶段信息
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7被动 - §6流光金刃"));
        // The 1s–1.5s window is fixed text, not derived from any value in this class.
        tooltip.add(class_2561.method_43470("§7剑气所过 1s - 1.5s 内生物受到 §b" + damage + " §7点伤害"));

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7一把可成长的新手武器"));
        tooltip.add(class_2561.method_43470(""));


        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("Crafter")) {
            String crafterName = nbt.method_10558("Crafter");
            tooltip.add(class_2561.method_43470("§7主人: §d" + crafterName));
        } else {
            // 如果没有制作者信息，可以显示默认文本
            tooltip.add(class_2561.method_43470("§7主人: §dWayfarer"));
        }
        tooltip.add(class_2561.method_43470(""));

        super.method_7851(stack, world, tooltip, context);
    }

    private void spawnParticle(class_1309 attacker, class_3218 world) {
        System.out.println("[BeginWeapon] SHOOT!");
        // 玩家眼睛位置（起点）
        class_243 eyePos = attacker.method_33571();
        // 视线方向
        class_243 lookVec = attacker.method_5720();
        // 计算局部坐标系的右向量和前向量（水平面上）
        class_243 right = new class_243(-lookVec.field_1350, 0, lookVec.field_1352).method_1029();  // 左右方向
        // right turns the look vector's horizontal part (x, z) into (-z, x), and front keeps that
        // horizontal part; normalizing both keeps them unit length however steep the pitch.
        class_243 front = new class_243(lookVec.field_1352, 0, lookVec.field_1350).method_1029();   // 前后方向

        // 计算俯仰角（用于上下方向）
        double pitchRad = Math.asin(lookVec.field_1351);
        double cosPitch = Math.cos(pitchRad);
        double sinPitch = Math.sin(pitchRad);

        // 圆弧中心点：眼睛前方 0.8 格
        class_243 center = eyePos.method_1019(lookVec.method_1021(0.8));
        double radius = 1.2;   // 圆弧半径
        double startAngle = Math.toRadians(-60);  // 左边界
        double endAngle = Math.toRadians(60);     // 右边界
        // The loop runs i from 0 to 20 inclusive, so each layer has 21 points and one hit sends
        // 105 packets over 5 layers.
        int particles = 20;  // 每条线的粒子数
        double thickness = 0.5;  // 厚度范围（总厚度）
        // Layer offsets along the look vector run from -thickness/2 to +thickness/2; with 5 layers
        // they are -0.25, -0.125, 0, 0.125 and 0.25.
        int layers = 5;  // 层数（含中心层）
        double flySpeed = 0.9;  // 飞行速度

        // 生成多层圆弧
        for (int layer = 0; layer < layers; layer++) {
            // 当前层在厚度方向上的偏移（从 -thickness/2 到 +thickness/2）
            double layerOff = ((double) layer / (layers - 1) - 0.5) * thickness;
            // 在当前层上生成圆弧粒子
            for (int i = 0; i <= particles; i++) {
                // Points sweep from -60° to 60°: i = 0 is the left end, i = 10 is straight ahead,
                // and i = 20 is the right end.
                double t = (double) i / particles;
                double angle = startAngle + t * (endAngle - startAngle);

                // 局部坐标系中的位置（y 方向为 0）
                double localX = radius * Math.cos(angle);
                // At angle 0 the point is 1.2 ahead; at ±60° it is 0.6 ahead and about 1.04 to the
                // side.
                double localZ = radius * Math.sin(angle);

                // 应用俯仰角（绕右轴旋转）
                // 俯仰后的 x 和 y（局部）
                double rotX = localX * cosPitch;
                // The forward part splits into a horizontal cosPitch piece and a vertical sinPitch
                // piece, so the arc tilts up or down with the view while the sideways part stays
                // level.
                double rotY = localX * sinPitch;
                double rotZ = localZ;

                // 转换到全局坐标系
                class_243 pos = center
                        .method_1019(right.method_1021(rotZ))
                        .method_1019(front.method_1021(rotX))
                        .method_1031(0.0, rotY, 0.0)
                        // 在厚度方向上额外偏移（沿 lookVec 方向）
                        .method_1019(lookVec.method_1021(layerOff));

                // Each point goes out with a velocity of 0.9 times the look vector, the weapon
                // damage and the attacker UUID.
                FlameParticlePacket.send(world, pos, lookVec.method_1021(flySpeed), damage, attacker.method_5667());
            }
        }
    }
}
