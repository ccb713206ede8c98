// Stand-in for the game's damage source: what dealt the damage and who threw it.
package net.minecraft.ar;

public class aL {
    public final net.minecraft.U.D source;
    public final net.minecraft.U.D thrower;

    public aL(net.minecraft.U.D source, net.minecraft.U.D thrower) {
        this.source = source;
        this.thrower = thrower;
    }

    public static aL b(net.minecraft.U.D source, net.minecraft.U.D thrower) {
        return new aL(source, thrower);
    }
}
