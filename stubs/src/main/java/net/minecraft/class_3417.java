// A stand-in for Minecraft's SoundEvents (class_3417), with SoundEvent folded in.
package net.minecraft;

public class class_3417 {
    public static final class_3417 field_14703 = new class_3417("block.beacon.activate");
    public static final class_3417 field_14879 = new class_3417("entity.enderman.teleport");

    private final String id;

    private class_3417(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
