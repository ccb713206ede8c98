// Stand-in for the game's ways of asking a chunk for a tile entity.
package net.minecraft.o;

public enum a {
    IMMEDIATE, QUEUED, CHECK;
}
