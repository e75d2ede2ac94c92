// A stand-in for Minecraft's PacketByteBuf (class_2540): bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.UUID;

public class class_2540 {
    private ByteBuffer data = ByteBuffer.allocate(64);

    private ByteBuffer room(int bytes) {
        if (data.remaining() < bytes) {
            data = ByteBuffer.allocate((data.capacity() + bytes) * 2).put(data.flip());
        }
        return data;
    }

    /** What was written, ready to be read. */
    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.data = ByteBuffer.allocate(data.position()).put(data.duplicate().flip()).flip();
        return copy;
    }

    public class_2540 writeDouble(double value) {
        room(8).putDouble(value);
        return this;
    }

    /**
     * Reads at the same position writes use, so read only from copy(), unlike the game's separate
     * reader index.
     */
    public double readDouble() {
        return data.getDouble();
    }

    public class_2540 writeFloat(float value) {
        room(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return data.getFloat();
    }

    public class_2540 method_10797(UUID uuid) {
        room(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() {
        return new UUID(data.getLong(), data.getLong());
    }
}
