// Stand-in for the game's settings: gamma, the attack key, the camera view, view bobbing and mouse sensitivity.
package net.minecraft.client.l;

public class g {
    public float as = 1.0F;
    public final net.minecraft.client.KeyBind L_2 = new net.minecraft.client.KeyBind();
    public boolean a1;
    public boolean aN = true;
    public float x = 0.5F;

    public String language;
    public boolean b2;
}
