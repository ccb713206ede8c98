// Stand-in for the game's resource location: a namespace and a path, written "namespace:path".
package net.minecraft.ar;

public class p {
    private final String namespace;
    private final String path;

    public p(String location) {
        int colon = location.indexOf(':');
        // Keeps case; the game lowercases namespace and path.
        this.namespace = colon > 0 ? location.substring(0, colon) : "minecraft";
        this.path = colon >= 0 ? location.substring(colon + 1) : location;
    }

    public p(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String c() {
        return this.namespace;
    }

    public String d() {
        return this.path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p && this.toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }
}
