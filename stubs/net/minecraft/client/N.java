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
        this.aR = gameDir;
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
        this.startTextures();
        this.resources.reload();
        this.startShaders();
    }

    public void tick() {
        this.a7.ar++;
        this.post("the tick event", new unnamed.DefaultHolder());
        this.post("the player update event", new unnamed.PlayerPosition());
        this.post("the motion event", new unnamed.RenderState(0.0, 0.0, 0.0, 0.0F, 0.0F, true, false));
        this.post("the motion event", new unnamed.RenderState());
        if (this.a2.c_2 != null) {
            this.post("the pointed entity event", new unnamed.FlaggedEntry(this.a2.c_2, true));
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
        this.textureManager.a_3();
        // The game's integrated server ticks its world on its own thread, not in the client's
        // tick.
        if (this.server != null && this.server.world != null) {
            this.server.world.g();
        }
    }

    public void frame() {
        net.minecraft.client.a.a9.a().drawn.clear();
        this.al.drawn.clear();
        this.renderWorld();
        this.renderShaders();
        this.post("the world render event", new unnamed.FloatValue(1.0F));
        net.minecraft.client.b.bz scaled = new net.minecraft.client.b.bz(this);
        this.post("the HUD event", new unnamed.WeightedEntry(scaled, 1.0F));
        this.hook("the toasts", () -> unnamed.NotificationManager.renderNotifications(scaled));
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
        this.hook("the key's module", () -> Client.instance.moduleManager.onKey(key));
        unnamed.LabelledEntry macro = Client.instance.bindManager.findFirstById(key);
        if (macro != null) {
            this.hook("the key's macro", macro::sendLabel);
        }
    }

    /** An event posted to the client's handlers, through {@link #hook}. */
    private void post(String part, Object event) {
        this.hook(part, () -> ListenerRegistry.post(event));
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
        this.use(button);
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
    public net.minecraft.client.E.j e_2 = new net.minecraft.client.E.j();
    public net.minecraft.client.b.B P;
    public net.minecraft.client.E.q Q_2;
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
        // Fixed at 60; the game counts the frames of the last second.
        return at;
    }

    public net.minecraft.client.r.g K() {
        return this.renderManager;
    }

    public net.minecraft.client.a.av s() {
        return this.itemRenderer;
    }

    public net.minecraft.U.D Z() {
        // Always the player; the game gives the entity the view follows, which can be another.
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

    /**
     * A null screen only closes the old one; the game then shows the main menu without a world, or
     * the death screen if the player is dead.
     */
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

    public final File aR;
    public final net.minecraft.client.a.at g = new net.minecraft.client.a.at();
    public final net.minecraft.client.w.n playerModel = new net.minecraft.client.w.n();
    private final java.util.Set<String> unloaded = new java.util.HashSet<>();

    public net.minecraft.client.j.k z() {
        return this.textureMap;
    }

    public java.net.Proxy w() {
        // Always no proxy; the game gives the one it was launched with.
        return java.net.Proxy.NO_PROXY;
    }

    public interface Call {
        void run() throws Exception;
    }

    /**
     * A call into the client's features; one whose class can't initialise (blank hidden strings) is
     * logged once, with the class, and the game goes on. True when the call ran.
     */
    public boolean hook(String part, Call call) {
        try {
            call.run();
            return true;
        } catch (Exception | LinkageError e) {
            Throwable error = e;
            while (error != null && !(error instanceof LinkageError)) {
                error = error.getCause(); // an event handler's error comes wrapped by the client's event bus
            }
            if (error == null) {
                throw new RuntimeException(e);
            }
            if (this.unloaded.add(part)) {
                String initialiser = error.getCause() == null ? "" : java.util.Arrays.stream(error.getCause().getStackTrace())
                        .filter(frame -> frame.getMethodName().equals("<clinit>")).findFirst().map(frame -> " in " + frame.getClassName()).orElse("");
                unnamed.Logger2.log(part + " could not be loaded: " + error + initialiser);
            }
            return false;
        }
    }

    /**
     * At the start, as a patched game does: the player controller that remembers the clicked block
     * or entity, the block atlas stitch told to the grass sides on each reload, the client's reload
     * and texture tick listeners, and the player's cape.
     */
    private void startTextures() {
        this.Q_2 = new unnamed.TrackingInteractionManager(this, this.a7.c9);
        unnamed.ScreenLayerRegistry.setHandler((unnamed.TrackingInteractionManager) this.Q_2);
        this.resources.a(manager -> this.hook("ModDropHandler", () -> unnamed.ModDropHandler.load(this.textureMap)));
        this.hook("TextureUtils", unnamed.TextureUtils::showResourceScreen);
        this.hook("ImageUtils", () -> unnamed.ImageUtils.loadTexture(this.a7));
    }

    /**
     * The world's render in each frame: the sky with the pack's sky layers, the mobs with their
     * textures (random variants chosen by the client), and the player's items.
     */
    private void renderWorld() {
        unnamed.SkyManager.render(this.e_2, 1.0F);
        for (net.minecraft.U.D entity : this.e_2.P) {
            if (entity instanceof net.minecraft.U.I mob && mob.texture != null) {
                this.g.t_2 = mob;
                if (mob.b7 == null) {
                    this.hook("MappingResolver", () -> unnamed.MappingResolver.applyMappings(mob, this.e_2));
                }
                this.hook("MappingResolver", () -> this.textureManager.b(unnamed.MappingResolver.remapClass(mob.texture)));
            }
        }
        this.g.t_2 = null;
        unnamed.ResourceIndexCache.render(this.playerModel, this.a7, 0.0625F, 1.0F);
    }

    /**
     * The tint of a block's faces: grass and foliage blocks are tinted by the client's colour sources.
     */
    public int blockColor(net.minecraft.Z.f state, net.minecraft.k.l pos) {
        if (state.a_3().tint == 1) {
            return unnamed.RandomSource.grassColors.getColor(state, this.e_2, pos);
        }
        if (state.a_3().tint == 2) {
            return unnamed.RandomSource.foliageColors.getColor(state, this.e_2, pos);
        }
        return 0xFFFFFF;
    }

    /**
     * The game got a player's data file, the list of its items: the client reads it.
     */
    public void receivePlayerData(String name, byte[] data) {
        this.hook("the player data", () -> new unnamed.JsonResponseHandler(name).onFinished(name, data, null));
    }

    /**
     * A click reaches the player controller: the right button uses the pointed entity or block, the
     * left button hits the pointed block.
     */
    private void use(int button) {
        net.minecraft.k.l block = this.a2.a();
        if (button == 1 && this.a2.c_2 != null) {
            this.Q_2.a(this.a7, this.a2.c_2, net.minecraft.ar.ab.MAIN_HAND);
        } else if (button == 1 && block != null) {
            net.minecraft.k.r hit = new net.minecraft.k.r(block.b_3() + 0.5, block.a_3() + 1.0, block.c_3() + 0.5);
            this.Q_2.a(this.a7, this.e_2, block, net.minecraft.ar.L.UP, hit, net.minecraft.ar.ab.MAIN_HAND);
        } else if (button == 0 && block != null) {
            this.Q_2.a(block, net.minecraft.ar.L.UP);
        }
    }

    public boolean unicode;
    public net.minecraft.R.b server;
    private final java.util.Map<net.minecraft.U.D, unnamed.OcclusionTracker> lights = new java.util.HashMap<>();
    private final unnamed.DisplayListCache clouds = new unnamed.DisplayListCache(this);
    public org.lwjgl.opengl.DisplayMode[] displayModes;

    public boolean A() {
        return this.unicode;
    }

    /** The world's render chunks are all drawn again. */
    public void I() {
        for (net.minecraft.client.k.a chunk : this.g.chunks.e) {
            chunk.a(false);
        }
    }

    /**
     * A single-player world is opened: the integrated server makes its world, as a patched game does
     * (the client's world that keeps the time of day and the weather as the settings ask).
     */
    public net.minecraft.R.b openWorld(int gameType) {
        this.server = new net.minecraft.R.b();
        net.minecraft.aw.A info = new net.minecraft.aw.A();
        info.gameType.id = gameType;
        this.hook("NightSkipPlayer", () -> this.server.world = new unnamed.NightSkipPlayer(this.server, new net.minecraft.aw.b(), info, 0, new net.minecraft.aq.e()));
        return this.server;
    }

    /**
     * At the start, as a patched game does: the display modes for the fullscreen option in the client's
     * order, the shader settings, then the shader pack they name.
     */
    private void startShaders() {
        this.displayModes = org.lwjgl.opengl.Display.getAvailableDisplayModes();
        java.util.Arrays.sort(this.displayModes, new unnamed.DisplayModeComparator());
        this.hook("the shader settings", () -> unnamed.GlState.init(this.gameDir));
        this.hook("the shader pack", unnamed.GlState::loadShaderPack);
    }

    /**
     * The client's part of the world's render, as in a patched game: the render chunks waiting for it
     * are rebuilt, the clouds' display list is compiled again when the client asks, each entity's light
     * follows it, and with a shader pack the shader state is set and the shadow pass draws.
     */
    private void renderShaders() {
        for (net.minecraft.client.k.a chunk : this.g.chunks.e) {
            if (chunk.needsUpdate) {
                chunk.needsUpdate = false;
                this.hook("BlockStateCache", () -> this.rebuild(chunk));
            }
        }
        this.clouds.setState(this.aH.value(net.minecraft.client.l.b.CLOUDS) == 2, this.a7.ar, 1.0F, new net.minecraft.k.r(1.0, 1.0, 1.0));
        if (this.clouds.needsUpdate()) {
            this.clouds.beginCompile();
            this.clouds.endCompile();
        }
        this.clouds.render();
        for (net.minecraft.U.D entity : this.e_2.P) {
            this.hook("OcclusionTracker", () -> this.lights.computeIfAbsent(entity, unnamed.OcclusionTracker::new).update(this.g));
        }
        this.hook("the shader pack", () -> unnamed.GlState.beginRender(this.e_2, 1.0F));
        if (unnamed.GlState.isPackActive()) {
            this.hook("Frustum", this::renderShadows);
        }
    }

    /**
     * A render chunk's rebuild: its blocks, read through the client's block cache, drawn into the
     * buffer of its compile task in the blocks' format, each block's vertices marked with the block;
     * each block's model and quads are customised by the client first.
     */
    private void rebuild(net.minecraft.client.k.a chunk) throws Exception {
        unnamed.BlockStateCache blocks = new unnamed.BlockStateCache(new net.minecraft.ah.n(this.e_2), chunk.s(), 1);
        blocks.clearCache();
        net.minecraft.client.a.I task = chunk.tasks.getScreen();
        task.buffer.a(7, net.minecraft.client.y.g.a);
        chunk.u().empty = true;
        for (int i = 0; i < 4096; i++) {
            net.minecraft.k.l pos = chunk.s().a_4(i & 15, i >> 8, i >> 4 & 15);
            net.minecraft.Z.f state = blocks.c(pos);
            net.minecraft.client.x.e model = this.models.a(new net.minecraft.client.x.j(String.valueOf(state.a_3().name), "normal"));
            if (state.a_3() != net.minecraft.ah.M.AIR && model != null) {
                chunk.u().empty = false;
                boolean pushed = this.hook("RuleLoader", () -> unnamed.VertexArrayState.pushVertexData(state, pos, blocks, task.buffer));
                unnamed.ItemRenderState renderState = new unnamed.ItemRenderState(blocks, state, pos);
                net.minecraft.client.x.e custom = unnamed.ModelCustomizer.applyEffects(model, state, renderState);
                for (net.minecraft.client.x.Z quad : unnamed.ModelCustomizer.customizeList(custom.a(state, null, 0L), blocks, state, pos, null, 0L, renderState)) {
                    task.buffer.a(quad.o());
                }
                if (pushed) {
                    unnamed.VertexArrayState.popReturning(true, task.buffer);
                }
            }
        }
        unnamed.VertexArrayState.drawQuads(task.buffer);
        blocks.release();
    }

    /**
     * The shadow pass: the render chunks along the light, as far as the shadow distance, that the
     * shadow frustum keeps.
     */
    private void renderShadows() {
        net.minecraft.client.G.c frustum = unnamed.Frustum.getInstance();
        this.g.shadowChunks.clear();
        java.util.Iterator<net.minecraft.client.k.a> chunks = unnamed.ChunkRayIterator.createIterator(this.e_2, 1.0, this.a7, this.g.chunks.radius, this.g.chunks);
        while (chunks.hasNext()) {
            net.minecraft.client.k.a chunk = chunks.next();
            if (chunk != null && frustum.a(chunk.box.c, chunk.box.a, chunk.box.d, chunk.box.g, chunk.box.f, chunk.box.e)) {
                this.g.shadowChunks.add(chunk);
            }
        }
    }
}
