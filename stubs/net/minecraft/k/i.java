// Stand-in for the game's ray trace result: the entity hit.
package net.minecraft.k;

public class i {
    public net.minecraft.U.D c_2;
}
