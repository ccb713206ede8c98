// Stand-in for the game's block registry: the blocks that the client compares against.
package net.minecraft.u;

import net.minecraft.W.a5;

public class c {
    public static final a5 r = new net.minecraft.W.cK();
    public static final a5 f = new a5();
    public static final a5 ay = new a5();
    public static final a5 bI = new a5();
    public static final a5 cP = new a5();
    public static final a5 cc = new a5();
    public static final a5 an = new a5();
}
