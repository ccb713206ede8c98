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
        net.minecraft.client.D.g[] packs = getResourcePacks();
        for (int i = packs.length - 1; i >= 0; i--) {
            if (packs[i].a(location)) {
                return packs[i].b(location);
            }
        }
        return null;
    }
}
