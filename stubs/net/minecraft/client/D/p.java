// Stand-in for the game's translations: the texts loaded for the current language, by key; a key without one translates to itself.
package net.minecraft.client.D;

import java.util.HashMap;
import java.util.Map;

public class p {
    private static final Map<String, String> texts = new HashMap<>();

    public static Map a() {
        return texts;
    }

    public static String a(String key, Object... args) {
        String text = texts.get(key);
        return text == null ? key : String.format(text, args);
    }
}
