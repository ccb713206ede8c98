package unnamed;

/**
 * Loads the chunks of a server world within a range of its spawn chunk.
 */
public class ChunkScanner {
    public static void scanChunks(int range, net.minecraft.ah.y world) {
        for (int x = -range; x <= range; x++) {
            for (int z = -range; z <= range; z++) {
                world.loadChunk((world.g_2.spawnX >> 4) + x, (world.g_2.spawnZ >> 4) + z);
            }
        }
    }
}
