// Stand-in for the game's render manager: the camera's position.
package net.minecraft.client.r;

public class g {
    public double n;
    public double q;
    public double b;
    public double a;
    public double h;
    public double p_2;
}
