// Stand-in for the game's timer: the partial tick of the frame.
package net.minecraft.client;

public class Timer {
    public float g = 1.0F;
}
