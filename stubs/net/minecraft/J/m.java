// Stand-in for the game's entity class net.minecraft.J.m.
package net.minecraft.J;

public class m {
}
