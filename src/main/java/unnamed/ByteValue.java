package unnamed;

public abstract class ByteValue
implements Dimensional,
ByteSource {
    private final byte value;

    protected ByteValue(byte by) {
        int n = AbstractOption.getState();
        this.value = by;
        if (n != 0) {
            net.minecraft.k.k.b(new int[2]);
        }
    }

    @Override
    public byte getValue() {
        return this.value;
    }
}
