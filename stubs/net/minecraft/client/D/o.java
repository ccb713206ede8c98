// Stand-in for the game's resource manager interface.
package net.minecraft.client.D;

public interface o {
}
