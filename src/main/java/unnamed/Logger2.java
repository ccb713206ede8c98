package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class Logger2 {
    public static void log(String message) {
        System.out.println("[Client] " + message);
    }

    public static void warn(String message) {
        log("[WARN] " + message);
    }

    public static void error(String message) {
        log("[ERROR] " + message);
    }

    public static void debug(String message) {
        log("[DEBUG] " + message);
    }

    public static int parseInt(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static float parseFloat(String text, float fallback) {
        try {
            return text == null ? fallback : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static boolean isCustomModelsEnabled() {
        return isOn(net.minecraft.client.l.b.CUSTOM_ENTITY_MODELS);
    }

    /** An option's first value (its default) is on, the fullest where it has more; its last value is off. */
    private static boolean isOn(net.minecraft.client.l.b option) {
        return getSettings().value(option) < option.values - 1;
    }

    public static net.minecraft.client.D.o getResourceManager() {
        return Drawable.mc.resources;
    }

    public static net.minecraft.client.D.g[] getResourcePacks() {
        return Drawable.mc.resources.packs();
    }

    public static boolean hasResource(net.minecraft.ar.p location) {
        return resourceOwner(location) != null;
    }

    /**
     * From the last pack that has it (the packs listed later override the earlier ones), or null.
     */
    public static InputStream getResourceStream(net.minecraft.ar.p location) throws IOException {
        net.minecraft.client.D.g pack = resourceOwner(location);
        return pack == null ? null : pack.b(location);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }

    /** Smart leaves: the trees option's first value. */
    public static boolean isEnabled() {
        return getSettings().value(net.minecraft.client.l.b.TREES) == 0;
    }

    public static net.minecraft.client.x.u getModelManager() {
        return Drawable.mc.models;
    }

    public static net.minecraft.client.j.v getTextureManager() {
        return Drawable.mc.az();
    }

    /**
     * The pack that a resource comes from (the last one that has it), or null for the game's own.
     */
    public static net.minecraft.client.D.g resourceOwner(net.minecraft.ar.p location) {
        net.minecraft.client.D.g[] packs = getResourcePacks();
        for (int i = packs.length - 1; i >= 0; i--) {
            if (packs[i].a(location)) {
                return packs[i];
            }
        }
        return defaultResourceOwner();
    }

    public static net.minecraft.client.D.g defaultResourceOwner() {
        return null;
    }

    public static String join(Object[] values) {
        return java.util.Arrays.stream(values).map(String::valueOf).collect(java.util.stream.Collectors.joining(", "));
    }

    public static boolean isDefaultResource(net.minecraft.ar.p location) {
        return resourceOwner(location) == defaultResourceOwner();
    }

    public static net.minecraft.client.j.k getTextureAtlas() {
        return Drawable.mc.textureMap;
    }

    /** Better grass in its fancy mode, the option's first value. */
    public static boolean isFancyMode() {
        return getSettings().value(net.minecraft.client.l.b.BETTER_GRASS) == 0;
    }

    public static boolean isSelectionEnabled() {
        return isOn(net.minecraft.client.l.b.CONNECTED_TEXTURES);
    }

    public static boolean isReplacementEnabled() {
        return isOn(net.minecraft.client.l.b.NATURAL_TEXTURES);
    }

    public static boolean isListFilterEnabled() {
        return isOn(net.minecraft.client.l.b.BETTER_GRASS);
    }

    public static net.minecraft.client.N b() {
        return net.minecraft.client.N.j();
    }

    /**
     * True when the value is one of the values; no list (null) stands for every value.
     */
    public static boolean contains(int value, int[] values) {
        if (values == null) {
            return true;
        }
        for (int each : values) {
            if (each == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(Object value, Object[] values) {
        return values == null || java.util.Arrays.asList(values).contains(value);
    }

    public static boolean matches(net.minecraft.Z.k state, IndexedIdList[] entries) {
        if (entries == null) {
            return true;
        }
        for (IndexedIdList entry : entries) {
            if (entry.matches(state)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy of the array, of the same component type, one longer, with the value at its end.
     */
    public static Object[] append(Object[] values, Object value) {
        Object[] longer = java.util.Arrays.copyOf(values, values.length + 1);
        longer[values.length] = value;
        return longer;
    }

    public static int[] append(int[] values, int value) {
        int[] longer = java.util.Arrays.copyOf(values, values.length + 1);
        longer[values.length] = value;
        return longer;
    }

    public static String toText(int[] values) {
        return java.util.Arrays.toString(values);
    }

    public static String arrayToString(Object[] values) {
        return java.util.Arrays.toString(values);
    }

    public static void closeQuietly(InputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // nothing more to do with a stream being dropped
        }
    }

    public static boolean parseBoolean(String text, boolean fallback) {
        if (text == null) {
            return fallback;
        }
        String value = text.trim();
        if (value.equalsIgnoreCase("true")) {
            return true;
        }
        return value.equalsIgnoreCase("false") ? false : fallback;
    }

    /**
     * The text cut at every character of the separators, empty parts left out.
     */
    public static String[] split(String text, String separators) {
        java.util.StringTokenizer tokens = new java.util.StringTokenizer(text, separators);
        String[] parts = new String[tokens.countTokens()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = tokens.nextToken();
        }
        return parts;
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int intHash(int value) {
        value = (value ^ 61) ^ (value >>> 16);
        value += value << 3;
        value ^= value >>> 4;
        value *= 0x27d4eb2d;
        return value ^ (value >>> 15);
    }

    public static void displayChatMessageNow(String message) {
        Drawable.mc.chat.a(new net.minecraft.at.h(message));
    }

    public static net.minecraft.client.l.g getSettings() {
        return Drawable.mc.aH;
    }

    public static net.minecraft.client.a.at getClient() {
        return Drawable.mc.g;
    }

    public static net.minecraft.client.D.g getDefaultResourcePack() {
        return Drawable.mc.resources.defaultPack;
    }

    private static boolean animatedTextures = true;
    private static boolean resourceRemap = true;

    public static boolean isScreenLayersEnabled() {
        return isOn(net.minecraft.client.l.b.CUSTOM_GUIS);
    }

    public static boolean isAnimationEnabled() {
        return animatedTextures;
    }

    public static boolean isResourceRemapEnabled() {
        return resourceRemap;
    }

    public static boolean isAlternateResourcesEnabled() {
        return isOn(net.minecraft.client.l.b.ALTERNATE_BLOCKS);
    }

    /** The anisotropic filtering slider: levels 1, 2, 4, 8 and 16. */
    public static int getAnisotropicLevel() {
        return 1 << Math.round(getSettings().value(net.minecraft.client.l.b.AF_LEVEL) * 4);
    }

    /**
     * Called at each resource reload; the settings here are read from no pack, so none changes.
     */
    public static void reloadAll() {
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static boolean dynamicLights = true;
    private static boolean dynamicLightsFast = false;
    public static boolean pendingChunkScan;
    public static final String osFamilyName = System.getProperty("os.name");
    public static final String architectureName = System.getProperty("os.arch");

    public static boolean isLightOverlayEnabled() {
        return dynamicLights;
    }

    /** Dynamic lights in their fast mode: a light is moved at most twice a second. */
    public static boolean isThrottled() {
        return dynamicLightsFast;
    }

    /** The text, or an empty one for none. */
    public static String decrypt(String text) {
        return text == null ? "" : text;
    }

    public static boolean isTimeControlDisabled() {
        return getSettings().value(net.minecraft.client.l.b.TIME) == 0;
    }

    public static boolean isAlwaysDay() {
        return getSettings().value(net.minecraft.client.l.b.TIME) == 1;
    }

    public static boolean isAlwaysNight() {
        return getSettings().value(net.minecraft.client.l.b.TIME) == 2;
    }

    public static boolean isWeatherEnabled() {
        return isOn(net.minecraft.client.l.b.WEATHER);
    }

    public static int getScanRange() {
        return getSettings().renderDistance;
    }

    /** The device's OpenGL version as a number: 2.1 is 210. */
    public static int getInfoValue() {
        String[] version = split(GlState.versionInfo, ". ");
        return parseInt(version[0], 0) * 100 + (version.length > 1 ? parseInt(version[1], 0) * 10 : 0);
    }

    public static Info getPrimaryInfo() {
        return new Info(GlState.vendorInfo);
    }

    public static Info getSecondaryInfo() {
        return new Info(GlState.rendererInfo);
    }

    /** The device's OpenGL extensions. */
    public static String[] getLabels() {
        return split(org.lwjgl.opengl.GL11.glGetString(org.lwjgl.opengl.GL11.GL_EXTENSIONS), " ");
    }

    /** A name the device gives: its vendor or its renderer. */
    public static class Info {
        private final String name;

        Info(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }
}
