// Stand-in for the game's key binding: whether it is held.
package net.minecraft.client;

public class KeyBind {
    public boolean a;
}
