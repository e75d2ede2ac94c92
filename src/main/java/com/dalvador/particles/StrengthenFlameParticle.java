/*
 * Animates a flame particle that circles a centre point, slides toward a target, and lets a
 * spawned group send one combined damage value. spawnMultiple builds a shared Group holding the
 * total damage and a count of particles still in flight. It creates each particle through the
 * stored Factory, spaces their start angles evenly, calls startFullAnimation and adds the particle
 * with method_3058. Each tick, method_3070 advances the particle through WAITING, ORBIT and FALL.
 * The particle whose landing brings its group's count to zero calls DamagePacketSender.send with
 * the group total. A Factory must be constructed first, because spawnMultiple does nothing while
 * factoryInstance is null.
 */
package com.dalvador.particles;

import com.dalvador.network.DamagePacketSender;

import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * 環繞後下落的火焰粒子
 * ORBIT 狀態：繞中心點旋轉兩圈
 * FALL 狀態：加速下落至目標位置
 * 同組粒子全部落地後送出總傷害
 */
public class StrengthenFlameParticle extends class_4003 {
    
    /**
     * WAITING makes method_3070 return without moving or restyling the particle, and only
     * startFullAnimation moves it out of that state.
     */
    private enum State { WAITING, ORBIT, FALL, DONE }
    
    private State currentState = State.WAITING;
    
    // ORBIT 參數（環繞）
    private class_243 orbitCenter;        // 環繞中心點
    private float orbitRadius;            // 環繞半徑
    private int orbitDuration;            // 環繞持續時間
    /**
     * Counts ORBIT ticks from 0 and stops at orbitDuration + 1. updateVisualEffects still reads it
     * during FALL to compute overall life progress.
     */
    private int orbitTimer;
    private float startAngle;             // 起始角度
    private float currentAngle;
    
    // FALL 參數（下落）
    private class_243 fallStartPos;
    /**
     * When this is null, the orbit ends with method_3085 instead of entering FALL.
     */
    private class_243 fallTargetPos;
    private int fallDuration;
    private int fallTimer;
    
    // 傷害
    private float damage;
    /**
     * Guards onParticleLanded so one particle reduces its group's count at most once.
     */
    private boolean hasDamaged;
    
    // 粒子相關
    private final float initialScale;
    /**
     * Set by the Factory constructor, so the most recently constructed factory is the one
     * spawnMultiple uses.
     */
    private static Factory factoryInstance;
    
    // 同組粒子共用的傷害狀態：每次 spawnMultiple 一組，前一組仍在飛行時互不影響
    private static class Group {
        private float totalDamageForGroup = 0.0f;
        private int remainingParticlesInGroup = 0;
        private boolean hasSentDamageForGroup = false;
        private class_243 lastDamagePos = null;
    }
    /**
     * Assigned only in spawnMultiple, and onParticleLanded dereferences it.
     */
    private Group group;
    
    /**
     * Starts in WAITING with colour (1.0, 0.5, 0.1), scale 0.2 and field_3841 at 0, so the
     * particle stays inert until startFullAnimation runs.
     */
    protected StrengthenFlameParticle(class_638 world, double x, double y, double z, class_4002 spriteProvider) {
        super(world, x, y, z, 0, 0, 0);
        this.method_3084(1.0f, 0.5f, 0.1f);
        this.initialScale = 0.2f;
        this.field_17867 = initialScale;
        this.field_3844 = 0f;
        this.field_3852 = 0;
        this.field_3869 = 0;
        this.field_3850 = 0;
        this.method_18140(spriteProvider);
        
        // 初始化狀態
        this.orbitTimer = 0;
        this.fallTimer = 0;
        this.hasDamaged = false;
        this.damage = 0;
        this.orbitDuration = 0;
        this.fallDuration = 0;
        this.field_3847 = 100;
        this.field_3841 = 0;
        this.startAngle = 0;
    }
    
    /**
     * 開始完整動畫流程
     * @param center 環繞中心點
     * @param radius 環繞半徑
     * @param orbitDuration 環繞持續時間
     * @param target 下落目標位置
     * @param fallDuration 下落持續時間
     * @param damage 傷害值
     * @param startAngle 起始角度
     */
    public void startFullAnimation(class_243 center, float radius, int orbitDuration, class_243 target,
                                   int fallDuration, float damage, float startAngle) {
        
        // ORBIT 參數（環繞）
        this.orbitCenter = center;
        this.orbitRadius = radius;
        // Both durations are clamped to at least one tick so the progress divisions in method_3070
        // and updateVisualEffects never divide by zero. With spawnMultiple's 60 and 8 ticks,
        // field_3847 becomes 73.
        this.orbitDuration = Math.max(1, orbitDuration);
        this.orbitTimer = 0;
        this.startAngle = startAngle;
        this.currentAngle = startAngle;
        
        // FALL 參數（下落）
        this.fallTargetPos = target;
        this.fallDuration = Math.max(1, fallDuration);
        
        // 傷害
        this.damage = damage;
        this.hasDamaged = false;
        
        // 計算最大壽命
        this.field_3847 = this.orbitDuration + this.fallDuration + 5;
        
        // 設置初始位置：環繞半徑的圓周上
        double startX = center.field_1352 + Math.cos(startAngle) * radius;
        double startZ = center.field_1350 + Math.sin(startAngle) * radius;
        // Places the particle on the orbit circle at the centre's height before its first tick.
        // For example, angle 0 and radius 1.2 give an offset of 1.2 on field_1352 and 0 on
        // field_1350.
        this.method_3063(startX, center.field_1351, startZ);
        // The switch to ORBIT comes last, so method_3070 ignores the particle until every field
        // above is set.
        this.currentState = State.ORBIT;
        this.field_3841 = 1.0f;
    }
    
