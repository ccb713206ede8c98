// Stand-in for the game's vertex element: its index (the texture unit of a UV), type, use and count.
package net.minecraft.client.y;

public class e {
    public final int index;
    public final c type;
    public final f usage;
    public final int count;

    public e(int index, c type, f usage, int count) {
        this.index = index;
        this.type = type;
        this.usage = usage;
        this.count = count;
    }

    public int size() {
        return this.type.size * this.count;
    }
}
