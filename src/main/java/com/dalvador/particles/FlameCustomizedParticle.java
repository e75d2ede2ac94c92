/*
 * A decorative flame particle with no damage logic. It lives 20 plus field_3840.method_43048(10)
 * ticks and loses 4% of its velocity per tick. Alpha and size follow a curve of its age fraction,
 * and colour moves through three phases keyed to that fraction. The getters expose the age
 * counter, limit and fraction.
 */
package com.dalvador.particles;

import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class FlameCustomizedParticle extends class_4003 {

    private final class_4002 spriteProvider;
    private int customAge;
    private final int customMaxAge;
    private final float initialScale;

    protected FlameCustomizedParticle(class_638 world, double x, double y, double z,
                                     double velocityX, double velocityY, double velocityZ,
                                     class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;

        // 火焰颜色
        this.method_3084(1.0f, 0.8f, 0.3f);

        this.initialScale = 0.15f;
        this.field_17867 = initialScale;

        // 年龄
        this.customMaxAge = 20 + this.field_3840.method_43048(10);
        this.customAge = 0;

        // 速度
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
        this.field_3844 = 0.0f;

        // 设置纹理
        this.method_18140(spriteProvider);
    }

    @Override
    public void method_3070() {
        // Removal is checked before movement, so the final tick does nothing else.
        this.customAge++;
        if (this.customAge >= this.customMaxAge) {
            this.method_3085();
            return;
        }

        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;

        this.method_3069(this.field_3852, this.field_3869, this.field_3850);

        // 空气阻力
        this.field_3852 *= 0.96f;
        // Velocity keeps 96% per tick; after 20 ticks about 0.44 remains (0.96^20 ≈ 0.442).
        this.field_3869 *= 0.96f;
        this.field_3850 *= 0.96f;

        // 更新视觉效果
        float ageProgress = (float)this.customAge / this.customMaxAge;

        // 透明度渐变
        this.field_3841 = class_3532.method_15374(ageProgress * (float) Math.PI) * 0.9f;

        // 大小渐变
        float sizeProgress = class_3532.method_15374(ageProgress * (float) Math.PI);
        // Alpha and size both use method_15374 applied to p·π, so the argument sweeps from near 0
        // to near π. Alpha is 0.9 times that value, and size is 0.15 plus 0.1 times it.
        this.field_17867 = initialScale + sizeProgress * 0.1f;

        // 颜色渐变：从亮黄色到深橙色
        if (ageProgress < 0.4f) {
            // Phase 1 (p below 0.4): green rises from 0.6 to 0.9 and blue from 0.2 to 0.3, with
            // red held at 1.
            float colorProgress = ageProgress / 0.4f;
            this.method_3084(1.0f, 0.6f + colorProgress * 0.3f, 0.2f + colorProgress * 0.1f);
        } else if (ageProgress < 0.7f) {
            // Phase 2 (p from 0.4 to below 0.7): at p = 0.5, colorProgress is 1/3, giving about
            // (1, 0.93, 0.43).
            float colorProgress = (ageProgress - 0.4f) / 0.3f;
            this.method_3084(1.0f, 0.9f + colorProgress * 0.1f, 0.3f + colorProgress * 0.4f);
        } else {
            // Phase 3 starts at (0.8, 0.4, 0.1) and ends near (0.5, 0.1, 0.02) as p approaches 1.
            float colorProgress = (ageProgress - 0.7f) / 0.3f;
            this.method_3084(0.8f - colorProgress * 0.3f, 0.4f - colorProgress * 0.3f, 0.1f - colorProgress * 0.08f);
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    // 如果需要访问私有成员
    public int getCustomAge() {
        return customAge;
    }

    public int getCustomMaxAge() {
        return customMaxAge;
    }

    public float getAgeProgress() {
        // Same fraction the tick computes; it is 0 before the first tick has run.
        return (float)customAge / customMaxAge;
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 type,
                                     class_638 world,
                                     double x, double y, double z,
                                     double velocityX, double velocityY, double velocityZ) {
            return new FlameCustomizedParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
        }
    }
}
