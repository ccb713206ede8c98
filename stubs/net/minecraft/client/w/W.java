// Stand-in for the game's model net.minecraft.client.w.W.
package net.minecraft.client.w;

public class W extends U {
    public W(float size) {
    }
}
