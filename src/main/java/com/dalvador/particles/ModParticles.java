/*
 * Holds the mod's five particle types and registers them under the dalvador namespace. The types
 * are created when the class loads, so the constants can be referenced before init. They enter the
 * class_7923.field_41180 registry only when init runs. The damage particles' shoot methods pass
 * these constants into their factories.
 */
package com.dalvador.particles;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {

    //粒子类型
    public static final class_2400 CUSTOM_FLAME_PARTICLE =
            FabricParticleTypes.simple();

    public static final class_2400 EXPANDING_RING_PARTICLE =
            FabricParticleTypes.simple();

    public static final class_2400 STRENGTHEN_FLAME_PARTICLE =
            FabricParticleTypes.simple();


    public static final class_2400 DAMAGE_FLAME =
            FabricParticleTypes.simple();


    /**
     * Registered below under the id damage_flame_2, not under a name matching this field.
     */
    public static final class_2400 DAMAGE_ROD =
            FabricParticleTypes.simple();
    //初始化
    public static void init() {

        // Each call pairs one identifier with the matching static type object above.
        class_2378.method_10230(class_7923.field_41180,
                new class_2960("dalvador", "custom_flame_particle"),
                CUSTOM_FLAME_PARTICLE);

        class_2378.method_10230(class_7923.field_41180,
                new class_2960("dalvador", "expanding_ring"),
                EXPANDING_RING_PARTICLE);

        class_2378.method_10230(class_7923.field_41180,
                new class_2960("dalvador", "strengthen_flame"),
                STRENGTHEN_FLAME_PARTICLE);

        class_2378.method_10230(class_7923.field_41180,
                new class_2960("dalvador", "damage_flame"),
                DAMAGE_FLAME);

        class_2378.method_10230(class_7923.field_41180,
                new class_2960("dalvador", "damage_flame_2"),
                DAMAGE_ROD);
    }

}
