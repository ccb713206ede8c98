/*
 * Receives render-state calls: index choice, reset, shader application, buffer access and
 * per-index floats.
 */
package net;

public interface RenderStateListener {
    void setIndex(int index);

    void reset();

    void apply(net.minecraft.ar.L shader);

    net.minecraft.client.y.a getBuffer();

    void setValues(int index, float... values);
}
