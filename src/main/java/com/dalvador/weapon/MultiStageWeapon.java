/*
 * Implements a gem weapon whose active skill emits eight particle arcs that fly along the user's
 * look direction and carry damage. Only when world.field_9236 is false does method_7836 pick one
 * random offset of 0 to 30 degrees. It then calls spawnParticle four times with flame true and
 * four times with flame false, at 0, 45, 90 and 135 degrees plus that offset, and calls
 * method_7906 with 25. Each spawnParticle call builds a local frame from the look vector, tilts a
 * thick curved grid of points by the pitch, and sends one damage-carrying packet per point. The
 * tooltip and the ruby extra hit match the other weapons.
 */
package com.dalvador.weapon;

import com.dalvador.items.gem.RubyGemItem;
import com.dalvador.network.FlameParticlePacket;
import com.dalvador.network.RodParticlePacket;
import com.dalvador.util.GemDataUtil;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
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

public class MultiStageWeapon extends class_1829 {

    /**
     * Damage carried by every packet and shown in the tooltip; the base attack damage goes
     * separately to the super constructor.
     */
    int damage;
    /**
     * Set per instance by the constructor; it only controls the number of tooltip rows.
     */
    int maxSlots;
    /**
     * One generator per item instance, used for every cast of that item.
     */
    Random random = new Random();

