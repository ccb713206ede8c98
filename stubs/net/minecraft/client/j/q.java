// Stand-in for the game's texture atlas sprite.
package net.minecraft.client.j;

public class q {
}
