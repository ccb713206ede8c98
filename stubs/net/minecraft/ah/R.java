// Stand-in for the game's class net.minecraft.ah.R.
package net.minecraft.ah;

public class R {
}
