/*
 * Wraps one fixed int value as a Dimensional, readable through getValue.
 */
package unnamed;

public class IntHolder implements Dimensional
{
    private final int value;
    
    public IntHolder(final int value) {
        this.value = value;
    }
    
    public int getValue() {
        return this.value;
    }
}
