// Stand-in for the game's player controller: the player's clicks on blocks and entities, and clicks in the open chest.
package net.minecraft.client.E;

public class q {
    public q(net.minecraft.client.N client, net.minecraft.client.o.q connection) {
    }

    public net.minecraft.ar.b a(net.minecraft.i.h player, net.minecraft.ah.x world, net.minecraft.ar.ab hand) {
        return net.minecraft.ar.b.PASS;
    }

    public net.minecraft.ar.b a(net.minecraft.i.h player, net.minecraft.U.D entity, net.minecraft.ar.ab hand) {
        return net.minecraft.ar.b.SUCCESS;
    }

    public net.minecraft.ar.b a(net.minecraft.i.h player, net.minecraft.U.D entity, net.minecraft.k.i hit, net.minecraft.ar.ab hand) {
        return net.minecraft.ar.b.SUCCESS;
    }

    public net.minecraft.ar.b a(net.minecraft.client.q.c player, j world, net.minecraft.k.l pos, net.minecraft.ar.L facing,
            net.minecraft.k.r hit, net.minecraft.ar.ab hand) {
        return net.minecraft.ar.b.SUCCESS;
    }

    public boolean a(net.minecraft.k.l pos, net.minecraft.ar.L facing) {
        return true;
    }

    public boolean b(net.minecraft.k.l pos, net.minecraft.ar.L facing) {
        return true;
    }

    /**
     * The window id and button are ignored and nothing is sent, where the game's controller runs
     * the click on the open container and sends it to the server.
     */
    public void a(int windowId, int slot, int button, net.minecraft.B.Q type, net.minecraft.client.q.c player) {
        if (!(net.minecraft.client.N.j().P instanceof net.minecraft.client.I.k)) {
            return;
        }
        net.minecraft.w.Inventory chest = ((net.minecraft.client.I.k) net.minecraft.client.N.j().P).a();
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
