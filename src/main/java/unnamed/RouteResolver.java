package unnamed;

final class RouteResolver implements ColorSource {
    @Override
    public boolean isConstant() {
        // False because the result varies with each material and mesh.
        return false;
    }

    @Override
    public int getColor(net.minecraft.Z.f element, net.minecraft.ah.M material, net.minecraft.k.l mesh) {
        net.minecraft.A.s loaderType = RandomSource.resolve(material, mesh);
        net.minecraft.A.s routeLoaderType = loaderType;
        // Only type N from u.a goes to the custom source, and only when one is set; every other
        // type colours itself.
        if (RandomSource.getCustom() != null && loaderType == net.minecraft.u.a.N) {
            return RandomSource.getCustom().colorFor(loaderType, mesh);
        }

        return routeLoaderType.b(mesh);
    }
}
