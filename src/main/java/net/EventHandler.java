package net;

/**
 * The built-in parameters that an animation can name besides the model's parts: "time" counts game
 * ticks (20 a second) from the client's start.
 */
public class EventHandler {
    private static final long START = System.currentTimeMillis();

    public static Expression parse(String name) {
        if (name.equals("time")) {
            return () -> (System.currentTimeMillis() - START) / 50.0F;
        }
        return null;
    }
}
