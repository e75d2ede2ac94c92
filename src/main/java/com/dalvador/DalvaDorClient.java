/*
 * Client-side setup that binds each of the five custom particle types declared in ModParticles to
 * the factory that builds their particle instances, so the client can create those particles when
 * they are spawned. The common initializer calls ModParticles.init(), which is where these type
 * fields are set up; this class only adds the client half.
 */
package com.dalvador;

import com.dalvador.particles.DamageFlameParticle;
import com.dalvador.particles.DamageRodParticle;
import com.dalvador.particles.ExpandingRingParticle;
import com.dalvador.particles.FlameCustomizedParticle;
import com.dalvador.particles.ModParticles;
import com.dalvador.particles.StrengthenFlameParticle;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class DalvaDorClient implements ClientModInitializer {
    /**
     * Each register call pairs one particle type with one factory constructor reference, so a new
     * type added to ModParticles needs its own call here before the client can build it.
     */
    @Override
    public void onInitializeClient() {
        //注册粒子效果
        ParticleFactoryRegistry.getInstance().register(
                ModParticles.CUSTOM_FLAME_PARTICLE,
                FlameCustomizedParticle.Factory::new
        );
        ParticleFactoryRegistry.getInstance().register(
                ModParticles.EXPANDING_RING_PARTICLE,
                ExpandingRingParticle.Factory::new
        );
        ParticleFactoryRegistry.getInstance().register(
                ModParticles.STRENGTHEN_FLAME_PARTICLE,
                StrengthenFlameParticle.Factory::new
        );
        ParticleFactoryRegistry.getInstance().register(
                ModParticles.DAMAGE_FLAME,
                DamageFlameParticle.Factory::new
        );
        ParticleFactoryRegistry.getInstance().register(
                ModParticles.DAMAGE_ROD,
                DamageRodParticle.Factory::new
        );
    }
}
