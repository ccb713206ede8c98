// Stand-in for the game's class net.minecraft.client.a.g.
package net.minecraft.client.a;

public class g {
}
