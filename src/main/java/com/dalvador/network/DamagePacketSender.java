/*
 * Carries particle hits from client to server and turns each accepted report into area damage. The
 * client's send writes x, y, z and damage under DAMAGE_PACKET_ID. The receiver installed by
 * registerReceiver reads them back in the same order and schedules applyAreaDamage on the server
 * thread. applyAreaDamage drops reports that break the damage or distance caps. Otherwise it
 * damages the nearby class_1309 instances with falloff and knockback.
 */
package com.dalvador.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class DamagePacketSender {

    /**
     * Channel id shared by send and the receiver; both ends must use the same id for a packet to
     * reach applyAreaDamage.
     */
    public static final class_2960 DAMAGE_PACKET_ID =
            new class_2960("dalvador", "damage_packet");

    // 客户端只上报自己技能粒子的命中：最大伤害为最高阶星陨（12 把剑光 × 6），
    // 距离上限覆盖粒子约 25 格的飞行距离和飞行期间玩家的移动
    private static final float MAX_DAMAGE = 12 * 6f;
    private static final double MAX_DISTANCE = 48.0;

    // 🔥 客户端调用：发送伤害包
    public static void send(class_1937 world, double x, double y, double z, float damage) {

        // Only proceeds when world.field_9236 is true; otherwise the call does nothing and no
        // packet is sent.
        if (!world.field_9236) {
            return;
        }

        // Three doubles then a float is the wire format; the receiver must read in exactly this
        // order.
        class_2540 buf = PacketByteBufs.create();
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeFloat(damage);

        ClientPlayNetworking.send(DAMAGE_PACKET_ID, buf);
    }

    // 🔥 服务端注册接收
    public static void registerReceiver() {

        ServerPlayNetworking.registerGlobalReceiver(
                DAMAGE_PACKET_ID,
                (server, player, handler, buf, responseSender) -> {

                    // Decoded here in the receiver itself; only these plain values are captured by
                    // the task handed to server.execute, not buf.
                    double x = buf.readDouble();
                    double y = buf.readDouble();
                    double z = buf.readDouble();
                    float damage = buf.readFloat();

                    server.execute(() -> {
                        applyAreaDamage(player, x, y, z, damage);
                    });
                }
        );
    }

    private static void applyAreaDamage(class_3222 attacker,
                                        double x, double y, double z,
                                        float damage) {

        class_1937 world = attacker.method_37908();
        class_243 pos = new class_243(x, y, z);

        // The negated form also rejects NaN damage, since NaN fails both comparisons. Accepted
        // damage lies in (0, 72]. The distance test compares against 48 squared, 2304.
        if (!(damage > 0 && damage <= MAX_DAMAGE) || attacker.method_5707(pos) > MAX_DISTANCE * MAX_DISTANCE) {
            return;
        }

        float radius = 2.0F;

        // Box spans 4 blocks in x and z but 3 in y; the radius test in the loop then trims its
        // corners.
        class_238 box = new class_238(
                x - radius, y - 1.5, z - radius,
                x + radius, y + 1.5, z + radius
        );

        class_1282 damageSource = world.method_48963()
                .method_48802(attacker);

        world.method_8390(
                class_1309.class,
                box,
                entity -> entity != attacker && entity.method_5805()
        ).forEach(entity -> {

            double distance = entity.method_5829()
                    .method_1005()
                    .method_1022(pos);

            // Falloff example: damage 12 at distance 0.5 gives 12 × 0.75 = 9; at 1.9 it gives 0.6,
            // which is raised to the 1.0 floor.
            if (distance <= radius) {

                float actualDamage = damage * (1.0F - (float)(distance / radius));
                actualDamage = Math.max(1.0F, actualDamage);

                System.out.println("[DamagePacket] Hitting "
                        + entity.method_5477().getString()
                        + " distance=" + String.format("%.2f", distance)
                        + " damage=" + String.format("%.1f", actualDamage));

                boolean damaged = entity.method_5643(damageSource, actualDamage);

                // Knockback only follows a call that method_5643 accepted. The horizontal push is
                // 0.4 times the offset from the impact point, so an entity 1 block east gets 0.4
                // east plus 0.2 up.
                if (damaged) {
                    double knockbackX = entity.method_23317() - x;
                    double knockbackZ = entity.method_23321() - z;

                    entity.method_5762(
                            knockbackX * 0.4,
                            0.2,
                            knockbackZ * 0.4
                    );

                    entity.method_6015(attacker);
                }
            }
        });
    }
}
