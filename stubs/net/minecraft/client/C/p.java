// Stand-in for the game's render layer interface.
package net.minecraft.client.C;

public interface p {
}
