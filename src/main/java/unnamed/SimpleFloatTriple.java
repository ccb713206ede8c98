/*
 * Stores three floats that can be read and replaced one at a time through getters and setters,
 * meeting the FloatTriple interface. The constructor takes its three float arguments and stores
 * them by calling the setters.
 */
package unnamed;

import net.minecraft.U.D;

public class SimpleFloatTriple implements FloatTriple {
    private float second;
    private float third;
    private float first;

    public float getFirst() {
        return first;
    }

    public void setThird(float third) {
        this.third = third;
    }

    public SimpleFloatTriple(net.minecraft.client.a.aw owner, D source, net.minecraft.Z.f target, double value, float first, float second, float third) {
        setFirst(first);
        setSecond(second);
        setThird(third);
    }

    public float getSecond() {
        return second;
    }

    public void setFirst(float first) {
        this.first = first;
    }

    public void setSecond(float second) {
        this.second = second;
    }

    public float getThird() {
        return third;
    }
}
