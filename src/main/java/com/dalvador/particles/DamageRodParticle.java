/*
 * A client-side projectile particle with the same tick flow as DamageFlameParticle. It has a fixed
 * (1, 0.75, 0.8) colour, a 0.3 start size and a life of 30 plus field_3840.method_43048(11) ticks.
 * Each tick it ages and moves with drag. After setDamage gives it positive damage, it scans a
 * 1.6-block cube for class_1309 instances. It sends one DamagePacketSender packet per new target
 * and spawns hit particles. shoot depends on the static factory captured by Factory's constructor.
 */
package com.dalvador.particles;

import com.dalvador.network.DamagePacketSender;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class DamageRodParticle extends class_4003 {

    private final class_4002 spriteProvider;
    /**
     * Own lifetime counter; the particle is removed at the start of the tick where it reaches
     * customMaxAge, before movement or the scan.
     */
    private int customAge;
    private final int customMaxAge;
    private final float initialScale;

    // 火焰伤害相关字段
    private float damage;
    private UUID ownerUuid;
    /**
     * Half-size of the scan cube, so the box spans 1.6 blocks on each axis around the particle.
     */
    private float damageRadius = 0.8f;
    /**
     * Per-particle set: a target that stays in the cube across ticks is reported once by this rod,
     * while other rods track their own hits.
     */
    private final Set<UUID> damagedEntities = new HashSet<>();

    // 静态字段存储工厂引用
    private static Factory factoryInstance;

    protected DamageRodParticle(class_638 world, double x, double y, double z,
                                double velocityX, double velocityY, double velocityZ,
                                class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;

        // 大小与颜色
        this.initialScale = 0.3f;
        this.field_17867 = initialScale;
        // Colour is set only here; updateVisualEffects changes alpha and size alone, so the tint
        // stays constant for the whole life.
        this.method_3084(1.0f, 0.75f, 0.8f);

        // 年龄
        this.customMaxAge = 30 + this.field_3840.method_43048(11);
        this.customAge = 0;

        // 速度
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.field_3844 = 0.0f;

        // 初始化伤害
        this.damage = 0.0f;

        // 设置纹理
        this.method_18140(spriteProvider);
    }

    // 设置伤害和拥有者UUID
    public void setDamage(float damage, UUID ownerUuid) {
        this.damage = damage;
        this.ownerUuid = ownerUuid;
    }

    @Override
    public void method_3070() {
        // With customMaxAge 35, ticks 1 to 34 move and scan, and tick 35 only removes the
        // particle.
        this.customAge++;
        if (this.customAge >= this.customMaxAge) {
            this.method_3085();
            return;
        }

        // Coordinates are copied to the previous-position fields before method_3069 applies this
        // tick's velocity.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        this.method_3069(this.field_3852, this.field_3869, this.field_3850);

        // 空气阻力
        this.field_3852 *= 0.98f;
        // Each axis keeps 98% per tick; over a 30-tick life about 0.55 of the launch speed is left
        // (0.98^30 ≈ 0.545).
        this.field_3869 *= 0.98f;
        this.field_3850 *= 0.98f;

        // 火焰伤害检测
        if (this.damage > 0 && this.field_3851 != null) {
            // Until setDamage supplies a positive damage, rods built by the factory alone stay
            // purely visual.
            this.checkCollisionAndDamage();
        }

        // 更新视觉效果
        this.updateVisualEffects();
    }

    private void checkCollisionAndDamage() {
        class_238 particleBox = new class_238(
                this.field_3874 - damageRadius, this.field_3854 - damageRadius, this.field_3871 - damageRadius,
                this.field_3874 + damageRadius, this.field_3854 + damageRadius, this.field_3871 + damageRadius
        );

        List<class_1309> entities = this.field_3851.method_8390(
                class_1309.class,
                particleBox,
                entity -> {
                    // 排除所有者
                    if (ownerUuid != null && entity.method_5667().equals(ownerUuid)) return false;
                    // 排除已伤害过的实体
                    if (damagedEntities.contains(entity.method_5667())) return false;
                    // 只伤害活着的实体
                    return entity.method_5805();
                }
        );

        // One scan can report several entities in a tick, each with its own packet carrying the
        // full damage. The server applies radius-2 area damage around each reported point, so a
        // bystander near two targets can get a damage call from each.
        for (class_1309 entity : entities) {
            // 记录已伤害的实体
            damagedEntities.add(entity.method_5667());
            // 1. 发送伤害包（用于游戏逻辑和击中检测）
            DamagePacketSender.send(
                    this.field_3851,
                    entity.method_23317(),
                    entity.method_23318() + entity.method_17682() / 2.0f,
                    entity.method_23321(),
                    this.damage
            );
            // 2. 触发击中粒子效果
            this.spawnHitEffect(entity);
        }
    }

    // 击中效果
    private void spawnHitEffect(class_1309 entity) {
        // Spawns two field_11207 particles offset by scaled field_3840.method_43058() values, then
        // one field_11209 at the entity's mid-height.
        if (this.field_3851 == null) return;

        // 生成一些命中粒子
        for (int i = 0; i < 2; i++){
            this.field_3851.method_8406(
                    class_2398.field_11207,
                    entity.method_23317() + (this.field_3840.method_43058() - 0.5) * 0.5,
                    entity.method_23318() + entity.method_17682() / 2.0f + this.field_3840.method_43058() * 0.5,
                    entity.method_23321() + (this.field_3840.method_43058() - 0.5) * 0.5,
                    (this.field_3840.method_43058() - 0.5) * 0.2,
                    this.field_3840.method_43058() * 0.1,
                    (this.field_3840.method_43058() - 0.5) * 0.2
            );
        }
        this.field_3851.method_8406(
                class_2398.field_11209,
                entity.method_23317(),
                entity.method_23318() + entity.method_17682() / 2.0f,
                entity.method_23321(),
                0, 0.1, 0
        );
    }

    // 视觉效果
    private void updateVisualEffects() {
        // Alpha falls linearly toward 0.3, and size from 0.3 toward 0.18 (0.3 × 0.6), as the
        // fraction approaches 1.
        float ageProgress = (float)this.customAge / this.customMaxAge;
        this.field_3841 = 1.0f - ageProgress * 0.7f;
        float sizeProgress = 1.0f - ageProgress * 0.4f;
        this.field_17867 = initialScale * sizeProgress;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    // 静态发射方法
    public static void shoot(class_638 world, class_243 startPos, class_243 velocity, float damage, UUID ownerUuid) {
        // Without a constructed Factory, shoot only logs to stderr and returns.
        if (factoryInstance == null) {
            System.err.println("[DamageRod2] factoryInstance is null!");
            return;
        }

        // DAMAGE_FLAME is passed as the type, but Factory.method_3090 ignores that argument. The
        // result is still a DamageRodParticle with this factory's sprite provider.
        class_703 particle = factoryInstance.method_3090(
                ModParticles.DAMAGE_FLAME,
                world,
                startPos.field_1352, startPos.field_1351, startPos.field_1350,
                velocity.field_1352, velocity.field_1351, velocity.field_1350
        );

        // setDamage runs before the particle is handed to field_1713.method_3058, so it never
        // ticks without its damage and owner.
        if (particle instanceof DamageRodParticle rodParticle) {
            rodParticle.setDamage(damage, ownerUuid);
            class_310.method_1551().field_1713.method_3058(particle);
        }
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
            // The last Factory constructed wins, since each constructor overwrites the static
            // field.
            DamageRodParticle.factoryInstance = this;  // 设置静态工厂引用
        }

        @Override
        public class_703 method_3090(class_2400 type,
                                     class_638 world,
                                     double x, double y, double z,
                                     double velocityX, double velocityY, double velocityZ) {
            return new DamageRodParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }
}
