// Stand-in for the game's sound handler: it keeps the sounds played.
package net.minecraft.client.e;

import java.util.ArrayList;
import java.util.List;

public class g {
    public final List<r> played = new ArrayList<>();

    public void a(r sound) {
        this.played.add(sound);
    }
}
