// Stand-in for the game's sound events: the button click.
package net.minecraft.u;

public class g {
    public static final g fw = new g();
}
