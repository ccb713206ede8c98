// Stand-in for the game's class net.minecraft.client.a.a3.
package net.minecraft.client.a;

public class a3 {
}
