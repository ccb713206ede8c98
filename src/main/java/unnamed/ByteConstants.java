/*
 * Holds the byte values zero through four as named constants, plus an array listing them in
 * ascending order.
 */
package unnamed;

public class ByteConstants
{
    public static final byte ZERO = (byte)0;
    public static final byte ONE = (byte)1;
    public static final byte TWO = (byte)2;
    public static final byte THREE = (byte)3;
    public static final byte FOUR = (byte)4;
    public static byte[] VALUES = new byte[] {ZERO, ONE, TWO, THREE, FOUR};
}
