/*
 * Declares a transform on ar.L values, a slot lookup with a fallback, and a ChunkSource getter.
 */
package net;

import unnamed.ChunkSource;

public interface RenderHelper {

    net.minecraft.ar.L transform(net.minecraft.ar.L tagObject);

    int getSlot(net.minecraft.ar.L transformed, int fallback);

    ChunkSource getProvider();
}
