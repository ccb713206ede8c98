package unnamed;

/**
 * The light an entity gives: full while it burns, else the light of the item in its main hand.
 */
public class SectionLookup {
    public static int indexOf(net.minecraft.U.D entity) {
        // A burning entity gives 15, whatever it holds.
        if (entity.burning) {
            return 15;
        }
        if (entity instanceof net.minecraft.U.H) {
            net.minecraft.w.ao held = ((net.minecraft.U.H) entity).J();
            // Non-empty held items give their light value; other entities give 0.
            return held.v() ? 0 : held.h().light;
        }
        return 0;
    }
}
