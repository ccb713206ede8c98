// Stand-in for the game's class net.minecraft.ag.D: its static guard, empty on the normal path.
package net.minecraft.ag;

public class D {
    public static String[] y_5() {
        return null;
    }
}
