// Stand-in for the game's model net.minecraft.client.w.L.
package net.minecraft.client.w;

public class L extends j {
    private f[] x = java.util.stream.Stream.generate(() -> new f(this)).limit(39).toArray(f[]::new);
}
