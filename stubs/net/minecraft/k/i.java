// Stand-in for the game's ray trace result: the point hit, or the entity hit.
package net.minecraft.k;

public class i {
    public final r c;
    public net.minecraft.U.D c_2;

    public i(r hit) {
        this.c = hit;
    }
}
