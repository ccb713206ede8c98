/*
 * Constructs the superclass and then sets the inherited field d_2 to false.
 */
package unnamed;

public class DefaultDisabledOption extends net.minecraft.client.w.j {
    public DefaultDisabledOption() {
        this.d_2 = false;
    }
}
