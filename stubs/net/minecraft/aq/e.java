// Stand-in for the game's profiler.
package net.minecraft.aq;

public class e {
}
