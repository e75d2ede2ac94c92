/*
 * Runs whole game scenarios through the Game harness to check the mod's world hooks: worn wings
 * granting status effects, extra loot pools on the blaze and blue ice tables, emerald trade-ins on
 * item use, pigs fed golden carrots, the first-join guide book, and explosions turning eyes near a
 * block into shadow souls. Each test starts a fresh Game and joins a player. It then acts through
 * the harness's tick, use, useOn, spawn and world calls. The two helpers count results from
 * dropped entities in the world or from repeated loot rolls, so the chance-based checks assert
 * ranges, not exact counts.
 */
package com.dalvador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvador.event.LootEvent;
import com.dalvador.items.ModItems;

import java.util.Arrays;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1452;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_52;

import org.junit.jupiter.api.Test;

import standin.Game;

class WorldEventTest {
    /**
     * Sums stack counts, not entities, over every dropped-stack entity whose item is exactly item,
     * so one entity holding three counts as three; stacks in inventories are not counted.
     */
    private static long dropped(class_1937 world, class_1792 item) {
        return world.getEntities().stream().filter(e -> e instanceof class_1542 drop && drop.method_6983().method_7909() == item)
                .mapToLong(e -> ((class_1542) e).method_6983().getCount()).sum();
    }

    /**
     * Builds the table afresh and rolls it 10000 times with the world's shared random and the
     * given looting level. It counts result stacks of item rather than their sizes, so one stack
     * of 2 adds 1. The random is shared, so each result depends on the seed and on every earlier
     * roll in the same test.
     */
    private static int rolled(Game game, class_2960 table, class_1792 item, int looting) {
        int count = 0;
        for (int i = 0; i < 10000; i++) {
            count += (int) class_52.build(table).roll(game.world.field_9229, looting).stream().filter(s -> s.method_7909() == item).count();
        }
        return count;
    }

    @Test
    void wingsGiveSpeedJumpAndSlowFallingWhileFallingFast() {
        Game game = Game.start();
        class_3222 steve = game.join("Steve");
        steve.method_31548().armor[2] = new class_1799(ModItems.TIMES_WINGS);
        game.tick(1);
        class_1293 speed = steve.getStatusEffect(class_1294.field_5904);
        assertEquals(0, speed.getAmplifier());
        assertFalse(speed.showParticles() || speed.showIcon());
        assertNotNull(steve.getStatusEffect(class_1294.field_5913));
        assertNull(steve.getStatusEffect(class_1294.field_5906));

        steve.setVelocity(new class_243(0, -0.8, 0));
        game.tick(1);
        assertNotNull(steve.getStatusEffect(class_1294.field_5906));

        steve.method_31548().armor[2] = class_1799.field_8037;
        game.tick(1);
        assertNull(steve.getStatusEffect(class_1294.field_5904));
        assertNull(steve.getStatusEffect(class_1294.field_5913));
        assertNull(steve.getStatusEffect(class_1294.field_5906));
    }

    @Test
    void builtinBlazeAndBlueIceTablesGainTheirPools() {
        Game game = Game.start();
        class_3222 steve = game.join("Steve");
        // Seeding before the rolls makes the ranges repeatable; each range brackets a rate per
        // roll, for example 240 to 360 out of 10000 is about 3 percent.
        game.world.field_9229.setSeed(42);
        int hearts = rolled(game, LootEvent.BLAZE_LOOT_TABLE, ModItems.HEART_FLAME, 0);
        assertTrue(hearts > 240 && hearts < 360, "heart flames: " + hearts);
        int heartsWithLooting = rolled(game, LootEvent.BLAZE_LOOT_TABLE, ModItems.HEART_FLAME, 3);
        assertTrue(heartsWithLooting > 650 && heartsWithLooting < 850, "with looting III: " + heartsWithLooting);
        int shards = rolled(game, LootEvent.BLUE_ICE, ModItems.STAR_SHARED, 0);
        assertTrue(shards > 430 && shards < 570, "star shards: " + shards);
        int shardsWithLooting = rolled(game, LootEvent.BLUE_ICE, ModItems.STAR_SHARED, 2);
        assertTrue(shardsWithLooting > 620 && shardsWithLooting < 780, "with looting II: " + shardsWithLooting);
        // A zombie table rolled even at looting 100 must never yield heart flames, so the pool is
        // tied to the blaze table id alone.
        assertEquals(0, rolled(game, LootEvent.ZOMBIE_LOOT_TABLE_ID, ModItems.HEART_FLAME, 100));

        // A builder marked DATA_PACK, which is not builtin, goes through every MODIFY listener
        // under the blaze id and must still roll empty, so pools are added only to built-in
        // tables.
        class_52.class_53 dataPack = new class_52.class_53();
        LootTableEvents.MODIFY.listeners().forEach(l -> l.modifyLootTable(null, null, LootEvent.BLAZE_LOOT_TABLE, dataPack, LootTableSource.DATA_PACK));
        assertTrue(dataPack.method_338().roll(game.world.field_9229, 100).isEmpty());

        // Builds the NBT for looting level 100 and puts it on the weapon in slot 0, so the real
        // kill below runs the loot path with high looting.
        class_2487 looting = new class_2487();
        looting.method_10582("id", "minecraft:looting");
        looting.method_10569("lvl", 100);
        class_2499 enchantments = new class_2499();
        enchantments.add(looting);
        steve.method_31548().main[0] = new class_1799(ModItems.BEGIN_WEAPON);
        steve.method_6047().method_7948().method_10566("Enchantments", enchantments);
        // The blaze is spawned three blocks off along x and killed by one hit of 100 with a damage
        // source built from steve, so at least one heart flame must land in the world.
        class_1309 blaze = game.spawn(new class_1309("blaze", game.world), 3, 0, 0);
        blaze.method_5643(game.world.method_48963().method_48802(steve), 100);
        assertTrue(dropped(game.world, ModItems.HEART_FLAME) >= 1);
        // Breaking the placed field_10384 block by steve must drop exactly one STAR_SHARED, even
        // with the looting weapon in hand.
        game.world.setBlockState(new class_2338(0, -1, 3), class_2246.field_10384);
        game.world.breakBlock(new class_2338(0, -1, 3), steve);
        assertEquals(1, dropped(game.world, ModItems.STAR_SHARED));
    }

