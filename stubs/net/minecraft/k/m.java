// Stand-in for the game's mutable block position.
package net.minecraft.k;

public class m extends l {
    private int x;
    private int y;
    private int z;

    public m() {
        super(0, 0, 0);
    }

    public m a_7(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    @Override
    public int b_3() {
        return this.x;
    }

    @Override
    public int a_3() {
        return this.y;
    }

    @Override
    public int c_3() {
        return this.z;
    }
}
