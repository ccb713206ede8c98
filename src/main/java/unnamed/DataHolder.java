/*
 * Option carrying one D value that is fixed at construction and returned unchanged.
 */
package unnamed;

import net.minecraft.U.D;

public class DataHolder extends AbstractOption {
    private final D data;

    public D getData() {
        return this.data;
    }

    public DataHolder( D entity ) {
        super();
        this.data = entity;
    }
}
