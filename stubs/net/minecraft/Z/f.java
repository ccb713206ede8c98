// Stand-in for the game's class net.minecraft.Z.f.
package net.minecraft.Z;

public class f {
}
