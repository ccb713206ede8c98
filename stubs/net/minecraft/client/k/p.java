// Stand-in for the game's compiled render chunk: whether it holds anything to draw.
package net.minecraft.client.k;

public class p {
    public boolean empty = true;

    public boolean c() {
        return this.empty;
    }
}
