// Stand-in for the input library's keyboard: key names and codes, and the keys the game reports held.
package org.lwjgl.input;

import java.util.HashMap;
import java.util.Map;

public class Keyboard {
    public static final int KEY_NONE = 0;
    public static final int KEY_ESCAPE = 1;
    private static final String[] NAMES = new String[256];
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        // Only some codes are named here, so number-pad keys that LWJGL names give null from
        // getKeyName and KEY_NONE from getKeyIndex.
        name(0, "NONE", "ESCAPE", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "MINUS", "EQUALS", "BACK", "TAB",
                "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "LBRACKET", "RBRACKET", "RETURN", "LCONTROL",
                "A", "S", "D", "F", "G", "H", "J", "K", "L", "SEMICOLON", "APOSTROPHE", "GRAVE", "LSHIFT",
                "BACKSLASH", "Z", "X", "C", "V", "B", "N", "M", "COMMA", "PERIOD", "SLASH", "RSHIFT", "MULTIPLY",
                "LMENU", "SPACE", "CAPITAL", "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10");
        name(87, "F11", "F12");
        name(157, "RCONTROL");
        name(184, "RMENU");
        name(199, "HOME", "UP", "PRIOR");
        name(203, "LEFT");
        name(205, "RIGHT");
        name(207, "END", "DOWN", "NEXT", "INSERT", "DELETE");
    }

    private static void name(int first, String... names) {
        for (int i = 0; i < names.length; i++) {
            NAMES[first + i] = names[i];
            CODES.put(names[i], first + i);
        }
    }

    public static int getKeyIndex(String name) {
        return CODES.getOrDefault(name, KEY_NONE);
    }

    public static String getKeyName(int key) {
        return NAMES[key];
    }

    /**
     * Ignored here, so no repeat events arise.
     */
    public static void enableRepeatEvents(boolean enable) {
    }

    private static final java.util.Set<Integer> DOWN = new java.util.HashSet<>();

    public static boolean isKeyDown(int key) {
        return DOWN.contains(key);
    }

    public static void setKeyDown(int key, boolean down) {
        if (down) {
            DOWN.add(key);
        } else {
            DOWN.remove(key);
        }
    }
}
