/*
 * Drives each weapon skill in a started game, with the player at the origin facing +Z, and checks
 * damage, cooldowns and the particles that reach the client. holding rebuilds the game and the
 * player, so each test gets fresh state. The zombie and live helpers read from that shared game.
 * Timings are counted in game ticks, and paired assertions show the last tick something is still
 * pending and the tick it happens.
 */
package com.dalvador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvador.items.ModItems;
import com.dalvador.network.DamagePacketSender;
import com.dalvador.network.RodParticlePacket;
import com.dalvador.particles.DamageFlameParticle;
import com.dalvador.particles.DamageRodParticle;
import com.dalvador.particles.ExpandingRingParticle;
import com.dalvador.particles.ModParticles;
import com.dalvador.particles.StrengthenFlameParticle;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1452;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_703;

import org.junit.jupiter.api.Test;

import standin.Game;

class SkillTest {
    /**
     * Set by holding; every helper below assumes holding has already been called.
     */
    private Game game;
    private class_3222 steve;

    /** A game whose player stands at the origin looking along +Z, holding the item. */
    private void holding(class_1792 item) {
        game = Game.start();
        steve = game.join("Steve");
        steve.method_31548().main[0] = new class_1799(item);
    }

    /**
     * Spawns at height 0, so x and z alone place the zombie relative to the player.
     */
    private class_1309 zombie(double x, double z) {
        return game.spawn(new class_1309("zombie", game.world), x, 0, z);
    }

    /**
     * Counts particles of the given class currently held by the client particle manager.
     */
    private long live(Class<? extends class_703> type) {
        return game.client.field_1713.getParticles().stream().filter(type::isInstance).count();
    }

    @Test
    void beginWeaponHitSendsAFlameArcThatHurtsWhatIsInFront() {
        holding(ModItems.BEGIN_WEAPON_3);
        class_1309 front = zombie(0, 2.5);
        class_1309 behind = zombie(0, -2.5);
        // The struck target sits at x 6, yet only the zombie in front along +Z is hurt, so the arc
        // follows where the player faces rather than the target.
        game.attack(game.spawn(new class_1452(game.world), 6, 0, 0));
        game.tick(1);
        // One hit sends 105 damaging flame particles.
        assertEquals(105, live(DamageFlameParticle.class));
        game.tick(4);
        assertTrue(front.getHealth() < 20);
        assertSame(steve, front.getAttacker());
        assertEquals(20, behind.getHealth());
        // The arc must not hurt its owner.
        assertEquals(20, steve.getHealth());
    }

    @Test
    void areaDamageFallsOffWithDistanceAndComesOnlyFromTheClient() {
        holding(ModItems.BEGIN_WEAPON);
        class_1309 center = zombie(0, 10);
        class_1309 near = zombie(1, 10);
        class_1309 edge = zombie(0, 11.9);
        class_1309 outside = zombie(0, 12.5);
        // A packet sent with the server world deals no damage; only the client-world send below
        // does.
        DamagePacketSender.send(game.world, 0, 0.975, 10, 10f);
        game.tick(1);
        assertEquals(20, center.getHealth());

        DamagePacketSender.send(game.clientWorld, 0, 0.975, 10, 10f);
        game.tick(1);
        // Worked numbers: 10 damage at the center, 5 one block off, 1 at 1.9 blocks and none at
        // 2.5; the near zombie's method_18798 field_1352 also turns positive.
        assertEquals(10, center.getHealth(), 1e-4);
        assertEquals(15, near.getHealth(), 1e-4);
        assertTrue(near.method_18798().field_1352 > 0);
        assertEquals(19, edge.getHealth(), 1e-4);
        assertEquals(20, outside.getHealth());
        assertSame(steve, near.getAttacker());
    }

    @Test
    void multiStageWeaponSendsEightArcsThenCoolsDown() {
        holding(ModItems.MULTI_STAGE_WEAPON);
        class_1309 front = zombie(0, 3);
        assertEquals(class_1269.field_5812, game.use(class_1268.field_5808));
        game.tick(1);
        // One use sends 420 flame and 420 rod particles; the second use during cooldown returns
        // field_5811 and adds none.
        assertEquals(420, live(DamageFlameParticle.class));
        assertEquals(420, live(DamageRodParticle.class));
        assertEquals(class_1269.field_5811, game.use(class_1268.field_5808));
        game.tick(1);
        assertEquals(840, live(DamageFlameParticle.class) + live(DamageRodParticle.class));
        assertTrue(front.getHealth() < 20);
        // Cooldown is still set 24 ticks after the use and cleared at tick 25.
        game.tick(22);
        assertTrue(steve.method_7357().method_7904(ModItems.MULTI_STAGE_WEAPON));
        game.tick(1);
        assertFalse(steve.method_7357().method_7904(ModItems.MULTI_STAGE_WEAPON));

        class_1309 alone = zombie(20, 20);
        // A rod packet sent directly with 4 damage hurts a lone zombie in its path within 3 ticks,
        // so rod particles deal damage on their own.
        RodParticlePacket.send(game.world, new class_243(20, 1, 19), new class_243(0, 0, 0.9), 4f, steve.method_5667());
        game.tick(3);
        assertEquals(16, alone.getHealth(), 1e-4);
    }

