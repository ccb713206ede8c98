// Stand-in for the game's data fixer: the names of the entity types registered with it.
package net.minecraft.av;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<String> names = new ArrayList<>();
}