    public MultiStageWeapon(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings, int damage, int maxSlots) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
        this.damage = damage;
        this.maxSlots = maxSlots;
    }

    public int getMaxSlots() {
        return maxSlots;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        if (!world.field_9236) {
            // nextInt(31) yields 0 to 30, and all eight arcs share the offset, e.g. 12 gives
            // angles of 12, 57, 102 and 147.
            double randomRotation = random.nextInt(31);

            // 服务器只管生成粒子
            spawnParticle(user, (class_3218) world, 0 + randomRotation, true);
            spawnParticle(user, (class_3218) world, 45 + randomRotation, true);
            spawnParticle(user, (class_3218) world, 90 + randomRotation, true);
            spawnParticle(user, (class_3218) world, 135 + randomRotation, true);

            // The flame-false set reuses the same four angles, but spawnParticle centres it 0.5
            // ahead of the eye instead of 0.8, so the two sets sit one behind the other.
            spawnParticle(user, (class_3218) world, 0 + randomRotation, false);
            spawnParticle(user, (class_3218) world, 45 + randomRotation, false);
            spawnParticle(user, (class_3218) world, 90 + randomRotation, false);
            spawnParticle(user, (class_3218) world, 135 + randomRotation, false);

            // Set only in the branch that emits the arcs; the call keys the wait to this item.
            user.method_7357().method_7906(this, 25);
        }
        // method_22427 is returned on both sides, even though the field_9236 branch does nothing.
        return class_1271.method_22427(itemStack);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // 显示镶嵌的宝石
        tooltip.add(class_2561.method_43470("§7宝石槽位 (" + maxSlots + ")"));
        List<class_1799> gems = GemDataUtil.getGems(stack);
        for (int i = 0; i < maxSlots; i++) {
            class_1799 gem = i < gems.size() ? gems.get(i) : class_1799.field_8037;
            if (!gem.method_7960() && gem.method_7909() instanceof RubyGemItem ruby) {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] ").method_10852(ruby.getTooltipText()));
            } else {
                tooltip.add(class_2561.method_43470("  §7[" + (i + 1) + "] 空槽位"));
            }
        }
        tooltip.add(class_2561.method_43470("")); // 空行


        tooltip.add(class_2561.method_43470("§7主动 - §d镜花双月"));

        // The arc count 8 is written literally and matches the eight spawnParticle calls in
        // method_7836.
        tooltip.add(class_2561.method_43470("§78 道剑气所过 1.5s - 2s 内生物受到 §b" + this.damage + " §7点高额伤害"));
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
        target.method_5639(fireTimes);

        return hit;
    }

    private void spawnParticle(class_1309 attacker, class_3218 world, double rotationAngle, boolean flame) {
        System.out.println("[MultiStageWeapon] SHOOT!");

        class_243 eyePos = attacker.method_33571(); // 玩家眼睛位置
        class_243 lookVec = attacker.method_5720(); // 视线方向（已归一化）

        // --- 1. 构建局部坐标系（水平右方向和水平前方向）---
        class_243 rightOriginal = new class_243(-lookVec.field_1350, 0, lookVec.field_1352).method_1029();
        // rightOriginal is level and perpendicular to lookVec, since (-z, 0, x)·(x, y, z) = 0.
        // Rotating it about the look axis by rotationAngle sets the tilt of this arc, e.g. 90
        // degrees turns it into the local up direction.
        class_243 right = rotateRightVector(lookVec, rightOriginal, Math.toRadians(rotationAngle));
        // front drops the vertical part of the look direction, so it stays level; the pitch is
        // added back separately through rotX and rotY.
        class_243 front = new class_243(lookVec.field_1352, 0, lookVec.field_1350).method_1029();

        // --- 2. 考虑视线俯仰角，让U形球面与看向方向有微小倾斜 ---
        double pitchRad = Math.asin(lookVec.field_1351); // 视线俯仰角（弧度）
        // cosPitch and sinPitch split each point's forward reach into level and vertical parts,
        // e.g. looking 30 degrees up gives 0.866 and 0.5.
        double cosPitch = Math.cos(pitchRad);
        double sinPitch = Math.sin(pitchRad);

        class_243 center = null;
        // Only the centre depends on flame; shape, speed and point count are the same for both
        // kinds.
        if (flame) {
            center = eyePos.method_1019(lookVec.method_1021(0.8));
        } else {
            center = eyePos.method_1019(lookVec.method_1021(0.5));
        }

        // --- 生成一层很厚的U形球面 ---

        double radius = 1.2;                 // U形半径
        // The arc spans 120 degrees, from -60 to 60, measured from the front axis toward right.
        double startAngle = Math.toRadians(-60); // 起始角度
        double endAngle = Math.toRadians(60);    // 结束角度
        // The inner loop runs i from 0 to particles inclusive, giving 21 points per layer; with 5
        // layers that is 105 packets per call and 840 per cast.
        int particles = 20;                  // U形弧线点数
        double thickness = 0.5;              // 层厚度
        int layers = 5;                      // 层数（-thickness/2 到 +thickness/2）
        double flySpeed = 0.9;               // 飞行速度

        // layerOff steps through -0.25, -0.125, 0, 0.125 and 0.25, shifting each copy of the arc
        // along the look direction; layers - 1 is the divisor, so layers must be at least 2.
        for (int layer = 0; layer < layers; layer++) {
            // 层偏移（-thickness/2 到 +thickness/2）
            double layerOff = ((double) layer / (layers - 1) - 0.5) * thickness;

            // --- 3. 生成粒子（U形）---
            for (int i = 0; i <= particles; i++) {
                double t = (double) i / particles;
                // t advances by 0.05 per point, so angle moves 6 degrees each time, e.g. i = 10
                // gives 0 degrees, the tip of the curve.
                double angle = startAngle + t * (endAngle - startAngle);

                // U形局部坐标
                double localX = radius * Math.cos(angle);   // 沿前方向
                // At angle 0 a point sits 1.2 straight ahead; at ±60 degrees it is 0.6 ahead and
                // about ±1.04 to the side.
                double localZ = radius * Math.sin(angle);   // 沿右向量

                // --- 4. 按俯仰角倾斜局部坐标 ---
                double rotX = localX * cosPitch;    // 新X
                // Only the forward part is tilted, while the sideways part along right stays the
                // same, so the curve pitches with the view but keeps its width.
                double rotY = localX * sinPitch;    // 新Y（向上）
                double rotZ = localZ;               // 新Z（保持）

                // 转换到世界坐标
                class_243 pos = center
                        .method_1019(right.method_1021(rotZ))
                        .method_1019(front.method_1021(rotX))
                        .method_1031(0, rotY, 0)
                        .method_1019(lookVec.method_1021(layerOff)); // 沿视线方向偏移层
                // 计算飞行速度：基于视线方向平移
                double vx = lookVec.field_1352 * flySpeed;
                double vy = lookVec.field_1351 * flySpeed;
                double vz = lookVec.field_1350 * flySpeed;
                // Every point gets the same velocity, 0.9 times lookVec, so the whole arc moves as
                // one rigid shape.
                class_243 v = new class_243(vx, vy, vz);

                if (flame) {
                    // Damage and the attacker UUID travel with each packet; the particle type
                    // depends on the flame flag.
                    FlameParticlePacket.send(world, pos, v, damage, attacker.method_5667());
                } else {
                    RodParticlePacket.send(world, pos, v, damage, attacker.method_5667());
                }
            }

        }
    }

    /**
     * Rotates the right vector around the look axis by angleRad within the plane of right and
     * local up.
     */
    private class_243 rotateRightVector(class_243 lookVec, class_243 rightVec, double angleRad) {
        // 本地上向量：视线与右向量的叉积
        class_243 forward = lookVec.method_1029();
        // right is normalised only to build localUp; the result is built from the raw rightVec, so
        // its length follows rightVec, which the caller passes already normalised.
        class_243 right = rightVec.method_1029();
        // For the caller's inputs, right is perpendicular to forward, so localUp is too, and the
        // rotated vector stays perpendicular to the look axis.
        class_243 localUp = forward.method_1036(right).method_1029(); // 本地上向量

        // 二维旋转
        double cos = Math.cos(angleRad);
        double sin = Math.sin(angleRad);

        // 新向量 = rightVec * cos + localUp * sin
        double newX = rightVec.field_1352 * cos + localUp.field_1352 * sin;
        double newY = rightVec.field_1351 * cos + localUp.field_1351 * sin;
        double newZ = rightVec.field_1350 * cos + localUp.field_1350 * sin;

        // For example, angleRad 0 returns rightVec unchanged and π/2 returns localUp.
        return new class_243(newX, newY, newZ);
    }


}
