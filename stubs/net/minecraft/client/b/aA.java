// Stand-in for the game's villager trading screen.
package net.minecraft.client.b;

public class aA extends net.minecraft.client.I.h {
}
