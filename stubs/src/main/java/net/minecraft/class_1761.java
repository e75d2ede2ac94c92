// A stand-in for Minecraft's ItemGroup (class_1761), with its Builder (class_7913), Entries
// (class_7704) and EntryCollector (class_7914).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;

    private class_1761(class_7913 builder) {
        this.displayName = builder.displayName;
        this.icon = builder.icon;
        this.entryCollector = builder.entryCollector;
    }

    public class_2561 method_7737() {
        return displayName;
    }

    public class_1799 getIcon() {
        return icon.get();
    }

    public List<class_1792> getEntries() {
        List<class_1792> entries = new ArrayList<>();
        // The display context is always null here, unlike Minecraft, which passes enabled features
        // and operator permission to the collector.
        entryCollector.accept(null, entries::add);
        return entries;
    }

    public interface class_7704 {
        void method_45421(class_1792 item);
    }

    public interface class_7914 {
        void accept(Object displayContext, class_7704 entries);
    }

    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entryCollector;

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }
}
