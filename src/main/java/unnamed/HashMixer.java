/*
 * Folds values into a running 64-bit hash by multiplying the current hash by 31 and adding the
 * next value, then folds that long down to an int. The double and float variants add the raw bit
 * pattern only when NameTable.getNames() returns null; otherwise they return just the multiplied
 * hash.
 */
package unnamed;

class HashMixer {

    static final long combine(long currentHash, long nextValue) {
        // Example: combine(2, 5) gives 31*2+5 = 67; overflow wraps as ordinary long arithmetic.
        return 31L * currentHash + nextValue;
    }

    static final long combineDouble(long currentHash, double nextValue) {
        String[] names = NameTable.getNames();
        long result = currentHash * 31L;
        if (names == null) {
            // 0.0 and -0.0 both leave the hash unchanged
            if (nextValue == 0.0d) {
                return result;
            }
            result += Double.doubleToLongBits(nextValue);
        }
        return result;
    }

    static final long combineFloat(long currentHash, float nextValue) {
        String[] names = NameTable.getNames();
        long result = currentHash * 31L;
        if (names == null) {
            // 0.0f and -0.0f both leave the hash unchanged
            if (nextValue == 0.0F) {
                return result;
            }
            result += Float.floatToIntBits(nextValue);
        }
        return result;
    }

    static final int hashLong(long hash) {
        // XORs the high 32 bits into the low 32 and keeps the low half, since the cast drops the
        // upper bits.
        return (int) (hash ^ (hash >> 32));
    }

    private HashMixer() {
    }
}
