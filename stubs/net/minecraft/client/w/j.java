// Stand-in for the game's model base class: its texture size and the parts made on it.
package net.minecraft.client.w;

public class j {
    public int c_2 = 64;
    public int h_2 = 32;
    public boolean d_2 = true;
}
