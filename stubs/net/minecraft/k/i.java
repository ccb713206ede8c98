// Stand-in for the game's ray trace result: the point hit.
package net.minecraft.k;

public class i {
    public final r c;

    public i(r hit) {
        this.c = hit;
    }
}
