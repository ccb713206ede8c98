// Stand-in for the game's class net.minecraft.U.H.
package net.minecraft.U;

public class H {
}
