// Stand-in for the game's model net.minecraft.client.w.S.
package net.minecraft.client.w;

public class S extends j {
    private f[] modelParts = java.util.stream.Stream.generate(() -> new f(this)).limit(8).toArray(f[]::new);
}
