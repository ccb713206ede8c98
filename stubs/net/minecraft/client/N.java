// Stand-in for the game's main class: the loop's hooks call into the client as a patched game does; the world, the pointed block or entity, the screen open and the packets sent.
package net.minecraft.client;

import java.io.File;

import unnamed.Client;
import unnamed.ListenerRegistry;

public class N {
    private static N instance;
    public final File gameDir;
    public final ChatDisplay chat = new ChatDisplay();
    public net.minecraft.client.q.c a7;

    public N(File gameDir) {
        instance = this;
        this.gameDir = gameDir;
        gameDir.mkdirs();
    }

    public static N j() {
        return instance;
    }

    public void start() {
        this.a7 = new net.minecraft.client.q.c();
        this.resources = new net.minecraft.client.D.r(new File(this.gameDir, "resourcepacks"));
        Client.instance = new Client();
        Client.instance.start();
        this.resources.reload();
    }

    public void tick() {
        this.a7.ar++;
        ListenerRegistry.post(new unnamed.DefaultHolder());
        ListenerRegistry.post(new unnamed.PlayerPosition());
        ListenerRegistry.post(new unnamed.RenderState(0.0, 0.0, 0.0, 0.0F, 0.0F, true, false));
        ListenerRegistry.post(new unnamed.RenderState());
        if (this.a2.c_2 != null) {
            ListenerRegistry.post(new unnamed.FlaggedEntry(this.a2.c_2, true));
        }
        if (this.P != null) {
            this.P.n();
        }
        for (int button = 0; button < 3; button++) {
            if (this.P != null && org.lwjgl.input.Mouse.isButtonDown(button)) {
                this.P.handleMouse(button, false);
            }
            org.lwjgl.input.Mouse.setButtonDown(button, false);
        }
    }

    public void frame() {
        net.minecraft.client.a.a9.a().drawn.clear();
        this.al.drawn.clear();
        ListenerRegistry.post(new unnamed.FloatValue(1.0F));
        ListenerRegistry.post(new unnamed.WeightedEntry(new net.minecraft.client.b.bz(this), 1.0F));
        unnamed.NotificationManager.renderNotifications(new net.minecraft.client.b.bz(this));
        if (this.P != null) {
            this.P.a(this.P.mouseX(), this.P.mouseY(), this.T.g);
        }
    }

    public void pressKey(int key) {
        if (this.P != null) {
            String name = org.lwjgl.input.Keyboard.getKeyName(key);
            this.P.handleKey(name != null && name.length() == 1 ? name.toLowerCase().charAt(0) : 0, key);
            return;
        }
        Client.instance.moduleManager.onKey(key);
        unnamed.LabelledEntry macro = Client.instance.bindManager.findFirstById(key);
        if (macro != null) {
            macro.sendLabel();
        }
    }

    public void click(int button, int x, int y) {
        org.lwjgl.input.Mouse.setButtonDown(button, true);
        net.minecraft.client.b.bz scaled = new net.minecraft.client.b.bz(this);
        org.lwjgl.input.Mouse.setPosition(x * this.u_2 / scaled.c(), (scaled.e() - y - 1) * this.b_2 / scaled.e());
        if (this.P != null) {
            this.P.handleMouse(button, true);
            return;
        }
        ListenerRegistry.post(new unnamed.IntHolder(button));
    }

    public void sendPacket(net.minecraft.C.v<?> packet) {
        unnamed.TargetToggle event = ListenerRegistry.post(new unnamed.TargetToggle(packet, true));
        if (!event.isEnabled()) {
            this.sent.add(packet);
        }
        if (!event.isEnabled() && packet instanceof net.minecraft.d.b) {
            this.chat.a(new net.minecraft.at.h("<Player> " + ((net.minecraft.d.b) packet).message));
        }
    }

    public void stop() {
        Client.instance.config.save();
    }

    public static int at = 60;
    public final java.util.List<net.minecraft.C.v<?>> sent = new java.util.ArrayList<>();
    public final net.minecraft.client.MouseOver a2 = new net.minecraft.client.MouseOver();
    public final net.minecraft.client.l.g aH = new net.minecraft.client.l.g();
    public net.minecraft.ah.M e_2 = new net.minecraft.ah.M();
    public net.minecraft.client.b.B P;
    public final Controller Q_2 = new Controller();
    public final net.minecraft.client.b.aS al = new net.minecraft.client.b.aS();
    public final Timer T = new Timer();
    public final EntityRenderer r_2 = new EntityRenderer();
    private final net.minecraft.client.r.g renderManager = new net.minecraft.client.r.g();
    private final net.minecraft.client.a.av itemRenderer = new net.minecraft.client.a.av();
    private final net.minecraft.client.j.v textureManager = new net.minecraft.client.j.v();
    public net.minecraft.client.D.r resources;
    public final net.minecraft.client.x.u models = new net.minecraft.client.x.u();
    public final net.minecraft.client.j.k textureMap = new net.minecraft.client.j.k();

    public static int aI() {
        return at;
    }

    public net.minecraft.client.r.g K() {
        return this.renderManager;
    }

    public net.minecraft.client.a.av s() {
        return this.itemRenderer;
    }

    public net.minecraft.U.D Z() {
        return this.a7;
    }

    public net.minecraft.client.j.v az() {
        return this.textureManager;
    }

    public void receivePacket(net.minecraft.C.v<?> packet) {
        ListenerRegistry.post(new unnamed.TargetToggle(packet, false));
    }

    public final net.minecraft.client.b.aS aa = this.al;
    public final net.minecraft.client.b.aS ad = this.al;
    public final net.minecraft.client.b.aS aF = this.al;
    public final net.minecraft.client.b.aS ag = this.al;
    public int u_2 = org.lwjgl.opengl.Display.getWidth();
    public int b_2 = org.lwjgl.opengl.Display.getHeight();
    public final net.minecraft.client.e.g sounds = new net.minecraft.client.e.g();

    public void a(net.minecraft.client.b.B screen) {
        if (this.P != null) {
            this.P.l();
        }
        this.P = screen;
        if (screen != null) {
            net.minecraft.client.b.bz scaled = new net.minecraft.client.b.bz(this);
            screen.setWorldAndResolution(this, scaled.c(), scaled.e());
        }
    }
}
