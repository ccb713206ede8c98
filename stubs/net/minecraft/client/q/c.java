// Stand-in for the game's local player: what it types goes to the client's chat hook, then to the server.
package net.minecraft.client.q;

public class c extends net.minecraft.i.h {
    public void a_20(String message) {
        unnamed.NamedToggle event = unnamed.ListenerRegistry.post(new unnamed.NamedToggle(message));
        if (!event.isEnabled()) {
            net.minecraft.client.N.j().sendPacket(new net.minecraft.d.b(message));
        }
    }
}
