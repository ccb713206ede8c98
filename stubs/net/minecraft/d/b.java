// Stand-in for the game's outgoing chat packet.
package net.minecraft.d;

public class b implements net.minecraft.C.v<net.minecraft.C.S> {
    public final String message;

    public b(String message) {
        this.message = message;
    }
}
