// Stand-in for the game's texture manager: binding does nothing.
package net.minecraft.client;

public class TextureManager {
    public void b(net.minecraft.ar.p location) {
    }
}
