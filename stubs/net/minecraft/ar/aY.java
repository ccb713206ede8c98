// Stand-in for the game's operating-system kinds, with the one it runs on.
package net.minecraft.ar;

public enum aY {
    LINUX, SOLARIS, WINDOWS, OSX, UNKNOWN;

    public static aY a() {
        String name = System.getProperty("os.name").toLowerCase();
        return name.contains("win") ? WINDOWS : name.contains("mac") ? OSX : name.contains("linux") || name.contains("unix") ? LINUX : name.contains("sunos") || name.contains("solaris") ? SOLARIS : UNKNOWN;
    }
}
