package unnamed;

public class NameTable {
    public static String[] getNames() {
        return null;
    }

    public float red;
    public float green;
    public float blue;
    public float alpha;

    public NameTable() {
    }

    public NameTable(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public NameTable(float[] values) {
        this(values[0], values[1], values[2], values[3]);
    }

    public NameTable(NameTable other) {
        this(other.red, other.green, other.blue, other.alpha);
    }

    public NameTable(Vector4fData other) {
        this((float) other.x, (float) other.y, (float) other.z, (float) other.w);
    }
}
