/*
 * Wraps superclass interaction calls to record what they act on. Block overloads store their
 * position in target, and the two D overloads store their D in world. The other four overrides set
 * busy around the superclass call, so isBusy reads true while one of them runs. Nothing clears
 * target or world after construction.
 */
package unnamed;

import net.minecraft.U.D;

public class TrackingInteractionManager extends net.minecraft.client.E.q {
    /**
     * Last D passed to either D overload; null until the first such call.
     */
    private D world;
    /**
     * Last position passed to a position overload; null until then.
     */
    private net.minecraft.k.l target;

    private boolean busy = false;

    @Override
    public net.minecraft.ar.b a(net.minecraft.i.h player, net.minecraft.ah.x level, net.minecraft.ar.ab hand) {
        busy = true;
        net.minecraft.ar.b result = super.a(player, level, hand);
        busy = false;
        return result;
    }

    public D getWorld() {
        return world;
    }

    public net.minecraft.k.l getTarget() {
        return target;
    }

    @Override
    public net.minecraft.ar.b a(net.minecraft.i.h player, D entity, net.minecraft.ar.ab hand) {
        // Records the D but leaves busy untouched.
        world = entity;
        return super.a(player, entity, hand);
    }

    public boolean isBusy() {
        return busy;
    }

    @Override
    public net.minecraft.ar.b a(net.minecraft.i.h player, D entity, net.minecraft.k.i hit, net.minecraft.ar.ab hand) {
        world = entity;
        return super.a(player, entity, hit, hand);
    }

    @Override
    public net.minecraft.ar.b a(net.minecraft.client.q.c clientPlayer, net.minecraft.client.E.j clientWorld, net.minecraft.k.l pos,
            net.minecraft.ar.L facing, net.minecraft.k.r hitVec, net.minecraft.ar.ab hand) {
        // busy and target are set before the superclass runs, so code reached during that call
        // sees both.
        busy = true;
        target = pos;
        net.minecraft.ar.b result = super.a(clientPlayer, clientWorld, pos, facing, hitVec, hand);
        busy = false;
        return result;
    }

    public TrackingInteractionManager(net.minecraft.client.N client, net.minecraft.client.o.q connection) {
        super(client, connection);

        target = null;
        world = null;
    }


    @Override
    public boolean b(net.minecraft.k.l pos, net.minecraft.ar.L facing) {
        busy = true;
        target = pos;
        boolean result = super.b(pos, facing);
        busy = false;
        return result;
    }


    @Override
    public boolean a(net.minecraft.k.l pos, net.minecraft.ar.L facing) {
        busy = true;
        target = pos;
        boolean result = super.a(pos, facing);
        busy = false;
        return result;
    }
}
