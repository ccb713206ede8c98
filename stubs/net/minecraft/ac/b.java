// Stand-in for the game's block materials, with the static flag that the client's guards read.
package net.minecraft.ac;

public class b {
    public static final b h_2 = new b();
    private static final net.minecraft.k.k[] flags = new net.minecraft.k.k[0];

    public static net.minecraft.k.k[] e() {
        return flags;
    }
}
