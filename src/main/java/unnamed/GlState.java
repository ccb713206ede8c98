package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.FloatBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.GL11;

/**
 * The shader pack state: the pack in use (a folder of the shader packs folder) and its options, the
 * settings of the shader options screen (kept in the shaders config file of the game directory), the
 * camera matrices and light direction that the shadow pass reads, and the vertex attributes of the
 * shader vertex formats.
 */
public class GlState {
    /**
     * The name of the shader pack source that has no files (EmptyResourcePack): shaders off.
     */
    public static String emptyPackName = "OFF";

    /**
     * Called at each resource reload; no shader pack is loaded here, so there is nothing to reset.
     */
    public static void reset() {
    }

    /**
     * Kept in the game directory, not the shader packs folder.
     */
    private static final String CONFIG = "shaders.txt";
    public static final String shaderPacksDirName = "shaderpacks";
    public static File shadersDir;
    public static File shaderPacksDir;
    public static Properties loadedConfig;
    /**
     * Shaders start off until loadShaderPack opens the named pack.
     */
    public static String packName = emptyPackName;
    public static ResourceSource pack = new EmptyResourcePack();
    /**
     * Empty rather than null, so the screens can read it before any pack loads.
     */
    private static OptionSetting[] options = new OptionSetting[0];
    /**
     * Set by settings changes and acted on at the next beginRender.
     */
    private static boolean reloadPending;

    /** Antialiasing: 0 (off), 2 or 4. */
    public static int level;
    public static boolean normalMapEnabled = true;
    public static boolean specularMapEnabled = true;
    public static float renderResMul = 1.0F;
    public static float shadowResMul = 1.0F;
    /**
     * Stays at 0.125 when the saved value is missing or unparsable.
     */
    public static float handDepthMul = 0.125F;
    public static ModeRule oldHandLight;
    public static ModeRule oldLighting;
    public static boolean tweakBlockDamage;
    public static boolean cloudShadow = true;
    public static boolean shadowClipFrustrum = true;
    public static int texMinFilB;
    public static int texMinFilN;
    public static int texMinFilS;
    public static int texMagFilN;
    public static int texMagFilS;
    /**
     * An index into these names is what texMinFil* and texMagFil* hold.
     */
    public static final String[] texMinFilNames = {"Nearest", "Nearest-Nearest", "Nearest-Linear"};
    public static final String[] texMagFilNames = {"Nearest", "Linear"};
    /** The pack's base, normal and specular textures. */
    public static final int[] textures = new int[3];
    public static String versionInfo;
    public static String vendorInfo;
    public static String rendererInfo;

    /**
     * Both hold 16 floats in the order GL returns them. They are refreshed in beginRender.
     */
    public static final float[] projectionMatrix = new float[16];
    public static final float[] modelViewMatrix = new float[16];
    /**
     * Only x, y and z are written. w stays 0, which marks a direction.
     */
    public static final float[] lightDirection = new float[4];
    /** The tilt of the sun's path, in degrees. */
    public static float angle;
    /** The distance the shadow pass draws, in blocks; 0 draws every chunk. */
    private static float originX;
    /**
     * Fixed attribute indices that the vertex formats and the program must agree on.
     */
    public static final int midTexCoordAttrib = 11;
    public static final int tangentAttrib = 12;
    public static final int vertexDataAttrib = 13;
    private static int program;
    private static ShaderUniformCache uniforms;
    private static String macros;
    /**
     * The name must match the uniform the pack declares.
     */
    private static final Vec4Uniform shadowLight = new Vec4Uniform("shadowLightPosition");

    /**
     * At the game's start: the folders, the device's names, then the saved settings.
     */
    public static void init(File gameDir) {
        // The folders are set before loadConfig, which reads from shadersDir. glGetString needs a
        // current GL context.
        shadersDir = gameDir;
        shaderPacksDir = new File(gameDir, shaderPacksDirName);
        shaderPacksDir.mkdirs();
        versionInfo = GL11.glGetString(GL11.GL_VERSION);
        vendorInfo = GL11.glGetString(GL11.GL_VENDOR);
        rendererInfo = GL11.glGetString(GL11.GL_RENDERER);
        loadConfig();
    }

