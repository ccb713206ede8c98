// Stand-in for the game's entity render manager: the renderer of each entity class and the camera's position.
package net.minecraft.client.r;

import java.util.HashMap;
import java.util.Map;

public class g {
    private final Map<Class, m> renderers = new HashMap<>();
    public double n;
    public double q;
    public double b;
    public double a;
    public double h;
    public double p_2;

    /**
     * The game's manager takes the texture manager and item renderer and also keeps its player
     * renderers apart by skin type; this one takes no arguments and maps only the entity classes
     * listed here, one renderer each.
     */
    public g() {
        this.renderers.put(net.minecraft.T.aY.class, new aT(this));
        this.renderers.put(net.minecraft.ag.G.class, new G(this));
        this.renderers.put(net.minecraft.T.aP.class, new K(this));
        this.renderers.put(net.minecraft.ag.P.class, new aa(this));
        this.renderers.put(net.minecraft.z.i.class, new w(this));
        this.renderers.put(net.minecraft.h.d.class, new V(this));
        this.renderers.put(net.minecraft.T.a6.class, new N(this));
        this.renderers.put(net.minecraft.T.aO.class, new au(this));
        this.renderers.put(net.minecraft.T.aM.class, new ab<>(this));
        this.renderers.put(net.minecraft.T.al.class, new al(this));
        this.renderers.put(net.minecraft.T.aE.class, new aR(this));
        this.renderers.put(net.minecraft.ag.X.class, new ak(this));
        this.renderers.put(net.minecraft.T.ax.class, new Z(this));
        this.renderers.put(net.minecraft.ag.W.class, new af(this));
        this.renderers.put(net.minecraft.ag.aK.class, new ap(this));
        this.renderers.put(net.minecraft.ag.J.class, new aB(this));
        this.renderers.put(net.minecraft.ag.Q.class, new aL(this));
        this.renderers.put(net.minecraft.T.af.class, new L(this));
        this.renderers.put(net.minecraft.ag.H.class, new an(this));
        this.renderers.put(net.minecraft.J.o.class, new t(this));
        this.renderers.put(net.minecraft.T.aX.class, new M(this));
        this.renderers.put(net.minecraft.T.ac.class, new X(this));
        this.renderers.put(net.minecraft.ag.R.class, new aA(this));
        this.renderers.put(net.minecraft.ag.T.class, new aW(this));
        this.renderers.put(net.minecraft.T.aT.class, new a_(this));
        this.renderers.put(net.minecraft.J.A.class, new a3(this));
        this.renderers.put(net.minecraft.T.aQ.class, new a7(this));
        this.renderers.put(net.minecraft.J.n.class, new r(this));
        this.renderers.put(net.minecraft.T.av.class, new O(this));
        this.renderers.put(net.minecraft.U.G.class, new B(this));
        this.renderers.put(net.minecraft.ag.O.class, new az(this));
        this.renderers.put(net.minecraft.J.m.class, new E(this));
        this.renderers.put(net.minecraft.z.n.class, new aS(this));
        this.renderers.put(net.minecraft.T.aj.class, new aY(this));
        this.renderers.put(net.minecraft.h.c.class, new aP(this));
        this.renderers.put(net.minecraft.ag.M.class, new S(this));
        this.renderers.put(net.minecraft.J.B.class, new ac(this));
        this.renderers.put(net.minecraft.J.t.class, new aF(this));
        this.renderers.put(net.minecraft.T.au.class, new ae(this));
        this.renderers.put(net.minecraft.T.aN.class, new aK(this));
        this.renderers.put(net.minecraft.T.aF.class, new U(this));
        this.renderers.put(net.minecraft.T.a4.class, new Q(this));
        this.renderers.put(net.minecraft.ag.N.class, new T(this));
        this.renderers.put(net.minecraft.z.q.class, new aN(this));
        this.renderers.put(net.minecraft.T.aw.class, new R(this));
        this.renderers.put(net.minecraft.T.ap.class, new Y(this));
    }

    public Map<Class, m> e() {
        return this.renderers;
    }
}
