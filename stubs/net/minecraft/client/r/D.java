// Stand-in for the game's class net.minecraft.client.r.D: its static guard array, empty on the normal path.
package net.minecraft.client.r;

public class D {
    private static int[] codes;

    public static int[] c_4() {
        return codes;
    }

    public static void a(int[] newCodes) {
        codes = newCodes;
    }
}
