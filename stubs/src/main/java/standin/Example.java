// The stand-in host: the example. Loads the mod through fabric.mod.json (main, then client
// entrypoints), joins a player and plays a few turns, printing what happens.
package standin;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class Example {
    private static class_1792 item(String path) {
        return class_7923.field_41178.get(new class_2960("dalvador", path));
    }

    public static void main(String[] args) {
        Game game = Game.start();
        class_3222 steve = game.join("Steve");
        System.out.println("Steve joined; inventory slot 0: " + steve.method_31548().main[0]);

        steve.method_31548().main[1] = new class_1799(item("begin_weapon"));
        steve.method_31548().selectedSlot = 1;
        steve.method_31548().offHand[0] = new class_1799(item("ruby_gem"), 2);
        game.use(class_1268.field_5810);
        System.out.println("Socketing a ruby: " + steve.messages.get(steve.messages.size() - 1));
        System.out.println("Tooltip of the begin weapon:");
        game.tooltip(steve.method_6047()).forEach(line -> System.out.println("  | " + line));

        class_1309 zombie = game.spawn(new class_1309("zombie", game.world), 0, 0, 1.5);
        class_1309 farZombie = game.spawn(new class_1309("zombie", game.world), 0.5, 0, 3.5);
        game.attack(zombie);
        System.out.printf("Hit the near zombie: health %.1f, fire ticks %d%n", zombie.getHealth(), zombie.getFireTicks());
        game.tick(10);
        System.out.printf("After 10 ticks the flame arc left the far zombie at %.1f of 20.0%n", farZombie.getHealth());

        class_1309 target = game.spawn(new class_1309("zombie", game.world), 0, 0, 3);
        steve.method_31548().main[1] = new class_1799(item("begin_weapon_strengthen_2"));
        game.useOn(class_1268.field_5808, target);
        game.tick(75);
        System.out.printf("星陨 with 6 swords: target health 20.0 -> %.1f%n", target.getHealth());
    }
}