    public static void loadConfig() {
        // A missing file gives empty properties, so every setting takes the default below.
        loadedConfig = read(new File(shadersDir, CONFIG).toPath());
        packName = loadedConfig.getProperty("shaderPack", emptyPackName);
        level = Logger2.parseInt(loadedConfig.getProperty("antialiasingLevel"), 0);
        normalMapEnabled = Logger2.parseBoolean(loadedConfig.getProperty("normalMapEnabled"), true);
        specularMapEnabled = Logger2.parseBoolean(loadedConfig.getProperty("specularMapEnabled"), true);
        renderResMul = Logger2.parseFloat(loadedConfig.getProperty("renderResMul"), 1.0F);
        shadowResMul = Logger2.parseFloat(loadedConfig.getProperty("shadowResMul"), 1.0F);
        handDepthMul = Logger2.parseFloat(loadedConfig.getProperty("handDepthMul"), 0.125F);
        // Made again on each load, so values from an earlier load do not carry over.
        oldHandLight = new ModeRule("oldHandLight", "oldHandLight", 0);
        oldHandLight.load(loadedConfig);
        oldLighting = new ModeRule("oldLighting", "oldLighting", 0);
        oldLighting.load(loadedConfig);
    }

    public static void updateConfig() {
        if (loadedConfig == null) {
            loadedConfig = new Properties();
        }
        loadedConfig.setProperty("shaderPack", packName);
        loadedConfig.setProperty("antialiasingLevel", String.valueOf(level));
        loadedConfig.setProperty("normalMapEnabled", String.valueOf(normalMapEnabled));
        loadedConfig.setProperty("specularMapEnabled", String.valueOf(specularMapEnabled));
        loadedConfig.setProperty("renderResMul", String.valueOf(renderResMul));
        loadedConfig.setProperty("shadowResMul", String.valueOf(shadowResMul));
        loadedConfig.setProperty("handDepthMul", String.valueOf(handDepthMul));
        // Both rules are made together in loadConfig, so checking one covers both.
        if (oldHandLight != null) {
            oldHandLight.save(loadedConfig);
            oldLighting.save(loadedConfig);
        }
    }

    public static void saveConfig() {
        // Unsaved changes are merged first. A write failure is thrown as UncheckedIOException.
        updateConfig();
        write(loadedConfig, new File(shadersDir, CONFIG).toPath());
    }

    public static void cycleAntialiasing() {
        // Steps 0, 2, 4, then back to 0. An odd saved value such as 1 cycles through 3, 5 and 1
        // instead.
        level = (level + 2) % 6;
    }

    /** The programs are made again at the next frame, with the new settings in their macros. */
    public static void updateRenderResolution() {
        reloadPending = true;
    }

    public static void updateShadowResolution() {
        reloadPending = true;
    }

    public static void applyOldLighting() {
        reloadPending = true;
    }

    public static List<String> listShaderPacks() {
        List<String> packs = new ArrayList<>();
        // OFF is always listed first, even when the folder is missing. In that case listFiles
        // returns null and only OFF is listed.
        packs.add(emptyPackName);
        File[] folders = shaderPacksDir.listFiles(File::isDirectory);
        if (folders != null) {
            Arrays.sort(folders);
            for (File folder : folders) {
                packs.add(folder.getName());
            }
        }
        return packs;
    }

    public static void setShaderPack(String name) {
        packName = name;
        // Updates the in-memory settings only. The file changes at saveConfig.
        updateConfig();
        loadShaderPack();
    }

    public static boolean isPackActive() {
        return !(pack instanceof EmptyResourcePack);
    }

