// Stand-in for the game's entity class net.minecraft.T.aQ.
package net.minecraft.T;

public class aQ {
}
