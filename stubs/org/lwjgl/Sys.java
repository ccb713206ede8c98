// Stand-in for the input library's system helpers: opening a web address does nothing.
package org.lwjgl;

public class Sys {
    /**
     * Always false here; LWJGL returns true when it could open the address.
     */
    public static boolean openURL(String url) {
        return false;
    }
}