    /**
     * 多個粒子同時環繞
     */
    public static void spawnMultiple(class_638 world, class_243 center, class_243 target, float damagePerParticle,
                                     int particleCount) {
        
        if (factoryInstance == null) return;
        
        // 新建本組的傷害累計
        Group group = new Group();
        // Total damage is fixed up front, e.g. 4 particles at 2.5 each give 10, and is sent once
        // by whichever particle lands last.
        group.totalDamageForGroup = damagePerParticle * particleCount;
        group.remainingParticlesInGroup = particleCount;
        group.hasSentDamageForGroup = false;
        group.lastDamagePos = target;
        
        System.out.println("[StrengthenFlame] Spawning " + particleCount + " particles, total damage = "
                + group.totalDamageForGroup);
        
        // Spaces start angles evenly, e.g. 4 particles get steps of π/2. With particleCount 0 the
        // division gives infinity, but the loop creates nothing and no damage is sent.
        float angleStep = (float)(2.0f * Math.PI / particleCount);
        
        for (int i = 0; i < particleCount; i++) {
            float startAngle = i * angleStep;
            
            class_703 particle = factoryInstance.method_3090(ModParticles.STRENGTHEN_FLAME_PARTICLE, world,
                center.field_1352, center.field_1351, center.field_1350, 0, 0, 0);
            
            if (particle instanceof StrengthenFlameParticle flameParticle) {
                // Every particle in the group gets the same radius of 1.2, 60 orbit ticks and 8
                // fall ticks, and differs only in its start angle.
                flameParticle.startFullAnimation(center, 1.2f, 60, target, 8, damagePerParticle, startAngle);
                flameParticle.group = group;
                
                class_310.method_1551().field_1713.method_3058(particle);
            }
        }
    }
    
    /**
     * 單個粒子發射
     */
    public static void spawn(class_638 world, class_243 center, class_243 target, float damage) {
        // A single particle forms its own group, so its damage is sent as soon as it lands.
        spawnMultiple(world, center, target, damage, 1);
    }
    
    @Override
    public void method_3070() {
        if (currentState == State.WAITING) {
            return;
        }
        
        // 更新舊位置
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        
        if (currentState == State.ORBIT) {
            // 環繞階段：圓周運動
            orbitTimer++;
            
            // Moves the particle for orbitTimer 1 through orbitDuration. The next tick switches
            // phase without moving, so the particle holds its last orbit point for one tick.
            if (orbitTimer <= orbitDuration) {
                float progress = (float)orbitTimer / orbitDuration;
                
                // 環繞兩圈
                float angleDelta = (float)(2.0f * Math.PI * progress * 2.0);
                // At progress 1 the angle has advanced 4π, two full turns, ending where it
                // started. With 60 ticks each tick adds about 0.209 rad.
                currentAngle = startAngle + angleDelta;
                
                double newX = orbitCenter.field_1352 + Math.cos(currentAngle) * orbitRadius;
                double newZ = orbitCenter.field_1350 + Math.sin(currentAngle) * orbitRadius;
                
                this.method_3063(newX, orbitCenter.field_1351, newZ);
                
            } else if (fallTargetPos != null) {
                // 完成環繞，進入下落
                fallStartPos = new class_243(this.field_3874, this.field_3854, this.field_3871);
                // The fall start is captured from the current position before switching, so FALL
                // interpolates from wherever ORBIT ended.
                currentState = State.FALL;
                fallTimer = 0;
            } else {
                // With no target, the particle never lands, so its group count is not reduced.
                this.method_3085();
            }
            
        } else if (currentState == State.FALL) {
            // 下落階段
            fallTimer++;
            
            // With 8 fall ticks, progress goes 0.125, 0.25, and so on, reaching 1.0 on tick 8.
            float progress = (float)fallTimer / fallDuration;
            
            // On the final tick the particle is not moved to the target, so the landing burst
            // appears at the tick-7 spot, about 77% of the way for 8 ticks. Particles with zero
            // damage skip onParticleLanded entirely.
            if (progress >= 1.0f) {
                if (!hasDamaged && damage > 0.0f) {
                    hasDamaged = true;
                    onParticleLanded();
                }
                // Returning here skips updateVisualEffects on the final tick.
                this.method_3085();
                return;
            }
            
            // 平滑加速下落
            float easeProgress = progress * progress;
            
            // 當前位置插值
            double newX = fallStartPos.field_1352 + (fallTargetPos.field_1352 - fallStartPos.field_1352) * easeProgress;
            double newY = fallStartPos.field_1351 + (fallTargetPos.field_1351 - fallStartPos.field_1351) * easeProgress;
            double newZ = fallStartPos.field_1350 + (fallTargetPos.field_1350 - fallStartPos.field_1350) * easeProgress;
            
            // Squared progress makes the fall accelerate: at tick 4 of 8 the particle has covered
            // only 25% of each axis' distance.
            this.method_3063(newX, newY, newZ);
        }
        
        // 更新視覺效果
        updateVisualEffects();
    }
    
