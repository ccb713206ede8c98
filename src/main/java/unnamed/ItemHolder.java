/*
 * Implements Holder by keeping one U value fixed at construction.
 */
package unnamed;

public class ItemHolder implements Holder {
    private final net.minecraft.ar.U item;

    public net.minecraft.ar.U getItem() {
        return item;
    }

    public ItemHolder(net.minecraft.ar.U item) {
        this.item = item;
    }
}
