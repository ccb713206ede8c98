// Stand-in for the game's vertex formats.
package net.minecraft.client.y;

public class g {
    public static final g b = new g();
}
