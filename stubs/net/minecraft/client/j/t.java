// Stand-in for the game's texture object: loaded from the resources, with a GL texture id.
package net.minecraft.client.j;

import java.io.IOException;

public interface t {
    void a(net.minecraft.client.D.o resources) throws IOException;

    int b();

    void c();

    unnamed.TextureHandle a();

    void a(boolean blur, boolean mipmap);
}
