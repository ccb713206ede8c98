// Stand-in for the game's world renderer: the camera set-up does nothing.
package net.minecraft.client;

public class EntityRenderer {
    public void a(float partialTicks, int pass) {
    }
}
