// Stand-in for the game's ways of drawing a block.
package net.minecraft.ar;

public enum RenderType {
    INVISIBLE, LIQUID, ENTITYBLOCK_ANIMATED, MODEL;
}
