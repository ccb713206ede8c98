// Stand-in for the game's model net.minecraft.client.w.D.
package net.minecraft.client.w;

public class D extends j {
    private f[] chestModelFields = java.util.stream.Stream.generate(() -> new f(this)).limit(12).toArray(f[]::new);

    public D(float size) {
    }
}
