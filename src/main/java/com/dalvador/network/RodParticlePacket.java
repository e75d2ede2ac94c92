/*
 * Sends and receives rod particles on their own channel id, reusing FlameParticlePacket's buffer
 * layout and receiver, so the client spawns a DamageRodParticle instead of a flame.
 */
package com.dalvador.network;

import com.dalvador.particles.DamageRodParticle;

import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

/**
 * Same layout as FlameParticlePacket, but the client draws a DamageRodParticle.
 */
public class RodParticlePacket {

    public static final class_2960 ROD_PARTICLE_ID =
            new class_2960("dalvador", "rod_particle");

    // 🔥 服务端调用：向该世界的所有玩家发送粒子包
    public static void send(class_3218 world, class_243 pos, class_243 velocity, float damage, UUID owner) {
        // Both packets share one writer and one reader, so changing the field order in
        // FlameParticlePacket changes this packet too.
        FlameParticlePacket.send(ROD_PARTICLE_ID, world, pos, velocity, damage, owner);
    }

    // 🔥 客户端注册接收
    public static void registerReceiver() {
        FlameParticlePacket.registerReceiver(ROD_PARTICLE_ID, DamageRodParticle::shoot);
    }
}
