/*
 * A grey, motionless particle of fixed 0.2 size that is removed on its second tick. The factory
 * drops the velocity arguments, and the constructor also zeroes the velocity fields.
 */
package com.dalvador.particles;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class ExpandingRingParticle extends class_4003 {

    private final class_4002 spriteProvider;

    /**
     * Holds 0 before the first tick and 1 afterwards; the tick that sees 1 removes the particle.
     */
    int existingTime;

    protected ExpandingRingParticle(class_638 world, double x, double y, double z,
                                   class_4002 spriteProvider) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.spriteProvider = spriteProvider;

        // Velocity is cleared explicitly even though the superclass was already given zeros.
        this.field_3852 = 0;
        this.field_3869 = 0;
        this.field_3850 = 0;
        this.field_3844 = 0.0f;

        this.field_3847 = 1;

        // 初始大小
        this.field_17867 = 0.2f;

        // 设置纹理
        this.method_18140(spriteProvider);

        // 设置颜色
        this.method_3084(0.6f, 0.6f, 0.6f);

        this.existingTime = 0;

    }

    // 只存在一帧，第二次更新时移除
    @Override
    public void method_3070() {
        // The first call only sets the flag, and the second removes the particle; neither call
        // applies any movement.
        if (existingTime == 0){
            existingTime = 1;
        }
        else {
            this.method_3085();
        }


    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    // 工厂类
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
            // Velocity arguments are discarded, so every ring starts at rest.
            return new ExpandingRingParticle(world, x, y, z, spriteProvider);
        }
    }
}
