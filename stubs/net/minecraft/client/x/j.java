// Stand-in for the game's model location: a model name and its variant.
package net.minecraft.client.x;

public class j {
    private final String name;
    private final String variant;

    public j(String name, String variant) {
        this.name = name;
        this.variant = variant;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && other.toString().equals(this.toString());
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        return this.name + "#" + this.variant;
    }
}
