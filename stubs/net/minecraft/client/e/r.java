// Stand-in for the game's positioned sound: a sound event at a pitch.
package net.minecraft.client.e;

public class r {
    public final net.minecraft.u.g event;
    public final float pitch;

    private r(net.minecraft.u.g event, float pitch) {
        this.event = event;
        this.pitch = pitch;
    }

    public static r a(net.minecraft.u.g event, float pitch) {
        return new r(event, pitch);
    }
}
