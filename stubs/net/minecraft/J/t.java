// Stand-in for the game's entity class net.minecraft.J.t.
package net.minecraft.J;

public class t {
}
