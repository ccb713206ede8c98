// Stand-in for the game's table of items, with the static flag that the client's guards read.
package net.minecraft.u;

public class d {
    public static final net.minecraft.w.Item ag = new net.minecraft.w.Item();
    public static final net.minecraft.w.Item cm = new net.minecraft.w.Item();
    public static final net.minecraft.w.Item T = new net.minecraft.w.Item();

    public static String b() {
        return null;
    }
}
