/*
 * Checks the gem socket system in a started game: tooltips that list sockets and skill numbers,
 * the owner name stamped on crafting, and inserting or removing gems by using the held item with a
 * gem in the off hand. It also checks the effects of socketed gems. Rubies go into weapons and add
 * damage and burning on hit; blue gems go into wings and, while the wings sit in armour slot 2,
 * raise max health and armour. Stacks are prepared either through GemDataUtil.addGem or by writing
 * the player's inventory arrays before each use.
 */
package com.dalvador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvador.items.ModItems;
import com.dalvador.util.GemDataUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1829;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

import standin.Game;

class GemTest {
    /**
     * Newest chat message sent to the player; several tests read it right after a use to see which
     * branch ran.
     */
    private static String lastMessage(class_3222 player) {
        return player.messages.get(player.messages.size() - 1);
    }

    /**
     * Builds a stack with count copies of the gem socketed through GemDataUtil, without going
     * through the use handler.
     */
    private static class_1799 withGems(class_1792 item, class_1792 gem, int count) {
        class_1799 stack = new class_1799(item);
        for (int i = 0; i < count; i++) {
            GemDataUtil.addGem(stack, new class_1799(gem));
        }
        return stack;
    }

    @Test
    void tooltipsListSlotsSkillNumbersAndOwner() {
        Game game = Game.start();
        game.join("Steve");

        // One ruby in a three-socket weapon: the first line is the header with the socket count,
        // followed by one filled line and two empty ones.
        List<String> socketed = game.tooltip(withGems(ModItems.MULTI_STAGE_WEAPON, ModItems.RUBY_GEM, 1));
        assertEquals(List.of("§7宝石槽位 (3)", "  §7[1] §7[§c红宝石§7] §7+3 攻击力, +2s 火焰灼烧", "  §7[2] 空槽位", "  §7[3] 空槽位"),
                socketed.subList(0, 4));
        assertTrue(socketed.contains("§78 道剑气所过 1.5s - 2s 内生物受到 §b16 §7点高额伤害"));
        // With no Crafter tag, the tooltip falls back to a per-item default owner name.
        assertTrue(socketed.contains("§7主人: §dNomad42"));

        List<String> plain = game.tooltip(new class_1799(ModItems.BEGIN_WEAPON_STRENGTHEN_2));
        assertEquals(List.of("§7宝石槽位 (3)", "  §7[1] 空槽位"), plain.subList(0, 2));
        assertTrue(plain.contains("§7右键选中生物悬浮 §b6 §7把剑光, 若命中则造成 §b36.0 §7点高额伤害"));
        assertTrue(game.tooltip(new class_1799(ModItems.GRABBER_WEAPON)).contains("§7将距离自己 §b20.0 §7内的生物拉近, 冷却 §b3s"));
        assertTrue(game.tooltip(new class_1799(ModItems.BEGIN_FIELD_WEAPON_2)).contains("§7领域持续 5s , 每 0.5s 对领域内生物产生 §b1.5 §7点伤害"));

        // Wings have four sockets; index 3 is skipped here, and index 4 is the last empty socket.
        List<String> wings = game.tooltip(withGems(ModItems.TIMES_WINGS, ModItems.BLUE_GEM, 1));
        assertEquals(List.of("§7宝石槽位 (4)", "  §7[1] §7[§9蓝宝石§7] §7+3 护甲, +2 最大生命", "  §7[2] 空槽位"), wings.subList(0, 3));
        assertEquals("  §7[4] 空槽位", wings.get(4));

        // A loose gem's tooltip holds only its effect line, and heart_flame's holds one
        // description line.
        assertEquals(List.of("§c使刀刃附加火焰 §7+3 攻击力, +2s 火焰灼烧"), game.tooltip(new class_1799(ModItems.RUBY_GEM)));
        assertEquals(List.of("§7燃烧着的心脏"), game.tooltip(new class_1799(ModItems.HEART_FLAME)));
    }

    @Test
    void craftingStoresTheCrafterOnTheServerOnly() {
        Game game = Game.start();
        game.join("Steve");
        for (class_1792 item : List.of(ModItems.BEGIN_WEAPON, ModItems.GOD_WINGS, ModItems.RED_WINGS, ModItems.TIMES_WINGS, ModItems.SPACE_WINGS)) {
            // game.craft runs the server-side crafting path, which writes the crafter's name into
            // the Crafter NBT string.
            class_1799 crafted = game.craft(item);
            assertEquals("Steve", crafted.method_7969().method_10558("Crafter"));
            assertTrue(game.tooltip(crafted).contains("§7主人: §dSteve"));

            class_1799 onClient = new class_1799(item);
            // The same crafted callback called with the client world must leave the stack without
            // NBT, so ownership is only stamped on the server.
            item.method_7843(onClient, game.clientWorld, game.clientPlayer);
            assertFalse(onClient.method_7985());
        }
        // Default owner names differ by item, and each must appear on a fresh stack that has no
        // Crafter tag.
        Map<class_1792, String> defaults = Map.of(ModItems.BEGIN_WEAPON, "Wayfarer", ModItems.BEGIN_FIELD_WEAPON, "Wayfarer",
                ModItems.GRABBER_WEAPON, "Nomad42", ModItems.GOD_WINGS, "Wanderer", ModItems.RED_WINGS, "Traveler",
                ModItems.SPACE_WINGS, "Player");
        defaults.forEach((item, name) -> assertTrue(game.tooltip(new class_1799(item)).contains("§7主人: §d" + name), name));
    }

