// Stand-in for the game's table of potion types.
package net.minecraft.u;

public class f {
    public static final net.minecraft.K.f u = new net.minecraft.K.f("effect.u", 0x1F1FA1);
    public static final net.minecraft.K.f e_2 = new net.minecraft.K.f("effect.e_2", 0x551D4A);
}
