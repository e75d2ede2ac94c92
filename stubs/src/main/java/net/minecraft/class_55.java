// A stand-in for Minecraft's LootPool (class_55) and LootPool.Builder (class_56): for each of its
// rolls, every condition must pass, then each entry adds its item.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_225> conditions;
    private final List<class_77> entries;

    private class_55(class_56 builder) {
        this.rolls = builder.rolls;
        this.conditions = builder.conditions;
        this.entries = builder.entries;
    }

    public static class_56 method_347() {
        return new class_56();
    }

    void roll(class_5819 random, int looting, List<class_1799> drops) {
        for (int i = rolls.nextInt(random); i > 0; i--) {
            if (conditions.stream().allMatch(c -> c.test(random, looting))) {
                // Every entry adds a stack on each roll, where Minecraft's LootPool picks one
                // entry per roll, weighted.
                entries.forEach(e -> drops.add(e.create()));
            }
        }
    }

    public static class class_56 {
        private class_5658 rolls;
        private final List<class_225> conditions = new ArrayList<>();
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_356(class_225 condition) {
            conditions.add(condition);
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        class_55 build() {
            return new class_55(this);
        }
    }
}