    @Test
    void rubiesGoIntoWeaponsAndComeBackOut() {
        Game game = Game.start();
        class_3222 steve = game.join("Steve");
        class_1661 inventory = steve.method_31548();
        // Weapon in the first main slot and three rubies in the off hand; each successful use
        // moves one ruby in.
        inventory.main[0] = new class_1799(ModItems.BEGIN_FIELD_WEAPON);
        inventory.offHand[0] = new class_1799(ModItems.RUBY_GEM, 3);

        assertEquals(class_1269.field_5812, game.use(class_1268.field_5808));
        assertEquals("§a镶嵌成功！", lastMessage(steve));
        assertEquals(2, inventory.offHand[0].getCount());
        // The second insert fills the field weapon's two sockets, so the third use returns
        // field_5814 with the full message and leaves one ruby in the off hand.
        game.use(class_1268.field_5808);
        assertEquals(class_1269.field_5814, game.use(class_1268.field_5808));
        assertEquals("§c武器宝石槽已满", lastMessage(steve));
        assertEquals(1, inventory.offHand[0].getCount());
        assertTrue(GemDataUtil.getGems(inventory.main[0]).stream().allMatch(g -> g.method_7909() == ModItems.RUBY_GEM));

        // Sneaking turns use into removal; the ruby goes to the first free main slot, here index
        // 1.
        steve.setSneaking(true);
        game.use(class_1268.field_5808);
        assertEquals("§e已移除一颗宝石", lastMessage(steve));
        assertSame(ModItems.RUBY_GEM, inventory.main[1].method_7909());

        // Fills main slots 1 to 35 so the next removed ruby has nowhere to go and must be dropped
        // as an item entity in the world.
        Arrays.fill(inventory.main, 1, 36, new class_1799(class_1802.field_20391, 64));
        game.use(class_1268.field_5808);
        assertTrue(game.world.getEntities().stream().anyMatch(e -> e instanceof class_1542 item
                && item.method_6983().method_7909() == ModItems.RUBY_GEM));

        // Both sockets are now empty, so removal fails with field_5814.
        assertEquals(class_1269.field_5814, game.use(class_1268.field_5808));
        assertEquals("§c武器没有宝石可移除", lastMessage(steve));
    }

    @Test
    void blueGemsGoIntoWingsAndOtherArmourIsRefused() {
        Game game = Game.start();
        class_3222 steve = game.join("Steve");
        class_1661 inventory = steve.method_31548();
        inventory.main[0] = new class_1799(ModItems.SPACE_WINGS);
        inventory.offHand[0] = new class_1799(ModItems.BLUE_GEM, 5);
        // Four uses fill the four wing sockets, leaving one of the five gems in the off hand.
        for (int i = 0; i < 4; i++) {
            game.use(class_1268.field_5808);
        }
        assertEquals(4, GemDataUtil.getGems(inventory.main[0]).stream().filter(g -> !g.method_7960()).count());
        assertEquals(class_1269.field_5814, game.use(class_1268.field_5808));
        assertEquals("§c盔甲宝石槽已满", lastMessage(steve));
        assertEquals(1, inventory.offHand[0].getCount());

        steve.setSneaking(true);
        game.use(class_1268.field_5808);
        assertEquals("§e已移除一颗宝石", lastMessage(steve));
        // Fresh god wings with no gems, so removal reports the empty-armour message.
        inventory.main[0] = new class_1799(ModItems.GOD_WINGS);
        game.use(class_1268.field_5808);
        assertEquals("§c盔甲没有宝石可移除", lastMessage(steve));
        steve.setSneaking(false);
        inventory.offHand[0] = new class_1799(ModItems.BLUE_GEM);
        // With sneaking off, the first use sockets the single blue gem; the second, with an empty
        // off hand, puts the wings into armour slot 2 without sending a message.
        game.use(class_1268.field_5808);
        int messages = steve.messages.size();
        game.use(class_1268.field_5808);
        assertEquals(List.of(1L, 0, messages), List.of(GemDataUtil.getGems(inventory.method_7372(2)).stream()
                .filter(g -> !g.method_7960()).count(), inventory.offHand[0].getCount(), steve.messages.size()));
        // Clears the chest slot so each case below can show the item was not equipped.
        inventory.armor[2] = class_1799.field_8037;

        class_1738 ironChestplate = new class_1738(class_1740.field_21977, class_1738.class_8051.field_41935, new FabricItemSettings().maxCount(1));
        // A ruby into wings, a blue gem into a plain chestplate and a ruby into the chestplate:
        // each is refused with field_5814, and the item is not equipped either.
        for (class_1799[] hands : new class_1799[][] {{new class_1799(ModItems.RED_WINGS), new class_1799(ModItems.RUBY_GEM)},
                {new class_1799(ironChestplate), new class_1799(ModItems.BLUE_GEM)}, {new class_1799(ironChestplate), new class_1799(ModItems.RUBY_GEM)}}) {
            inventory.main[0] = hands[0];
            inventory.offHand[0] = hands[1];
            assertEquals(class_1269.field_5814, game.use(class_1268.field_5808));
            assertTrue(inventory.method_7372(2).method_7960());
        }
        // With nothing in the off hand the chestplate equips normally, so the refusals above came
        // from the gem checks.
        inventory.offHand[0] = class_1799.field_8037;
        game.use(class_1268.field_5808);
        assertSame(ironChestplate, inventory.method_7372(2).method_7909());
    }

