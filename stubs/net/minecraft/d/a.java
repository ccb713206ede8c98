// Stand-in for the game's packet net.minecraft.d.a, whose sending the camera smoother watches.
package net.minecraft.d;

public class a implements net.minecraft.C.v<net.minecraft.C.S> {
}
