// A stand-in for Minecraft's LootTable (class_52) and LootTable.Builder (class_53): the host builds a
// table for an id, lets LootTableEvents.MODIFY add to it (built in for minecraft: tables), then
// rolls it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = pools;
    }

    public static class_52 build(class_2960 id) {
        class_53 builder = new class_53();
        LootTableSource source = id.getNamespace().equals("minecraft") ? LootTableSource.VANILLA : LootTableSource.DATA_PACK;
        // Resource and loot managers are passed as null here; Fabric hands listeners real ones.
        LootTableEvents.MODIFY.listeners().forEach(l -> l.modifyLootTable(null, null, id, builder, source));
        return builder.method_338();
    }

    public List<class_1799> roll(class_5819 random, int looting) {
        List<class_1799> drops = new ArrayList<>();
        pools.forEach(pool -> pool.roll(random, looting, drops));
        return drops;
    }

    public static class class_53 {
        private final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.build());
            return this;
        }

        public class_52 method_338() {
            return new class_52(pools);
        }
    }
}
