/*
 * Gives implementing classes a shared mc game instance, fetched once when the interface
 * initialises.
 */
package unnamed;

import net.minecraft.client.N;

public interface Drawable {
    N mc = N.j();
}
