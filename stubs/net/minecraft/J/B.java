// Stand-in for the game's entity class net.minecraft.J.B.
package net.minecraft.J;

public class B {
}
