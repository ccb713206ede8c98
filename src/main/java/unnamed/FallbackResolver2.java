/*
 * Supplies block colors by delegating to the color map from RandomSource when one exists, and
 * otherwise returning a fixed value from net.minecraft.ah.O.b().
 */
package unnamed;

final class FallbackResolver2
implements ColorSource {

    FallbackResolver2() {
    }

    @Override
    public int getColor(net.minecraft.Z.f state, net.minecraft.ah.M world, net.minecraft.k.l pos) {
        int n = FieldHandle.getState();
        if (n != 0 || RandomSource.getColorMap() != null) {
            return RandomSource.getColorMap().getBlockColor(world, pos);
        }
        return net.minecraft.ah.O.b();
    }

    @Override
    public boolean isConstant() {
        return RandomSource.getColorMap() == null;
    }
}
