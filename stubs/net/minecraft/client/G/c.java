// Stand-in for the game's clipping helper: the planes and matrices a frustum fills; every box passes this base test.
package net.minecraft.client.G;

public class c {
    public float[][] c = new float[6][4];
    public float[] a = new float[16];
    public float[] b = new float[16];
    public float[] e = new float[16];

    public boolean a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return true;
    }
}
