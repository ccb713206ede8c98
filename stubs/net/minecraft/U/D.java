// Stand-in for the game's entity base class.
package net.minecraft.U;

public class D {
}
