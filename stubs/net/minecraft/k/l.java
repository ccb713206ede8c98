// Stand-in for the game's class net.minecraft.k.l.
package net.minecraft.k;

public class l {
}
