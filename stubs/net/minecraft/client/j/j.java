// Stand-in for the game's texture read from a resource: loading reads its image from the resource packs.
package net.minecraft.client.j;

import java.io.IOException;
import java.io.InputStream;

public class j extends g {
    public final net.minecraft.ar.p location;

    public j(net.minecraft.ar.p location) {
        super(null);
        this.location = location;
    }

    @Override
    public void a(net.minecraft.client.D.o resources) throws IOException {
        net.minecraft.client.D.g[] packs = ((net.minecraft.client.D.r) resources).packs();
        // A location no pack holds leaves the image null here; the game throws.
        for (int i = packs.length - 1; i >= 0; i--) {
            if (packs[i].a(this.location)) {
                try (InputStream in = packs[i].b(this.location)) {
                    this.image = r.a(in);
                }
                return;
            }
        }
    }
}
