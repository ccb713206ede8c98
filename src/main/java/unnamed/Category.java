/*
 * Module categories, each with a display name in a public field and a colour that getColor
 * returns.
 */
package unnamed;

public enum Category {
    Combat("Combat", 0xFFE04848),
    Movement("Movement", 0xFF48B0E0),
    Player("Player", 0xFF9048E0),
    Visuals("Visuals", 0xFFE0C048),
    World("World", 0xFF48E070);

    public final String name;
    private final int color;

    Category(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public int getColor() {
        return this.color;
    }
}
