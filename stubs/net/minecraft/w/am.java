// Stand-in for the game's dye colours, with their names.
package net.minecraft.w;

public enum am {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public String a() {
        return this.name().toLowerCase();
    }

    public String b() {
        return this.name().toLowerCase();
    }
}
