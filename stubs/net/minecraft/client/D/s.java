// Stand-in for the game's wrapper of an older resource pack: it reads through the pack it wraps.
package net.minecraft.client.D;

import java.io.IOException;
import java.io.InputStream;

public class s extends g {
    private final g pack;

    public s(g pack) {
        super(null);
        this.pack = pack;
    }

    @Override
    public boolean a(net.minecraft.ar.p location) {
        return this.pack.a(location);
    }

    @Override
    public InputStream b(net.minecraft.ar.p location) throws IOException {
        return this.pack.b(location);
    }
}
