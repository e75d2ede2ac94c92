// A stand-in for Minecraft's Explosion (class_1927): collectBlocksAndDamageEntities runs the mixins
// that target its start, then hurts the entities within twice its power. Blocks are not broken.
package net.minecraft;

import standin.MixinRunner;

public class class_1927 {
    private final class_1937 field_9187;
    private final double field_9195;
    private final double field_9192;
    private final double field_9189;
    private final float field_9190;

    public class_1927(class_1937 world, double x, double y, double z, float power) {
        this.field_9187 = world;
        this.field_9195 = x;
        this.field_9192 = y;
        this.field_9189 = z;
        this.field_9190 = power;
    }

    public void method_8348() {
        MixinRunner.head(this, "method_8348");
        double reach = field_9190 * 2.0;
        class_243 center = new class_243(field_9195, field_9192, field_9189);
        for (class_1297 entity : field_9187.method_8390(class_1297.class, new class_238(field_9195 - reach,
                field_9192 - reach, field_9189 - reach, field_9195 + reach, field_9192 + reach, field_9189 + reach), e -> true)) {
            // Exposure here is distance alone; the game also multiplies it by the share of rays
            // from the blast reaching the entity.
            double exposure = 1.0 - Math.sqrt(entity.method_5707(center)) / reach;
            if (exposure > 0) {
                entity.method_5643(field_9187.method_48963().method_48830(),
                        (float) ((exposure * exposure + exposure) / 2.0 * 7.0 * reach + 1.0));
            }
        }
    }
}