    /**
     * Opens the pack named in the settings; with one, the blocks' vertices get the shader
     * attributes, and the pack's textures, program, block rules and options are made.
     */
    public static void loadShaderPack() {
        // Cleared first, so a failing load is not retried every frame.
        reloadPending = false;
        // Old textures and program are freed before the new pack is chosen, so switching to OFF
        // releases them. 0 marks "none".
        for (int i = 0; i < textures.length; i++) {
            if (textures[i] != 0) {
                GL11.glDeleteTextures(textures[i]);
                textures[i] = 0;
            }
        }
        if (program != 0) {
            ARBShaderObjects.glDeleteObjectARB(program);
            program = 0;
        }
        File folder = new File(shaderPacksDir, packName);
        // An unknown folder, or the name OFF even as a folder, gives the empty pack.
        pack = folder.isDirectory() && !packName.equals(emptyPackName) ? new FileResourcePack(packName, folder) : new EmptyResourcePack();
        options = new OptionSetting[0];
        net.minecraft.client.y.g.update();
        // Without a pack, textures and program stay 0 and options stay empty.
        if (!isPackActive()) {
            return;
        }
        for (int i = 0; i < textures.length; i++) {
            textures[i] = GL11.glGenTextures();
        }
        RenderSettings.apply();
        program = ARBShaderObjects.glCreateProgramObjectARB();
        shadowLight.setProgram(program);
        uniforms = new ShaderUniformCache(program);
        macros = SystemInfoReport.buildReport();
        try {
            // A failure in the block rules is only logged, and the options are still read.
            RuleLoader.loadRules(pack);
        } catch (Exception e) {
            Logger2.warn(e.toString());
        }
        options = readOptions(folder);
    }

    /**
     * The options declared in the pack's shader sources, with the values saved for the pack, then
     * its profiles (properties "profile.NAME" of the pack's properties: "option=value" words, or
     * "profile.OTHER" for another profile's values).
     */
    private static OptionSetting[] readOptions(File folder) {
        List<OptionSetting> found = new ArrayList<>();
        // Only .fsh and .vsh files in the pack's shaders folder are read. A missing folder gives
        // no options.
        File[] sources = new File(folder, "shaders").listFiles((dir, name) -> name.endsWith(".fsh") || name.endsWith(".vsh"));
        for (File source : sources == null ? new File[0] : sources) {
            for (String line : lines(source.toPath())) {
                OptionSetting option = PatternEntry.parse(line, "/shaders/" + source.getName());
                // The first declaration of a name wins, and later ones in any file are skipped.
                if (option != null && OptionMatcher.findByName(option.getName(), found.toArray(new OptionSetting[0])) == null) {
                    found.add(option);
                }
            }
        }
        Properties saved = read(new File(shaderPacksDir, packName + ".txt").toPath());
        for (OptionSetting option : found) {
            // An option with no saved value keeps the default it was parsed with.
            option.select(saved.getProperty(option.getName(), option.getCurrent()));
        }
        Properties properties = read(new File(folder, "shaders/shaders.properties").toPath());
        List<NameMapping> profiles = new ArrayList<>();
        for (String key : properties.stringPropertyNames()) {
            if (key.startsWith("profile.")) {
                // Drops the 8 chars of "profile.", so "profile.LOW" becomes "LOW".
                profiles.add(new NameMapping(key.substring(8)));
            }
        }
        for (NameMapping profile : profiles) {
            for (String word : Logger2.split(properties.getProperty("profile." + profile.getLabel()), " ")) {
                for (NameMapping other : profiles) {
                    if (word.equals("profile." + other.getLabel())) {
                        profile.merge(other);
                    }
                }
                // "SHADOW=true" maps SHADOW to true. A word starting with '=' has no name and is
                // skipped.
                if (word.indexOf('=') > 0) {
                    profile.addMapping(word.substring(0, word.indexOf('=')), word.substring(word.indexOf('=') + 1));
                }
            }
        }
        // Taken before the profiles node is added, so that node does not list itself.
        OptionSetting[] packOptions = found.toArray(new OptionSetting[0]);
        if (!profiles.isEmpty()) {
            // The profiles node goes first on the screen.
            found.add(0, new CompositeNode(profiles.toArray(new NameMapping[0]), packOptions));
        }
        return found.toArray(new OptionSetting[0]);
    }