    /**
     * Reduces the shared group count and sends the damage at the group's stored target rather than
     * this particle's position, then emits a landing burst for every particle, not only the last.
     */
    private void onParticleLanded() {
        // Prints remaining minus one so the message matches the count after the decrement below.
        System.out.println("[StrengthenFlame] Particle landed! Remaining: " + (group.remainingParticlesInGroup - 1));
        group.remainingParticlesInGroup--;
        
        // 同組最後一顆粒子落地時送出總傷害
        if (!group.hasSentDamageForGroup && group.remainingParticlesInGroup == 0) {
            group.hasSentDamageForGroup = true;
            System.out.println("[StrengthenFlame] All particles landed! Sending total damage: " + group.totalDamageForGroup);
            if (group.lastDamagePos != null) {
                DamagePacketSender.send(this.field_3851, 
                    group.lastDamagePos.field_1352, 
                    group.lastDamagePos.field_1351, 
                    group.lastDamagePos.field_1350, 
                    group.totalDamageForGroup);
            }
        }
        
        // 觸發著陸特效
        for (int i = 0; i < 8; i++) {
            // Eight class_2398.field_11240 particles are spawned at the current position, with
            // random spreads built from method_43058.
            this.field_3851.method_8406(class_2398.field_11240,
                this.field_3874, this.field_3854, this.field_3871,
                (this.field_3840.method_43058() - 0.5) * 0.5,
                this.field_3840.method_43058() * 0.3,
                (this.field_3840.method_43058() - 0.5) * 0.5);
        }
    }
    
    /**
     * Derives scale, field_3841 and colour from the phase timers. method_3070 calls it after each
     * move, except on the final FALL tick.
     */
    private void updateVisualEffects() {
        // 大小變化：ORBIT階段脈動，FALL階段逐漸增大並淡出
        if (currentState == State.ORBIT) {
            float orbitProgress = (float)orbitTimer / orbitDuration;
            float pulse = class_3532.method_15374(orbitProgress * (float)Math.PI * 4.0f);
            // Scale is initialScale plus 0.05 times a pulse computed over orbitProgress times 4π.
            this.field_17867 = initialScale + pulse * 0.05f;
            this.field_3841 = 1.0f;
        } else if (currentState == State.FALL) {
            float fallProgress = (float)fallTimer / fallDuration;
            // During FALL, at tick 4 of 8, scale is 0.3 and field_3841 is 0.7. The largest values
            // actually shown, at tick 7, are 0.375 and 0.475.
            this.field_17867 = initialScale + fallProgress * 0.2f;  // 逐漸增大
            this.field_3841 = 1.0f - fallProgress * 0.6f;
        }
        
        // 整體壽命進度
        float lifeProgress = 0;
        if (orbitDuration > 0 && fallDuration > 0) {
            // Both timers are measured over both durations. With 60 and 8 ticks, the second colour
            // half begins at orbit tick 34, well before the fall.
            lifeProgress = (float)(orbitTimer + fallTimer) / (orbitDuration + fallDuration);
        }
        
        // 顏色過渡：前半段橙轉黃，後半段轉為暗紅
        if (lifeProgress < 0.5f) {
            // The first half moves the colour from (1.0, 0.5, 0.1) to (1.0, 0.8, 0.1).
            float t = lifeProgress / 0.5f;
            this.method_3084(1.0f, 0.5f + t * 0.3f, 0.1f);
        } else if (lifeProgress > 0.0f) {
            // The second half moves the colour from (1.0, 0.8, 0.1) to (0.7, 0.3, 0.02).
            float t = (lifeProgress - 0.5f) / 0.5f;
            this.method_3084(1.0f - t * 0.3f, 0.8f - t * 0.5f, 0.1f - t * 0.08f);
        }
    }
    
    @Override
    public class_3999 method_18122() {
        return class_3999.field_17828;
    }
    
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;
        
        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
            // Each construction overwrites factoryInstance, so spawnMultiple always uses the
            // newest factory's spriteProvider.
            StrengthenFlameParticle.factoryInstance = this;
        }
        
        @Override
        public class_703 method_3090(class_2400 type, class_638 world,
                          double x, double y, double z,
                          double velocityX, double velocityY, double velocityZ) {
            // Type and velocity arguments are ignored, and the new particle starts in WAITING.
            return new StrengthenFlameParticle(world, x, y, z, spriteProvider);
        }
    }
}
