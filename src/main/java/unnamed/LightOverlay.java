package unnamed;

/**
 * The light that entities give to the blocks around them (dynamic lights), added to a block's
 * packed light: sky light in the high bits, block light in bits 4 to 7.
 */
public class LightOverlay {
    public static int combine(net.minecraft.k.l pos, int light) {
        double level = 0.0;
        for (net.minecraft.U.D entity : net.minecraft.client.N.j().e_2.P) {
            level = Math.max(level, SectionLookup.indexOf(entity) - entity.f(pos.b_3(), pos.a_3(), pos.c_3()));
        }
        int blockLight = light >> 4 & 15;
        return (int) level > blockLight ? light & ~0xF0 | (int) level << 4 : light;
    }
}
