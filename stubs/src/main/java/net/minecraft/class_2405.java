// A stand-in for Minecraft's DataProvider (class_2405): one part of the data generator's output.
package net.minecraft;

import java.io.IOException;

/**
 * The game's run takes a writer and returns a future.
 */
public interface class_2405 {
    void run() throws IOException;
}
