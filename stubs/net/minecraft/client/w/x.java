// Stand-in for the game's model net.minecraft.client.w.x.
package net.minecraft.client.w;

public class x extends j {
    public f[] i = new f[] {new f(this), new f(this)};
    public f k = new f(this);
    public f[] l = java.util.stream.Stream.generate(() -> new f(this)).limit(5).toArray(f[]::new);
}
