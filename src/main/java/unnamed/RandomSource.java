package unnamed;

import java.util.Random;

/**
 * The pack colours of blocks: the biome of a block and the colour maps that replace the game's tints.
 * The tint sources are RouteResolver (the biome's colour, or the custom map in one biome) and
 * FallbackResolver2 (a colour map, or the game's fixed foliage colour).
 */
public class RandomSource {
    public static final Random random = new Random();
    public static final ColorSource grassColors = new RouteResolver();
    public static final ColorSource foliageColors = new FallbackResolver2();
    private static ColorMap colorMap;
    private static ColorMap custom;

    /**
     * No method of this class assigns colorMap, so this returns null and callers must handle that.
     */
    public static ColorMap getColorMap() {
        return colorMap;
    }

    /**
     * Like getColorMap, this is null, since custom is never assigned here.
     */
    public static ColorMap getCustom() {
        return custom;
    }

    public static net.minecraft.A.s resolve(net.minecraft.ah.M world, net.minecraft.k.l pos) {
        return world.b(pos);
    }

    /**
     * At each resource reload: the colour maps read before are dropped. No file of the tree names the
     * colour map files in the packs, so none is read again and the tints stay the game's own.
     */
    public static void reseed() {
        // Both maps are dropped before anything reads them again, so nothing sees a map from the
        // previous packs.
        colorMap = null;
        custom = null;
        // The generator gets a new seed at each reload, so random picks differ from one reload to
        // the next.
        random.setSeed(System.nanoTime());
    }
}
