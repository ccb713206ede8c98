// Stand-in for the game's model net.minecraft.client.w.R.
package net.minecraft.client.w;

public class R extends j {
    public f[] i = java.util.stream.Stream.generate(() -> new f(this)).limit(6).toArray(f[]::new);
}
