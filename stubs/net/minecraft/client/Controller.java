// Stand-in for the game's player controller: a click in the open chest moves the stack to the player or throws it away.
package net.minecraft.client;

public class Controller {
    public void a(int windowId, int slot, int button, net.minecraft.B.Q type, net.minecraft.client.q.c player) {
        if (!(N.j().P instanceof net.minecraft.client.I.k)) {
            return;
        }
        net.minecraft.w.Inventory chest = ((net.minecraft.client.I.k) N.j().P).a();
        net.minecraft.w.ao stack = chest.c(slot);
        if (type == net.minecraft.B.Q.QUICK_MOVE) {
            int free = 0;
            while (free < player.b2.h_3() && !player.b2.c(free).v()) {
                free++;
            }
            if (free == player.b2.h_3()) {
                return;
            }
            player.b2.f.set(free, stack);
        }
        chest.f.set(slot, new net.minecraft.w.ao(null, 0));
    }
}
