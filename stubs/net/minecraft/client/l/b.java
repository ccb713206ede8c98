// Stand-in for the game's options (a patched game's list): each cycles through a number of values, or is a slider (0 values) from 0 to 1.
package net.minecraft.client.l;

public enum b {
    MIPMAP_LEVELS(0), MIPMAP_TYPE(4), AF_LEVEL(0), AA_LEVEL(0), CLEAR_WATER(2), RANDOM_MOBS(2), BETTER_GRASS(3), BETTER_SNOW(2),
    CUSTOM_FONTS(2), CUSTOM_COLORS(2), SWAMP_COLORS(2), SMOOTH_BIOMES(2), CONNECTED_TEXTURES(3), NATURAL_TEXTURES(2), CUSTOM_SKY(2),
    CUSTOM_ITEMS(2), CUSTOM_ENTITY_MODELS(2), CUSTOM_GUIS(2),
    CLOUDS(4), CLOUD_HEIGHT(0), TREES(4), RAIN(4), SKY(2), STARS(2), SUN_MOON(2), SHOW_CAPES(2), FOG_FANCY(3), FOG_START(5),
    TRANSLUCENT_BLOCKS(3), HELD_ITEM_TOOLTIPS(2), DROPPED_ITEMS(3), ENTITY_SHADOWS(2), VIGNETTE(3), ALTERNATE_BLOCKS(2),
    LAGOMETER(2), PROFILER(2), SHOW_FPS(2), ADVANCED_TOOLTIPS(2), WEATHER(2), TIME(3), USE_FULLSCREEN(2), FULLSCREEN_MODE(2),
    ANAGLYPH(2), AUTOSAVE_TICKS(5), SCREENSHOT_SIZE(4);

    public final int values;

    b(int values) {
        this.values = values;
    }

    public boolean e() {
        return this.values == 0;
    }

    public int a() {
        return this.ordinal();
    }

    /** The option's translation key. */
    public String c() {
        return "options." + this.name().toLowerCase();
    }

    public static b a(int id) {
        return values()[id];
    }
}
