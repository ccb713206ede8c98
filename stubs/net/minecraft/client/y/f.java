// Stand-in for the game's vertex element uses.
package net.minecraft.client.y;

public enum f {
    POSITION, NORMAL, COLOR, UV, MATRIX, BLEND_WEIGHT, PADDING;
}
