// Stand-in for the game's main class: the loop's hooks call into the client as a patched game does.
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
        ListenerRegistry.post(new unnamed.DefaultHolder());
        ListenerRegistry.post(new unnamed.PlayerPosition());
        ListenerRegistry.post(new unnamed.RenderState(0.0, 0.0, 0.0, 0.0F, 0.0F, true, false));
        ListenerRegistry.post(new unnamed.RenderState());
    }

    public void frame() {
        ListenerRegistry.post(new unnamed.FloatValue(1.0F));
        ListenerRegistry.post(new unnamed.WeightedEntry(new net.minecraft.client.b.bz(), 1.0F));
    }

    public void pressKey(int key) {
        Client.instance.moduleManager.onKey(key);
    }

    public void click(int button, int x, int y) {
        ListenerRegistry.post(new unnamed.IntHolder(button));
    }

    public void sendPacket(net.minecraft.C.v<?> packet) {
        unnamed.TargetToggle event = ListenerRegistry.post(new unnamed.TargetToggle(packet, true));
        if (!event.isEnabled() && packet instanceof net.minecraft.d.b) {
            this.chat.a(new net.minecraft.at.h("<Player> " + ((net.minecraft.d.b) packet).message));
        }
    }

    public void stop() {
        Client.instance.config.save();
    }

    private final net.minecraft.client.r.g renderManager = new net.minecraft.client.r.g();
    public net.minecraft.client.D.r resources;

    public net.minecraft.client.r.g K() {
        return this.renderManager;
    }

    private final net.minecraft.client.j.v textureManager = new net.minecraft.client.j.v();
    public final net.minecraft.client.x.u models = new net.minecraft.client.x.u();
    public final net.minecraft.client.j.k textureMap = new net.minecraft.client.j.k();

    public net.minecraft.client.j.v az() {
        return this.textureManager;
    }
}
