// A stand-in for Minecraft's Block (class_2248), with BlockState folded in.
package net.minecraft;

public class class_2248 {
    private final class_2960 id;

    public class_2248(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    public boolean method_27852(class_2248 block) {
        return this == block;
    }
}
