// Stand-in for LWJGL's GL capabilities: the extensions the device has.
package org.lwjgl.opengl;

public class ContextCapabilities {
    public boolean GL_EXT_texture_filter_anisotropic;
}