    @Test
    void emeraldsAreTradedInOnTheServer() {
        Game game = Game.start();
        class_3222 steve = game.join("Steve");
        game.world.field_9229.setSeed(7);
        // Sixty of field_8687 in the first slot, so exactly 60 uses succeed before the slot runs
        // out.
        steve.method_31548().main[0] = new class_1799(class_1802.field_8687, 60);

        // The listeners are called directly with the client player and world after a sync; the
        // client stack must stay at 60, so nothing is consumed on the client side.
        game.sync();
        for (UseItemCallback listener : UseItemCallback.EVENT.listeners()) {
            listener.interact(game.clientPlayer, game.clientWorld, class_1268.field_5808);
        }
        assertEquals(60, game.clientPlayer.method_6047().getCount());

        for (int i = 0; i < 60; i++) {
            assertEquals(class_1269.field_5812, game.use(class_1268.field_5808));
        }
        assertTrue(steve.method_6047().method_7960());
        // Once the slot is empty, a further use returns field_5811 and must add no message.
        int messages = steve.messages.size();
        assertEquals(class_1269.field_5811, game.use(class_1268.field_5808));
        assertEquals(messages, steve.messages.size());
        // Every successful use sends exactly one of the §a or §c messages, so the §c count is 60
        // minus the §a count. Each §a also leaves one EMERALD_SHARED in the world, and at seed 7
        // there must be between 1 and 14 of them.
        long upgrades = steve.messages.stream().filter("§a升级成功"::equals).count();
        assertEquals(60 - upgrades, steve.messages.stream().filter("§c升级失败"::equals).count());
        assertTrue(upgrades > 0 && upgrades < 15, "upgrades: " + upgrades);
        assertEquals(upgrades, dropped(game.world, ModItems.EMERALD_SHARED));

        // A field_20391 stack in hand is not traded in and passes.
        steve.method_31548().main[0] = new class_1799(class_1802.field_20391);
        assertEquals(class_1269.field_5811, game.use(class_1268.field_5808));
    }

