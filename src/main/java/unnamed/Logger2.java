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

    private static boolean customModels = true;

    public static boolean isCustomModelsEnabled() {
        return customModels;
    }

    public static net.minecraft.client.D.o getResourceManager() {
        return Drawable.mc.resources;
    }

    public static net.minecraft.client.D.g[] getResourcePacks() {
        return Drawable.mc.resources.packs();
    }

    public static boolean hasResource(net.minecraft.ar.p location) {
        for (net.minecraft.client.D.g pack : getResourcePacks()) {
            if (pack.a(location)) {
                return true;
            }
        }
        return false;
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

    private static boolean smartLeaves = true;

    public static boolean isEnabled() {
        return smartLeaves;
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

    private static boolean fancyGraphics = true;
    private static boolean connectedTextures = true;
    private static boolean naturalTextures = true;
    private static boolean betterGrass = true;

    public static boolean isFancyMode() {
        return fancyGraphics;
    }

    public static boolean isSelectionEnabled() {
        return connectedTextures;
    }

    public static boolean isReplacementEnabled() {
        return naturalTextures;
    }

    public static boolean isListFilterEnabled() {
        return betterGrass;
    }

    public static net.minecraft.client.N b() {
        return net.minecraft.client.N.j();
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
