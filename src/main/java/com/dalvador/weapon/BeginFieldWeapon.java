/*
 * Gives a sword two timed effects whose state lives in the item stack's NBT rather than in fields,
 * so each stack runs at most one ring and one disk at a time. A hit on the server writes a ring
 * task aimed at the struck mob, and a server-side right-click writes a disk task at the user's
 * position. The per-tick inventory callback (method_7888) then advances whichever tasks are
 * flagged active: it draws particles, deals damage, and deletes the task's keys when the task
 * ends. Ruby gems read through GemDataUtil add bonus hits and fire on every hit, and the tooltip
 * lists slots, both abilities and an owner name.
 */
package com.dalvador.weapon;

import com.dalvador.items.gem.RubyGemItem;
import com.dalvador.particles.ModParticles;
import com.dalvador.util.GemDataUtil;

import java.util.List;
import java.util.UUID;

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
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class BeginFieldWeapon extends class_1829 {

    /**
     * Damage the ring deals to its stored target when it bursts; the tooltip also prints it.
     */
    private float explodeDamage;
    /**
     * Damage each disk pulse deals to every living entity inside the field; pulses come every 10
     * ticks while the disk holds.
     */
    private float fieldDamage;
    /**
     * Number of gem slot rows the tooltip prints; gems beyond this count in the stack's gem list
     * are not shown.
     */
    public int maxSlots;

    /**
     * NBT keys for the ring task started by a hit. startRingExpansionTask writes them together and
     * the finishing tick removes them together, so TASK_ACTIVE alone decides whether the tick
     * callback processes a ring.
     */
    private static final String TASK_ACTIVE = "ring_task_active";
    private static final String TASK_START_TIME = "ring_start_time";
    private static final String TASK_CENTER_X = "ring_center_x";
    private static final String TASK_CENTER_Y = "ring_center_y";
    private static final String TASK_CENTER_Z = "ring_center_z";
    private static final String TASK_KEEPING_TIME = "ring_task_keeping_time";
    private static final String TASK_TARGET_UUID = "ring_target_uuid";
    private static final String TASK_EXPLODED = "ring_exploded";

    /**
     * NBT keys for the disk task started by right-click; unlike the ring, its radius and durations
     * are stored in the tag and read back every tick, and the whole set is removed on completion.
     */
    private static final String DISK_TASK_ACTIVE = "disk_task_active";
    private static final String DISK_START_TIME = "disk_start_time";
    private static final String DISK_CENTER_X = "disk_center_x";
    private static final String DISK_CENTER_Y = "disk_center_y";
    private static final String DISK_CENTER_Z = "disk_center_z";
    private static final String DISK_MAX_RADIUS = "disk_max_radius";
    private static final String DISK_EXPAND_DURATION = "disk_expand_duration";
    private static final String DISK_KEEPING_DURATION = "disk_keeping_duration";
    private static final String DISK_KEEPING_TIME = "disk_keeping_time";
    private static final String DISK_EXPANDED = "disk_expanded";

    /**
     * The first four arguments go to the sword superclass; the remaining three set the gem slot
     * count and the two ability damages.
     */
    public BeginFieldWeapon(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings,int maxSlots,float explodeDamage,float fieldDamage) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
        this.maxSlots = maxSlots;
        this.fieldDamage = fieldDamage;
        this.explodeDamage = explodeDamage;
    }

    public int getMaxSlots() {
        return maxSlots;
    }

    // ========== 攻击逻辑 ==========

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The base hit result is what this method returns; the bonus hits and fire below do not
        // change it.
        boolean hit = super.method_7873(stack,target,attacker);
        class_1937 world = target.method_37908();
        // A second hit before a ring finishes overwrites every ring key, so the earlier ring and
        // its target are dropped and only the newest ring bursts.
        if (world instanceof class_3218 serverWorld) {
            startRingExpansionTask(stack,serverWorld,target);
        }
        // Fire duration in seconds summed over rubies: two rubies give 4, none gives 0.
        int fireTimes = 0;
        List<class_1799> gems = GemDataUtil.getGems(stack);
        // Gems that are not RubyGemItem are skipped entirely, adding neither damage nor fire.
        for(class_1799 gem : gems){
            if(gem.method_7909() instanceof RubyGemItem rubyGem){
                fireTimes = fireTimes + 2;
                // 宝石攻击力加成
                float extraDamage = (float)rubyGem.getAttackDamageBonus();
                // Each ruby adds its own damage hit and 2 seconds of fire, a player's attack when
                // the attacker is a player. Invulnerability ticks from the hit are cleared first.
                target.field_6008 = 0;
                target.method_5643(attacker instanceof class_1657 player ? attacker.method_37908().method_48963().method_48802(player)
                        : attacker.method_37908().method_48963().method_48812(attacker), extraDamage);
            }
        }
        // Fire is applied once after the loop with the summed total rather than once per ruby.
        target.method_5639(fireTimes);
        return hit;
    }

    // ========== 右键激活：灰蚀领域 ==========
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server branch starts the field; both sides return the held stack.
        class_1799 stack = user.method_5998(hand);
        // The field is centered on the user's position at activation and does not follow them
        // afterward: max radius 5 blocks, 10 ticks to expand, 100 ticks to hold.
        if (!world.field_9236) {
            // 启动灰蚀领域
            startDiskExpansionTask(stack, (class_3218) world,
                    user.method_19538(), 5.0, 10, 100);
            user.method_7353(class_2561.method_43470("§6灰蚀领域展开！"), true);
            // The 200-tick cooldown outlasts the field's 110 ticks, so the same player cannot
            // restart a field from this item while one is still running.
            user.method_7357().method_7906(this, 200);
        }
        return class_1271.method_22427(stack);
    }

    private void startDiskExpansionTask(class_1799 stack, class_3218 world,
                                        class_243 center, double maxRadius, int expandDuration, int keepingDuration) {
        // Overwrites any existing disk keys, so the task restarts from zero. Keeping time starts
        // at 0 and the expanded flag starts false, which makes processDiskTask run the expansion
        // phase first.
        class_2487 nbt = stack.method_7948();
        nbt.method_10556(DISK_TASK_ACTIVE, true);
        nbt.method_10544(DISK_START_TIME, world.method_8510());
        nbt.method_10549(DISK_CENTER_X, center.field_1352);
        nbt.method_10549(DISK_CENTER_Y, center.field_1351);
        nbt.method_10549(DISK_CENTER_Z, center.field_1350);
        nbt.method_10549(DISK_MAX_RADIUS, maxRadius);
        nbt.method_10569(DISK_EXPAND_DURATION, expandDuration);
        nbt.method_10569(DISK_KEEPING_DURATION, keepingDuration);
        nbt.method_10549(DISK_KEEPING_TIME,0);
        nbt.method_10556(DISK_EXPANDED, false);
    }

    // ========== 悬停提示 ==========
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // 宝石槽位信息
        tooltip.add(class_2561.method_43470(("§7宝石槽位 (" + maxSlots + ")")));
        // Slots are filled in list order; a slot past the end of the gem list, or holding any gem
        // that is not a ruby, shows the empty-slot text.
        List<class_1799> gems = GemDataUtil.getGems(stack);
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
        // The ability lines print the damage fields. The 5 s and 0.5 s figures are fixed text that
        // match the 100-tick hold and the 10-tick pulse spacing in processDiskTask.
        tooltip.add(class_2561.method_43470("§7被动 - §6定点爆裂"));
        tooltip.add(class_2561.method_43470("§7攻击生物后蓄力爆炸, 产生 §b" + explodeDamage + " §7点伤害"));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7主动 - §f灰蚀领域"));
        tooltip.add(class_2561.method_43470("§7领域持续 5s , 每 0.5s 对领域内生物产生 §b" + fieldDamage + " §7点伤害"));

        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7一把可成长的初级武器"));
        tooltip.add(class_2561.method_43470(""));


        // The owner line uses the string stored under the Crafter key when the tag has one,
        // otherwise a fixed default name.
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545("Crafter")) {
            String crafterName = nbt.method_10558("Crafter");
            tooltip.add(class_2561.method_43470("§7主人: §d" + crafterName));
        } else {
            // 如果没有制作者信息，可以显示默认文本
            tooltip.add(class_2561.method_43470("§7主人: §dWayfarer"));
        }
        tooltip.add(class_2561.method_43470(""));

        // Superclass lines are appended last, after the custom entries.
        super.method_7851(stack, world, tooltip, context);
    }

    private void startRingExpansionTask(class_1799 stack, class_3218 world, class_1309 target) {
            // Snapshots the target's position at hit time, so the ring stays there even if the
            // target moves; the burst later looks the target up by UUID wherever it is.
            class_2487 nbt = stack.method_7948();
            nbt.method_10556(TASK_ACTIVE, true);
            nbt.method_10544(TASK_START_TIME, world.method_8510());
            nbt.method_10549(TASK_CENTER_X, target.method_23317());
            nbt.method_10549(TASK_CENTER_Y, target.method_23318());
            nbt.method_10549(TASK_CENTER_Z, target.method_23321());
            nbt.method_10549(TASK_KEEPING_TIME,0);
            nbt.method_10556(TASK_EXPLODED,  false);
            // 存储目标实体的 UUID
            nbt.method_25927(TASK_TARGET_UUID, target.method_5667());
    }

    // 每刻推进所有激活的环状任务
        // ========== 每刻推进任务 ==========
        @Override
        public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
            super.method_7888(stack, world, entity, slot, selected);
            // Client copies return here, so all task state is advanced and read only on the
            // server; a stack with no tag has no task.
            if (world.field_9236) return;
            if (!(world instanceof class_3218 serverWorld)) return;
            class_2487 nbt = stack.method_7969();
            if (nbt == null) return;

            // Ring and disk are checked independently, so both can advance in the same tick.
            if (nbt.method_10577(TASK_ACTIVE)) {
                processRingTask(serverWorld, nbt,entity);
            }
            // The holder is passed on as the attacker, so constantAttackBox leaves it out of the
            // field's damage.
            if (nbt.method_10577(DISK_TASK_ACTIVE)) {
                processDiskTask(serverWorld, nbt,(class_1309) entity);
            }
        }

        // ========== 环状波任务 ==========
        private void processRingTask(class_3218 serverWorld, class_2487 nbt,class_1297 entity) {
            // Elapsed ticks come from world time compared with the stored start rather than from a
            // counter. If the start is later than the current time, the tick does nothing.
            long startTime = nbt.method_10537(TASK_START_TIME);
            long currentTime = serverWorld.method_8510();
            int elapsedTicks = (int)(currentTime - startTime);
            if (elapsedTicks < 0) return;

            // Ring geometry is fixed here, not stored: the radius grows linearly to 1.5 blocks
            // over 10 ticks, e.g. elapsed 4 gives 1.5 * 0.4 = 0.6.
            double maxRadius = 1.5;
            double expandDuration = 10;
            double keepingTime = 10;

            double radius = maxRadius * Math.min(1.0, elapsedTicks / expandDuration);
            // 检查结束条件（达到最大半径后保持 10 刻）
            boolean finished = false;
            // Holding is tracked by writing elapsed minus 10 and testing the value stored on the
            // previous tick. At elapsed 20 it writes 10, and at elapsed 21 it reads 10 and
            // finishes, so the burst lands 21 ticks after the hit.
            if (radius >= maxRadius) {
                double keepTime = nbt.method_10574(TASK_KEEPING_TIME);
                if (keepTime >= keepingTime) {
                finished = true;
                } else {
                    nbt.method_10549(TASK_KEEPING_TIME,(currentTime-startTime-expandDuration));
                }
            }

            // 爆炸逻辑：只在任务结束时执行一次
            if (finished && !nbt.method_10577( TASK_EXPLODED)) {
                // 播放一个爆炸粒子
                class_243 center = new class_243(nbt.method_10574(TASK_CENTER_X), nbt.method_10574(TASK_CENTER_Y), nbt.method_10574(TASK_CENTER_Z));
                serverWorld.method_14199(class_2398.field_11236,
                        center.field_1352, center.field_1351 + 1.5, center.field_1350, 1, 0, 0, 0, 0.0);
                // 恢复目标实体并造成伤害
                UUID targetUuid = nbt.method_25926(TASK_TARGET_UUID);
                // 通过服务器世界获取实体
                class_1297 targetEntity = serverWorld.method_14190(targetUuid);
                // If the target is gone from this server world or is dead, no damage is dealt, but
                // the task still ends. The burst is credited to the holder when the holder is a
                // player; otherwise it uses a source built without the holder.
                if (targetEntity instanceof class_1309 target && target.method_5805()) {
                    if (entity instanceof class_1657 player) {
                        target.method_5643(serverWorld.method_48963().method_48802(player), explodeDamage);
                    } else {
                        target.method_5643(serverWorld.method_48963().method_48830(), explodeDamage);
                    }
                }
                // The exploded flag guards the burst, though the finish block removes it with the
                // other keys in the same tick.
                nbt.method_10556(TASK_EXPLODED, true);
            }
            // 爆炸完成后标记任务结束
            if (finished) {
                // 移除任务数据
                nbt.method_10551(TASK_ACTIVE);
                nbt.method_10551(TASK_START_TIME);
                nbt.method_10551(TASK_CENTER_X);
                nbt.method_10551(TASK_CENTER_Y);
                nbt.method_10551(TASK_CENTER_Z);
                nbt.method_10551(TASK_KEEPING_TIME);
                nbt.method_10551(TASK_EXPLODED);
                nbt.method_10551(TASK_TARGET_UUID);
                // Returning before drawing means the final tick shows no ring.
                return;
            }

            // 渲染环状波粒子
            class_243 center = new class_243(nbt.method_10574(TASK_CENTER_X), nbt.method_10574(TASK_CENTER_Y), nbt.method_10574(TASK_CENTER_Z));
            // Particle count scales with radius so spacing stays roughly even: 4 at radius 0, 44
            // at 0.75, and 84 at the full 1.5.
            int particlesPerRing = (int) (80 * radius / maxRadius) + 4;
            for (int i = 0; i < particlesPerRing; i++) {
                double angle = 2 * Math.PI * i / particlesPerRing;
                double x = center.field_1352 + radius * Math.cos(angle);
                double z = center.field_1350 + radius * Math.sin(angle);
                double y = center.field_1351 + 0.2;
                serverWorld.method_14199(ModParticles.EXPANDING_RING_PARTICLE,
                        x, y, z, 1, 0, 0, 0, 0.0);
            }
        }

    private void processDiskTask(class_3218 serverWorld, class_2487 nbt, class_1309 entity) {
        long startTime = nbt.method_10537(DISK_START_TIME);
        long currentTime = serverWorld.method_8510();
        // The disk uses the same world-time elapsed count as the ring, but its shape values come
        // from the tag written at activation.
        int elapsed = (int) (currentTime - startTime);
        if (elapsed < 0) return;

        double maxRadius = nbt.method_10574(DISK_MAX_RADIUS);
        int expandDuration = nbt.method_10550(DISK_EXPAND_DURATION);     // 10 ticks
        int keepingDuration = nbt.method_10550(DISK_KEEPING_DURATION);   // 100 ticks (5秒)
        boolean expanded = nbt.method_10577(DISK_EXPANDED);
        boolean finished = false;
        double radius;

        // 展开阶段
        if (!expanded) {
            // With radius 5 over 10 ticks, elapsed 4 gives 2.0. The tick that reaches 5 flips the
            // expanded flag and resets keeping time, so the hold phase starts on the next tick.
            radius = maxRadius * Math.min(1.0, (double) elapsed / expandDuration);
            if (radius >= maxRadius) {
                nbt.method_10556(DISK_EXPANDED, true);
                nbt.method_10549(DISK_KEEPING_TIME, 0);
                radius = maxRadius;
            }
        }
        // 停留阶段
        else {
            // Pulses fire when the counter is a multiple of 10, checked before the increment, so
            // they land at counts 0, 10, … 90: ten hits over the 100-tick hold, one every half
            // second.
            if(nbt.method_10574(DISK_KEEPING_TIME)%10 == 0){
                class_243 center = new class_243(nbt.method_10574(DISK_CENTER_X), nbt.method_10574(DISK_CENTER_Y), nbt.method_10574(DISK_CENTER_Z));
                // The sphere uses the full max radius and the stored center, not the holder's
                // current position.
                constantAttackBox(serverWorld,center,maxRadius,entity,fieldDamage);
            }
            radius = maxRadius;
            double keepingTime = nbt.method_10574(DISK_KEEPING_TIME);
            keepingTime++;
            nbt.method_10549(DISK_KEEPING_TIME, keepingTime);
            // The tick that raises the counter to 100 ends the task, so the field lasts 10
            // expansion ticks plus 100 hold ticks from activation.
            if (keepingTime >= keepingDuration) {
                finished = true;
            }
        }

        // 任务结束清理
        if (finished) {
            // All disk keys are removed, and the method returns before drawing, so the final tick
            // shows no particles.
            nbt.method_10551(DISK_TASK_ACTIVE);
            nbt.method_10551(DISK_START_TIME);
            nbt.method_10551(DISK_CENTER_X);
            nbt.method_10551(DISK_CENTER_Y);
            nbt.method_10551(DISK_CENTER_Z);
            nbt.method_10551(DISK_MAX_RADIUS);
            nbt.method_10551(DISK_EXPAND_DURATION);
            nbt.method_10551(DISK_KEEPING_DURATION);
            nbt.method_10551(DISK_KEEPING_TIME);
            nbt.method_10551(DISK_EXPANDED);
            return;
        }

        // ---------- 粒子渲染 ----------
        class_243 center = new class_243(nbt.method_10574(DISK_CENTER_X), nbt.method_10574(DISK_CENTER_Y), nbt.method_10574(DISK_CENTER_Z));
        // The filled disk is drawn only on every tenth elapsed tick, while the outer ring below is
        // drawn every tick. At radius 5 there are 16 rings stepping outward by 5/16; ring 0 has
        // radius 0 and is skipped, and the rest carry 10 to 45 particles each.
        if (elapsed % 10 == 0) {
            int rings = (int) Math.ceil(radius * 3) + 1;
            for (int r = 0; r < rings; r++) {
                double currentRadius = radius * r / rings;
                if (currentRadius <= 0) continue;
                int particlesPerRing = (int) (40 * currentRadius / maxRadius) + 8;
                for (int i = 0; i < particlesPerRing; i++) {
                    double angle = 2 * Math.PI * i / particlesPerRing;
                    double x = center.field_1352 + currentRadius * Math.cos(angle);
                    double z = center.field_1350 + currentRadius * Math.sin(angle);
                    double y = center.field_1351 + 0.1;
                    serverWorld.method_14199(class_2398.field_11207, x, y, z, 1, 0, 0, 0, 0.0);
                }
            }
        }

        // 最外侧粒子圈
        int particlesPerRing = (int) (40 * radius / maxRadius) + 8;
        for (int i = 0; i < particlesPerRing; i++) {
            double angle = 2 * Math.PI * i / particlesPerRing;
            double x = center.field_1352 + radius * Math.cos(angle);
            double z = center.field_1350 + radius * Math.sin(angle);
            double y = center.field_1351 + 0.1;
            serverWorld.method_14199(class_2398.field_11207, x, y, z, 1, 0, 0, 0, 0.0);
        }

        // 螺旋上升效果（参数可调）
        if (expanded) {
            // Read after the increment above, so this is 1 on the first hold tick. The tick that
            // completes expansion draws no spiral, because the local expanded value was still
            // false.
            int ticksSinceKeep = (int) nbt.method_10574(DISK_KEEPING_TIME);
            double angularSpeed = 0.5;      // 弧度/刻（可调）
            double ascentSpeed = 0.1;       // 格/刻，约每秒上升2格（可调）
            int spiralCount = 16;            // 每个高度点的粒子数量（可调）
            // Up to 15 spiral levels start 10 ticks apart, and each rises 0.1 blocks and turns 0.5
            // radians per tick from its own start. At counter 25, levels 0, 1 and 2 sit at heights
            // 2.5, 1.5 and 0.5, and level 3 would be negative.
            double[] angle = new double[15];     // 15个高度点
            double[] height = new double[15];

            // 遍历前15个高度点
            for (int j = 0; j < angle.length; j++) {
                // 计算当前高度点对应的角度和高度
                angle[j] = (ticksSinceKeep - 10 * j) * angularSpeed;
                height[j] = (ticksSinceKeep - 10 * j) * ascentSpeed;
                // The first level with a negative height has not started yet, nor have any after
                // it. Returning here skips only those levels because the spiral is the method's
                // last step.
                if (height[j] < 0) return;

                // 在当前高度生成螺旋粒子
                for (int i = 0; i < spiralCount; i++) {
                    double offsetAngle = angle[j] + 2 * Math.PI * i / spiralCount;  // 每个粒子之间等角度分布
                    // The spiral runs on the full max radius regardless of the current radius,
                    // with 16 particles evenly spaced around each level.
                    double x = center.field_1352 + maxRadius * Math.cos(offsetAngle);
                    double z = center.field_1350 + maxRadius * Math.sin(offsetAngle);
                    double y = center.field_1351 + 0.1 + height[j];

                    serverWorld.method_14199(class_2398.field_11240, x, y, z, 1, 0, 0, 0, 0.0);
                }
            }
        }

    }

    /**
     * Uses a cube of side 2*radius only as search bounds, then keeps living entities within the
     * sphere by squared distance. Each one is damaged by a source credited to the attacker and
     * marked with a particle at half its height.
     */
    private void constantAttackBox(class_3218 world, class_243 center, double radius, class_1309 attacker, float damage) {
        // 创建以中心为中心的长方体边界框（每侧边长 = 2 * radius）
        class_238 box = new class_238(
                center.field_1352 - radius, center.field_1351 - radius, center.field_1350 - radius,
                center.field_1352 + radius, center.field_1351 + radius, center.field_1350 + radius
        );

        // 搜索框内所有 LivingEntity，排除攻击者自身
        List<class_1309> targets = world.method_8390(class_1309.class, box, entity ->
                entity != attacker && // 排除攻击者自己
                        entity.method_5805() &&   // 只选择存活的实体
                        entity.method_5707(center) <= radius * radius  // 限定为球形范围
        );

        // Every target takes the full damage regardless of its distance from the center.
        for (class_1309 target : targets) {
            // 造成伤害
            target.method_5643(world.method_48963().method_48812(attacker), damage);
            // 生成击中粒子
            world.method_14199(class_2398.field_11209,
                    target.method_23317(), target.method_23318() + target.method_17682() / 2, target.method_23321(),
                    1, 0, 0, 0, 0.0);
        }
    }
}
