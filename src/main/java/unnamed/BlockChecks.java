package unnamed;

/**
 * Re-run at each resource reload for the block checks of the render; no file of the tree reads
 * anything for them from the packs, so there is nothing to re-read.
 */
public class BlockChecks {
    public static void init() {
    }
}
