// Stand-in for the game's own resources: the game's assets are not part of the stand-in, so it has none.
package net.minecraft.client.D;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class I extends g {
    public I() {
        super(null);
    }

    @Override
    public boolean a(net.minecraft.ar.p location) {
        return false;
    }

    @Override
    public InputStream b(net.minecraft.ar.p location) throws FileNotFoundException {
        throw new FileNotFoundException(location.toString());
    }

    @Override
    public String toString() {
        return "default";
    }
}
