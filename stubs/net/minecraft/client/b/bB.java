// Stand-in for the game's answer to a yes-or-no screen.
package net.minecraft.client.b;

public interface bB {
    void a(boolean result, int id);
}
