/*
 * Supplies a colour per world position from the biome returned by RandomSource.resolve, but defers
 * to RandomSource's custom source when one exists and the biome is u.a.N.
 */
package unnamed;

final class RouteResolver implements ColorSource {
    @Override
    public boolean isConstant() {
        // False because the result varies with each world and pos.
        return false;
    }

    @Override
    public int getColor(net.minecraft.Z.f state, net.minecraft.ah.M world, net.minecraft.k.l pos) {
        net.minecraft.A.s biome = RandomSource.resolve(world, pos);
        if (RandomSource.getCustom() != null && biome == net.minecraft.u.a.N) {
            return RandomSource.getCustom().colorFor(biome, pos);
        }

        return biome.b(pos);
    }
}
