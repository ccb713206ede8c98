package unnamed;

final class FallbackResolver2
implements ColorSource {

    FallbackResolver2() {
    }

    @Override
    public int getColor(net.minecraft.Z.f element, net.minecraft.ah.M material, net.minecraft.k.l contextualInfo) {
        ColorMap colorMap;
        int n = FieldHandle.getState();
        if (n != 0 || RandomSource.getColorMap() != null) {
            colorMap = RandomSource.getColorMap();
            return colorMap.getBlockColor(material, contextualInfo);
        }
        return net.minecraft.ah.O.b();
    }

    @Override
    public boolean isConstant() {
        return RandomSource.getColorMap() == null;
    }
}
