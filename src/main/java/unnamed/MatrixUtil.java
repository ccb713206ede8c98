package unnamed;

public class MatrixUtil {
    /**
     * Multiplies two 4x4 matrices stored by columns: dst = b x a, so that a point is moved by a first.
     */
    public static void multiply(float[] dst, float[] a, float[] b) {
        float[] product = new float[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0.0F;
                for (int k = 0; k < 4; k++) {
                    sum += a[column * 4 + k] * b[k * 4 + row];
                }
                product[column * 4 + row] = sum;
            }
        }
        System.arraycopy(product, 0, dst, 0, 16);
    }
}
