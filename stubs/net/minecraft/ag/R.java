// Stand-in for the game's entity class net.minecraft.ag.R.
package net.minecraft.ag;

public class R {
}
