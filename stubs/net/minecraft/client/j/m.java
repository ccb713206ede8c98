// Stand-in for the game's texture object that the texture manager ticks.
package net.minecraft.client.j;

public interface m extends t {
    void a_3();
}
