/*
 * Assembles layouts as ordered lists of y.e entries, each given an index, a c type, an f usage
 * such as POSITION, COLOR, UV, NORMAL or PADDING, and a count. Three builders return new y.a
 * objects, while applyDefaultFormat calls e() on an object the caller supplies and then adds the
 * same entries as buildDefaultFormat. All four add nine entries in the same slot order and differ
 * in at most one slot, so a change to a shared entry has to be repeated in every method to keep
 * them aligned. DEFAULT_FORMAT is filled once at class load.
 */
package unnamed;

public class VertexFormats {
    /**
     * Built from buildPaddedFormat, so its second entry carries the PADDING usage where
     * buildDefaultFormat has COLOR.
     */
    public static final net.minecraft.client.y.a DEFAULT_FORMAT;
    public static final int ELEMENT_A = 0x0C;
    public static final int ELEMENT_B = 0x0A;
    public static final int ELEMENT_C = 0x08;
    public static final int ELEMENT_D = 0x0E;

    /**
     * Slot order: three FLOAT POSITION, four UBYTE COLOR, two FLOAT UV, two SHORT PADDING, three
     * BYTE NORMAL, one BYTE PADDING, two FLOAT PADDING, then two entries of four SHORT PADDING.
     * Each call creates a fresh object, so changing one result does not affect another.
     */
    public static net.minecraft.client.y.a buildDefaultFormat() {
        net.minecraft.client.y.a builder = new net.minecraft.client.y.a();
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.POSITION, 0x03));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.UBYTE, net.minecraft.client.y.f.COLOR, 0x04));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.UV, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.BYTE, net.minecraft.client.y.f.NORMAL, 0x03));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.BYTE, net.minecraft.client.y.f.PADDING, 0x01));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.PADDING, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x04));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x04));
        return builder;
    }

    // Like the default format, but with a second UV set stored as two shorts
    public static net.minecraft.client.y.a buildUvShortFormat() {
        net.minecraft.client.y.a builder = new net.minecraft.client.y.a();
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.POSITION, 0x03));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.UBYTE, net.minecraft.client.y.f.COLOR, 0x04));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.UV, 0x02));
        // Takes the slot that holds two SHORT PADDING in the default layout, and is the only entry
        // in these layouts with index 1.
        builder.a(new net.minecraft.client.y.e(1, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.UV, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.BYTE, net.minecraft.client.y.f.NORMAL, 0x03));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.BYTE, net.minecraft.client.y.f.PADDING, 0x01));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.PADDING, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x04));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x04));
        return builder;
    }

    // Like the default format, but the colour bytes are treated as padding
    public static net.minecraft.client.y.a buildPaddedFormat() {
        net.minecraft.client.y.a builder = new net.minecraft.client.y.a();
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.POSITION, 0x03));
        // The four UBYTE stay in place as PADDING, so every later slot keeps the position it has
        // in the default layout.
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.UBYTE, net.minecraft.client.y.f.PADDING, 0x04));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.UV, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.BYTE, net.minecraft.client.y.f.NORMAL, 0x03));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.BYTE, net.minecraft.client.y.f.PADDING, 0x01));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.PADDING, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x04));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x04));
        return builder;
    }

    /**
     * Changes the given object instead of returning a new one. e() is called before the adds, and
     * the nine entries match buildDefaultFormat slot for slot, not the padded variant used for
     * DEFAULT_FORMAT.
     */
    public static void applyDefaultFormat(net.minecraft.client.y.a builder) {
        builder.e();
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.POSITION, 0x03));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.UBYTE, net.minecraft.client.y.f.COLOR, 0x04));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.UV, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.BYTE, net.minecraft.client.y.f.NORMAL, 0x03));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.BYTE, net.minecraft.client.y.f.PADDING, 0x01));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.FLOAT, net.minecraft.client.y.f.PADDING, 0x02));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x04));
        builder.a(new net.minecraft.client.y.e(0, net.minecraft.client.y.c.SHORT, net.minecraft.client.y.f.PADDING, 0x04));
    }

    static {
        // Runs once, when the class is first initialized, so every reader of DEFAULT_FORMAT shares
        // this one object.
        DEFAULT_FORMAT = buildPaddedFormat();
    }
}
