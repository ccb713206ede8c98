package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pack's sky layers, drawn over the game's sky. reloadTextures clears them (begin) and reads
 * them again (end); no file of the tree names the sky layer files, so none is read.
 */
public class SkyManager {
    private static final List<SkyCubeLayer> layers = new ArrayList<>();

    public static void begin() {
        // Clears the layers before packs are read again, so layers from the last reload do not
        // remain.
        layers.clear();
    }

    public static void end() {
    }

    /**
     * Called by the game's sky render: each layer active at the world's time of day is drawn, faded by
     * the rain and thunder.
     */
    public static void render(net.minecraft.ah.x world, float partialTicks) {
        // Taken modulo 24000, so a value of 30000 gives tick 6000.
        int tick = (int) (world.z() % 24000L);
        // Layers are drawn in list order, so later layers cover earlier ones.
        for (SkyCubeLayer layer : layers) {
            if (layer.shouldApply(world, tick)) {
                layer.render(tick, world.d(partialTicks), world.j(partialTicks), world.h(partialTicks));
            }
        }
    }
}