    public static OptionSetting[] getRootSettings() {
        return options;
    }

    /** The options of a page of the shader options screen: all of them on the first page. */
    public static OptionSetting[] getSettings(String page) {
        // A null page is the first page. Every named page is empty.
        return page == null ? options : new OptionSetting[0];
    }

    public static int getColumnCount(String page, int columns) {
        return columns;
    }

    public static boolean hasSlider(String name) {
        return false;
    }

    public static Iterable<OptionSetting> flattenSettings(OptionSetting[] settings) {
        return Arrays.asList(settings);
    }

    /** Writes the values of the pack's options that differ from their defaults. */
    public static void saveSettings() {
        Properties changed = new Properties();
        for (OptionSetting option : flattenSettings(options)) {
            // The profiles node is not a pack option, so it is never written.
            if (option.isChanged() && !(option instanceof CompositeNode)) {
                changed.setProperty(option.getName(), option.getCurrent());
            }
        }
        // Replaces the whole file. Options at their defaults are left out and read back as
        // defaults.
        write(changed, new File(shaderPacksDir, packName + ".txt").toPath());
    }

    public static void applySettings() {
        reloadPending = true;
    }

    public static float getOriginX() {
        return originX;
    }

    public static void checkGlError(String where) {
        // glGetError reports one error per call, so others may stay queued.
        int error = GL11.glGetError();
        if (error != 0) {
            Logger2.warn("OpenGL error " + error + " at " + where);
        }
    }

    /**
     * Before the world is drawn with a pack: the pack is made again if its settings changed; the
     * camera matrices are read, and the light comes from the sun (or the moon at night), its path
     * tilted by the angle.
     */
    public static void beginRender(net.minecraft.ah.x world, float partialTicks) {
        if (reloadPending) {
            // Runs before the active check, so a switch to OFF takes effect here.
            loadShaderPack();
        }
        if (!isPackActive()) {
            return;
        }
        FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, matrix);
        matrix.get(projectionMatrix);
        // Rewound because get advanced the buffer's position to 16.
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, (FloatBuffer) matrix.rewind());
        matrix.get(modelViewMatrix);
        float sun = world.d(partialTicks);
        // Between π/2 and 3π/2 the angle turns by π, to the opposite side of the sky.
        if (sun > 1.5707964F && sun < 4.712389F) {
            sun += 3.1415927F;
        }
        // Degrees to radians: 30 gives about 0.524.
        float tilt = angle * 0.017453292F;
        // With sun at 2π and tilt 0, the direction is (0, 1, 0), straight up. The tilt turns it
        // toward -z.
        lightDirection[0] = -(float) Math.sin(sun);
        lightDirection[1] = (float) (Math.cos(sun) * Math.cos(tilt));
        lightDirection[2] = -(float) (Math.cos(sun) * Math.sin(tilt));
        shadowLight.setVec4(lightDirection[0], lightDirection[1], lightDirection[2], 0.0F);
    }

    private static Properties read(Path file) {
        Properties properties = new Properties();
        // A missing file, or one that fails to read, gives empty properties. The error is only
        // logged.
        if (Files.isRegularFile(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                Logger2.warn(e.toString());
            }
        }
        return properties;
    }

    private static void write(Properties properties, Path file) {
        // Overwrites the file. A failure is thrown unchecked.
        try (Writer writer = Files.newBufferedWriter(file)) {
            properties.store(writer, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> lines(Path file) {
        try {
            // A failure is thrown unchecked, so one unreadable source stops readOptions and the
            // pack load.
            return Files.readAllLines(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
