/*
 * Abstract base that stores one byte, fixed at construction, and returns it through getValue for
 * ByteSource implementations.
 */
package unnamed;

public abstract class ByteValue
implements Dimensional,
ByteSource {
    private final byte value;

    protected ByteValue(byte value) {
        int state = AbstractOption.getState();
        this.value = value;
        if (state != 0) {
            net.minecraft.k.k.b(new int[2]);
        }
    }

    @Override
    public byte getValue() {
        return this.value;
    }
}
