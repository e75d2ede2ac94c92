package com.dalvador.network;

import com.dalvador.particles.DamageFlameParticle;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;

/**
 * Carries one damaging flame particle from the server to the clients: where it starts, how it
 * flies, its damage and the UUID of the player who must not be hit by it.
 */
public class FlameParticlePacket {

    public static final class_2960 FLAME_PARTICLE_ID =
            new class_2960("dalvador", "flame_particle");

    // 🔥 服务端调用：向该世界的所有玩家发送粒子包
    public static void send(class_3218 world, class_243 pos, class_243 velocity, float damage, UUID owner) {
        send(FLAME_PARTICLE_ID, world, pos, velocity, damage, owner);
    }

    /**
     * Shared with RodParticlePacket. The id selects which client receiver, and so which particle
     * class, handles the packet. A new buffer is built for each player.
     */
    static void send(class_2960 id, class_3218 world, class_243 pos, class_243 velocity, float damage, UUID owner) {
        for (class_3222 player : world.method_18456()) {
            class_2540 buf = PacketByteBufs.create();
            // This write order is the wire format: three position doubles, three velocity doubles,
            // the damage float, then the owner UUID. The receiver reads in exactly this order, so
            // change both sides together.
            buf.writeDouble(pos.field_1352);
            buf.writeDouble(pos.field_1351);
            buf.writeDouble(pos.field_1350);
            buf.writeDouble(velocity.field_1352);
            buf.writeDouble(velocity.field_1351);
            buf.writeDouble(velocity.field_1350);
            buf.writeFloat(damage);
            buf.method_10797(owner);

            ServerPlayNetworking.send(player, id, buf);
        }
    }

    // 🔥 客户端注册接收
    public static void registerReceiver() {
        registerReceiver(FLAME_PARTICLE_ID, DamageFlameParticle::shoot);
    }

    static void registerReceiver(class_2960 id, Shooter shooter) {

        ClientPlayNetworking.registerGlobalReceiver(
                id,
                (client, handler, buf, responseSender) -> {

                    // The reads mirror the write order in send. Java evaluates constructor
                    // arguments left to right, so the first three doubles read are the first three
                    // written.
                    class_243 pos = new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble());
                    class_243 velocity = new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble());
                    float damage = buf.readFloat();
                    UUID owner = buf.method_10790();

                    // The particle manager belongs to the client thread.
                    client.execute(() -> {
                        // If the client has no world when the task runs, the particle is dropped.
                        if (client.field_1687 != null) {
                            shooter.shoot(client.field_1687, pos, velocity, damage, owner);
                        }
                    });
                }
        );
    }

    /**
     * The particle's static shoot method, which spawns it in the client's world.
     */
    interface Shooter {
        void shoot(class_638 world, class_243 startPos, class_243 velocity, float damage, UUID ownerUuid);
    }
}
