// Stand-in for the game's potion effect: potion, duration in ticks and amplifier.
package net.minecraft.K;

public class k {
    private final f potion;
    private final int duration;
    private final int amplifier;

    public k(f potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public f c() {
        return this.potion;
    }

    public f a() {
        return this.potion;
    }

    public int g() {
        return this.duration;
    }

    public int i() {
        return this.amplifier;
    }
}
