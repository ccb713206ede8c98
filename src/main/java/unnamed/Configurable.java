package unnamed;

/**
 * A button for one of the game's options.
 */
public interface Configurable {
    net.minecraft.client.l.b getStyle();
}