    @Test
    void everyRubyAddsAHitAndFireWithoutWearingTheWeapon() {
        Game game = Game.start();
        class_3222 steve = game.join("Steve");
        for (class_1792 weapon : List.of(ModItems.BEGIN_WEAPON, ModItems.BEGIN_FIELD_WEAPON, ModItems.BEGIN_WEAPON_STRENGTHEN,
                ModItems.MULTI_STAGE_WEAPON, ModItems.GRABBER_WEAPON)) {
            // BEGIN_WEAPON gets one ruby and every other weapon two.
            int rubies = weapon == ModItems.BEGIN_WEAPON ? 1 : 2;
            class_1799 stack = withGems(weapon, ModItems.RUBY_GEM, rubies);
            steve.method_31548().main[0] = stack;
            class_1309 zombie = game.spawn(new class_1309("zombie", game.world), 5, 0, 0);
            // Adds an 80-point modifier to field_23716 and then sets health to 100, so the
            // expected values below are subtracted from 100.
            zombie.method_5996(class_5134.field_23716).method_26835(new class_1322(UUID.randomUUID(), "test", 80, class_1322.class_1323.field_6328));
            zombie.setHealth(100);

            game.attack(zombie);
            // Base hit of 1 plus the sword's method_8020 value; each ruby adds 3 damage and 40
            // fire ticks, so two rubies add 6 damage and 80 ticks.
            float melee = 1 + ((class_1829) weapon).method_8020();
            assertEquals(100 - melee - 3 * rubies, zombie.getHealth(), 1e-4, weapon.toString());
            assertEquals(40 * rubies, zombie.getFireTicks());
            // The hit must not wear down the weapon.
            assertEquals(0, stack.getDamage());

            class_1309 mob = game.spawn(new class_1309("zombie", game.world), 5, 0, 2);
            // Calling method_7873 directly applies the ruby bonus again, another 3 per ruby, with
            // mob as the attacker and without the base melee damage.
            weapon.method_7873(stack, zombie, mob);
            assertEquals(100 - melee - 6 * rubies, zombie.getHealth(), 1e-4, weapon.toString());
            assertSame(mob, zombie.getAttacker());
        }
    }

    @Test
    void blueGemsInTheWornChestplateRaiseHealthAndArmour() {
        Game game = Game.start();
        class_3222 steve = game.join("Steve");
        // Two blue gems in worn wings give max health 20 + 2×2 = 24 and armour 3×2 = 6, applied on
        // the next tick.
        steve.method_31548().armor[2] = withGems(ModItems.RED_WINGS, ModItems.BLUE_GEM, 2);
        game.tick(1);
        assertEquals(24, steve.getMaxHealth());
        assertEquals(6, steve.method_5996(class_5134.field_23724).getValue());

        // Socketing a third gem into the worn stack updates the totals on the next tick: 26 health
        // and 9 armour.
        GemDataUtil.addGem(steve.method_31548().armor[2], new class_1799(ModItems.BLUE_GEM));
        game.tick(1);
        assertEquals(26, steve.getMaxHealth());
        assertEquals(9, steve.method_5996(class_5134.field_23724).getValue());

        // Taking the wings off returns both values to 20 and 0, so the bonuses do not linger.
        steve.method_31548().armor[2] = class_1799.field_8037;
        game.tick(1);
        assertEquals(20, steve.getMaxHealth());
        assertEquals(0, steve.method_5996(class_5134.field_23724).getValue());
    }
}
