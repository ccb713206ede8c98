/*
 * Holds a particle's position, speed, angle and base point, placing it at a random spot scaled by
 * window.c() and window.e(), with speed up to half of e() and angle left at zero.
 */
package unnamed;

import java.util.Random;

public class Particle {

    public float x;
    public float y;
    public float speed;
    public float angle;
    public float baseX;
    public float baseY;

    public Particle(net.minecraft.client.b.bz window, float baseX, float baseY) {
        x = new Random().nextFloat() * window.c();
        y = new Random().nextFloat() * window.e();
        speed = new Random().nextFloat() * window.e() / 2;
        this.baseX  = baseX;
        this.baseY  = baseY;
    }
}
