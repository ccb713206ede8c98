// Stand-in for the game's entity class net.minecraft.J.A.
package net.minecraft.J;

public class A {
}