    @Test
    void starFallCirclesAboveTheTargetThenLandsAllItsDamage() {
        holding(ModItems.BEGIN_WEAPON_STRENGTHEN);
        class_1309 target = zombie(0, 3);
        assertEquals(class_1269.field_5812, game.useOn(class_1268.field_5808, target));
        game.tick(1);
        // Three particles, each 1.2 from a point 0.6 above the target's method_33571 position.
        assertEquals(3, live(StrengthenFlameParticle.class));
        class_243 above = target.method_33571().method_1031(0, 0.6, 0);
        for (class_703 p : game.client.field_1713.getParticles()) {
            assertEquals(1.2, p.getPos().method_1020(above).method_1033(), 1e-3);
        }
        // A second use on the same target is refused and spawns no more particles.
        assertEquals(class_1269.field_5811, game.useOn(class_1268.field_5808, target));
        assertEquals(3, live(StrengthenFlameParticle.class));

        // 40 ticks after the first use the skill is ready again for a new target.
        game.tick(39);
        class_1309 next = zombie(5, 3);
        assertEquals(class_1269.field_5812, game.useOn(class_1268.field_5808, next));
        // The first target takes all 18 damage at once, 69 ticks after its use; the second target,
        // used at tick 40, is hit at tick 109.
        game.tick(28);
        assertEquals(20, target.getHealth());
        game.tick(1);
        assertEquals(2, target.getHealth(), 1e-4);
        assertEquals(20, next.getHealth());
        game.tick(40);
        assertEquals(2, next.getHealth(), 1e-4);
        // No star particles remain once both strikes have landed.
        assertEquals(0, live(StrengthenFlameParticle.class));
    }

    @Test
    void grabberPullsWhatIsInTheConeAndInRange() {
        holding(ModItems.GRABBER_WEAPON);
        class_1309 behind = zombie(0, -5);
        class_1309 far = zombie(0, 25);
        // With nothing both in range and in front, the use pulls nothing and sets no cooldown.
        game.use(class_1268.field_5808);
        assertFalse(steve.method_7357().method_7904(ModItems.GRABBER_WEAPON));

        class_1309 ahead = zombie(1, 8);
        game.use(class_1268.field_5808);
        // The zombie spawned at (1, 8) ends with method_23321 at 1.5 and method_23317 at 0. The
        // zombie behind and the one at 25, beyond the tooltip's 20 range, do not move.
        assertEquals(1.5, ahead.method_23321(), 1e-9);
        assertEquals(0, ahead.method_23317(), 1e-9);
        assertEquals(-5, behind.method_23321());
        assertEquals(25, far.method_23321());
        assertTrue(game.world.sounds.contains("minecraft:entity.enderman.teleport"));
        assertEquals(1, game.client.field_1713.spawnedCount(class_2398.field_11214));
        // Cooldown lasts 60 ticks: still set at 59 and cleared at 60.
        game.tick(59);
        assertTrue(steve.method_7357().method_7904(ModItems.GRABBER_WEAPON));
        game.tick(1);
        assertFalse(steve.method_7357().method_7904(ModItems.GRABBER_WEAPON));
    }

    @Test
    void fieldWeaponHitBurstsARingOnTheTarget() {
        holding(ModItems.BEGIN_FIELD_WEAPON);
        class_1309 target = zombie(0, 2);
        game.attack(target);
        float afterHit = target.getHealth();
        class_2487 nbt = steve.method_6047().method_7969();
        // The pending ring is tracked by a flag in the held stack's NBT, which is removed once the
        // burst fires.
        assertTrue(nbt.method_10577("ring_task_active"));

        game.tick(11);
        double radius = game.client.field_1713.getParticles().stream().filter(ExpandingRingParticle.class::isInstance)
                .mapToDouble(p -> Math.hypot(p.getPos().field_1352, p.getPos().field_1350 - 2)).max().orElse(0);
        // After 11 ticks the farthest ring particle is 1.5 from the target's spawn point at (0,
        // 2).
        assertEquals(1.5, radius, 1e-6);
        game.tick(9);
        assertEquals(afterHit, target.getHealth());
        assertEquals(0, game.client.field_1713.spawnedCount(class_2398.field_11236));
        game.tick(1);
        // The burst lands on tick 21, dealing 3 damage and spawning one field_11236 particle.
        assertEquals(afterHit - 3, target.getHealth(), 1e-4);
        assertEquals(1, game.client.field_1713.spawnedCount(class_2398.field_11236));
        assertSame(steve, target.getAttacker());
        assertFalse(steve.method_6047().method_7969().method_10545("ring_task_active"));
        assertNotEquals(0, game.client.field_1713.spawnedCount(ModParticles.EXPANDING_RING_PARTICLE));
    }

    @Test
    void fieldWeaponUseOpensAFieldThatPulsesTenTimes() {
        holding(ModItems.BEGIN_FIELD_WEAPON_2);
        class_1309 inside = zombie(3, 0);
        class_1309 outside = zombie(7, 0);
        game.use(class_1268.field_5808);
        assertEquals("§6灰蚀领域展开！", steve.messages.get(steve.messages.size() - 1));
        assertTrue(steve.method_7357().method_7904(ModItems.BEGIN_FIELD_WEAPON_2));

        // First pulse on tick 11 deals 1.5 damage; ten pulses in all take the inside zombie from
        // 20 to 5 by tick 110.
        game.tick(10);
        assertEquals(20, inside.getHealth());
        game.tick(1);
        assertEquals(18.5, inside.getHealth(), 1e-4);
        game.tick(99);
        assertEquals(5, inside.getHealth(), 1e-4);
        assertEquals(20, outside.getHealth());
        assertEquals(20, steve.getHealth());
        // The disk flag is cleared once the pulses end.
        assertFalse(steve.method_6047().method_7969().method_10545("disk_task_active"));
        game.tick(89);
        // Cooldown is still set at tick 199 and cleared at 200.
        assertTrue(steve.method_7357().method_7904(ModItems.BEGIN_FIELD_WEAPON_2));
        game.tick(1);
        assertFalse(steve.method_7357().method_7904(ModItems.BEGIN_FIELD_WEAPON_2));
    }
}
