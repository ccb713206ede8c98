// Stand-in for the game's nameable interface (a container with a custom name).
package net.minecraft.ah;

public interface q {
    String f_3();
}
