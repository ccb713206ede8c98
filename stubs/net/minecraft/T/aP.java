// Stand-in for the game's entity class net.minecraft.T.aP.
package net.minecraft.T;

public class aP {
}
