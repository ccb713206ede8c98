// Stand-in for the game's class net.minecraft.client.a.aw.
package net.minecraft.client.a;

public class aw {
}
