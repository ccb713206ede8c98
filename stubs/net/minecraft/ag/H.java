// Stand-in for the game's llama: its carpet colour.
package net.minecraft.ag;

public class H extends E {
    public net.minecraft.w.am carpet;

    public net.minecraft.w.am T_3() {
        return this.carpet;
    }
}
