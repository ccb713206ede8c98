// Stand-in for the game's entity class net.minecraft.T.af.
package net.minecraft.T;

public class af {
}
