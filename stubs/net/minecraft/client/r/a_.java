// Stand-in for the game's entity renderer net.minecraft.client.r.a_.
package net.minecraft.client.r;

public class a_ extends m {
    public a_(g manager) {
        super(manager);
    }
}
