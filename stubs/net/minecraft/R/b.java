// Stand-in for the game's integrated server: its world (made as a patched game makes it) and its player list.
package net.minecraft.R;

public class b {
    public final PlayerList players = new PlayerList();
    public net.minecraft.ah.y world;

    public PlayerList A() {
        return this.players;
    }

    public static class PlayerList {
        public final java.util.List<net.minecraft.C.v<?>> sent = new java.util.ArrayList<>();

        public void a(net.minecraft.C.v<?> packet) {
            this.sent.add(packet);
        }
    }
}
