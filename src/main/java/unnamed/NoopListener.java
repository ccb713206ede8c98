/*
 * Implements the listener with empty callbacks: a_3 triggers SpriteSheetLoader.reloadIfEnabled, b
 * returns 0, a returns null, and the other methods do nothing.
 */
package unnamed;

import java.io.IOException;

final class NoopListener implements net.minecraft.client.j.m {
    @Override
    public void a(net.minecraft.client.D.o resource) throws IOException {
    }

    @Override
    public void a_3() {
        SpriteSheetLoader.reloadIfEnabled();
    }

    @Override
    public int b() {
        return 0;
    }

    @Override
    public void c() {
    }

    @Override
    public TextureHandle a() {
        return null;
    }

    @Override
    public void a(boolean z, boolean z1) {
    }
}
