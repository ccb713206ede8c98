// Stand-in for LWJGL's GL context: the device's capabilities.
package org.lwjgl.opengl;

public class GLContext {
    private static final ContextCapabilities capabilities = new ContextCapabilities();

    public static ContextCapabilities getCapabilities() {
        return capabilities;
    }
}
