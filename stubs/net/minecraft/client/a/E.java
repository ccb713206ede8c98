// Stand-in for the game's texture downloaded from a URL: the game fetches nothing here, so it stays not uploaded (p null) until an image is given.
package net.minecraft.client.a;

import java.awt.image.BufferedImage;

public class E extends net.minecraft.client.j.j {
    public final String url;
    private final D callback;
    public Boolean p;
    public boolean k;

    public E(java.io.File cache, String url, net.minecraft.ar.p fallback, D callback) {
        super(fallback);
        this.url = url;
        this.callback = callback;
    }

    public void a(BufferedImage image) {
        this.image = this.callback == null ? image : this.callback.a(image);
        this.p = Boolean.TRUE;
        if (this.callback != null) {
            this.callback.a();
        }
    }
}
