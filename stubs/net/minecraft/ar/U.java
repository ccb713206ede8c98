// Stand-in for the game's class net.minecraft.ar.U.
package net.minecraft.ar;

public class U {
}