    @Test
    void goldenCarrotFedPigsSometimesDropDragonScales() {
        Game game = Game.start();
        class_3222 steve = game.join("Steve");
        game.world.field_9229.setSeed(3);
        steve.method_31548().main[0] = new class_1799(class_1802.field_8071, 64);
        // Spawns 200 pigs and feeds each from a 64-stack of field_8071. field_7477 is off only for
        // the first ten feedings, and only those consume an item: 64 minus 10 leaves 54.
        class_1452[] fed = new class_1452[200];
        for (int i = 0; i < fed.length; i++) {
            fed[i] = (class_1452) game.spawn(new class_1452(game.world), 2, 0, 0);
            steve.method_31549().field_7477 = i >= 10;
            assertEquals(class_1269.field_5812, game.useOn(class_1268.field_5808, fed[i]));
        }
        // Feeding tags the pig with golden_carrot_fed, and each of the 200 feedings spawns one
        // field_11201 particle on the client.
        assertTrue(fed[0].method_5752().contains("golden_carrot_fed"));
        assertEquals(54, steve.method_6047().getCount());
        assertEquals(200, game.client.field_1713.spawnedCount(class_2398.field_11201));

        // Using the stack on a zombie, or a field_20391 stack on a pig, passes and leaves no tag.
        class_1309 zombie = game.spawn(new class_1309("zombie", game.world), 0, 0, 2);
        assertEquals(class_1269.field_5811, game.useOn(class_1268.field_5808, zombie));
        steve.method_31548().main[0] = new class_1799(class_1802.field_20391);
        class_1452 unfed = (class_1452) game.spawn(new class_1452(game.world), 2, 0, 0);
        assertEquals(class_1269.field_5811, game.useOn(class_1268.field_5808, unfed));
        assertTrue(unfed.method_5752().isEmpty());

        // 200 untagged pigs killed with method_48830 must drop no DRAGON_SCALE, so the drop
        // requires the tag.
        for (int i = 0; i < 200; i++) {
            class_1452 pig = (class_1452) game.spawn(new class_1452(game.world), 2, 0, 0);
            pig.method_5643(game.world.method_48963().method_48830(), 100);
        }
        assertEquals(0, dropped(game.world, ModItems.DRAGON_SCALE));
        // Killing the 200 fed pigs must give 21 to 59 scales, about one in five at seed 3.
        Arrays.stream(fed).forEach(pig -> pig.method_5643(game.world.method_48963().method_48830(), 100));
        long scales = dropped(game.world, ModItems.DRAGON_SCALE);
        assertTrue(scales > 20 && scales < 60, "dragon scales: " + scales);
    }

    @Test
    void onlyTheFirstJoinGivesTheGuideBook() {
        Game game = Game.start();
        class_3222 alex = game.join("Alex");
        // The first join fills slot 0 with the patchouli guide book, whose patchouli:book tag
        // names dalvador:book.
        class_1799 book = alex.method_31548().main[0];
        assertEquals("patchouli:guide_book", book.method_7909().toString());
        assertEquals("dalvador:book", book.method_7969().method_10558("patchouli:book"));

        // Leaving and joining again under the same name must give nothing, so every main slot is
        // empty.
        game.leave(alex);
        class_3222 again = game.join("Alex");
        assertTrue(Arrays.stream(again.method_31548().main).allMatch(class_1799::method_7960));
    }

    @Test
    void explosionsNextToSoulSandTurnEnderEyesIntoShadowSouls() {
        Game game = Game.start();
        game.join("Steve");
        // Three eye stacks sit at x 1.5, 10 and 100, and a pearl at x 1.5, all at y 64; the first
        // eye stack holds three.
        class_1542 eye = new class_1542(game.world, 1.5, 64, 0.5, new class_1799(class_1802.field_8449, 3));
        class_1542 pearl = new class_1542(game.world, 1.5, 64, 1.5, new class_1799(class_1802.field_8634));
        class_1542 farEye = new class_1542(game.world, 10, 64, 0.5, new class_1799(class_1802.field_8449));
        class_1542 eyeWithoutSand = new class_1542(game.world, 100, 64, 0.5, new class_1799(class_1802.field_8449));
        for (class_1297 item : new class_1297[] {eye, pearl, farEye, eyeWithoutSand}) {
            game.world.method_8649(item);
        }
        // The field_10114 block is placed at 2,62,0 on the server but at 100,63,0 only in the
        // client world. The explosions at x 100.5 therefore find no such block on the server and
        // must yield nothing, even though one also runs on the client.
        game.world.setBlockState(new class_2338(2, 62, 0), class_2246.field_10114);
        game.clientWorld.setBlockState(new class_2338(100, 63, 0), class_2246.field_10114);

        new class_1927(game.clientWorld, 100.5, 64, 0.5, 2f).method_8348();
        new class_1927(game.world, 100.5, 64, 0.5, 2f).method_8348();
        assertEquals(0, dropped(game.world, ModItems.SHADOW_SOUL));

        // A power 2 explosion at 0.5,64,0.5 beside the server block removes the three-eye stack
        // and leaves the eye at x 10. It yields a single shadow soul of count 1 at the removed
        // stack's exact position, so three eyes give one soul.
        new class_1927(game.world, 0.5, 64, 0.5, 2f).method_8348();
        assertTrue(eye.isRemoved());
        assertFalse(farEye.isRemoved());
        assertEquals(1, dropped(game.world, ModItems.SHADOW_SOUL));
        class_1542 soul = (class_1542) game.world.getEntities().stream()
                .filter(e -> e instanceof class_1542 drop && drop.method_6983().method_7909() == ModItems.SHADOW_SOUL).findFirst().orElseThrow();
        assertEquals(1, soul.method_6983().getCount());
        assertEquals(eye.method_19538().toString(), soul.method_19538().toString());
    }
}
