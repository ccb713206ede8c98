// Stand-in for the game's class net.minecraft.z.c: its static check that the projectile's guards call.
package net.minecraft.z;

public class c {
    public static String[] b() {
        return null;
    }
}
