// Stand-in for the game's translations: with no language files here, a key translates to itself.
package net.minecraft.client.D;

public class p {
    public static String a(String key, Object... args) {
        return key;
    }
}
