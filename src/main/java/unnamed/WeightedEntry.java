/*
 * Immutable pairing of an element with a float weight, both set once in the constructor and
 * returned unchanged by the getters, exposed as a Dimensional.
 */
package unnamed;

public class WeightedEntry implements Dimensional {
    private final float weight;
    private final net.minecraft.client.b.bz element;

    public WeightedEntry(net.minecraft.client.b.bz element, float weight) {
        this.element = element;
        this.weight = weight;
    }

    public float getWeight() {
        return this.weight;
    }

    public net.minecraft.client.b.bz getElement() {
        return this.element;
    }
}
