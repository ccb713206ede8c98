// Stand-in for the game's resource reload listener.
package net.minecraft.client.D;

public interface t {
    void b(o manager) throws Exception;
}
