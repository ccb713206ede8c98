// Stand-in for the game's model net.minecraft.client.w.aK.
package net.minecraft.client.w;

public class aK extends j {
    private f[] indexedPartsField = java.util.stream.Stream.generate(() -> new f(this)).limit(12).toArray(f[]::new);
}
