// Stand-in for the game's world renderer: the entity being drawn.
package net.minecraft.client.a;

public class at {
    public net.minecraft.U.D t_2;
}
