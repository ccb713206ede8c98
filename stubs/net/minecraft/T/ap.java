// Stand-in for the game's entity class net.minecraft.T.ap.
package net.minecraft.T;

public class ap {
}
