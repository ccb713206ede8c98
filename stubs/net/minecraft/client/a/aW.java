// Stand-in for the game's class net.minecraft.client.a.aW.
package net.minecraft.client.a;

public class aW {
}
