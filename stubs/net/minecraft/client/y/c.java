// Stand-in for the game's vertex element types and their sizes in bytes.
package net.minecraft.client.y;

public enum c {
    FLOAT(4), UBYTE(1), BYTE(1), USHORT(2), SHORT(2), UINT(4), INT(4);

    public final int size;

    c(int size) {
        this.size = size;
    }
}
