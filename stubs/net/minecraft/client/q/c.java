// Stand-in for the game's local player: what it types goes to the client's chat hook, then to the server; its connection and screen.
package net.minecraft.client.q;

public class c extends b {
    public void a_20(String message) {
        unnamed.NamedToggle event = unnamed.ListenerRegistry.post(new unnamed.NamedToggle(message));
        if (!event.isEnabled()) {
            net.minecraft.client.N.j().sendPacket(new net.minecraft.d.b(message));
        }
    }

    public final net.minecraft.client.Connection c9 = new net.minecraft.client.Connection();
    public boolean flag;
    public boolean collided;

    public boolean W_5() {
        return this.sneaking;
    }

    public boolean check() {
        return this.collided;
    }

    public void B_3() {
        net.minecraft.client.N.j().P = null;
    }
}
