/*
 * A single vertical offset for chat that any class can read or set.
 */
package unnamed;

public class ChatState {
    public static float yOffset;
}
