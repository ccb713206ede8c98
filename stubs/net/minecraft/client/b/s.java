// Stand-in for the game's option slider: a button 150 wide and 20 high for one of the game's options.
package net.minecraft.client.b;

public class s extends i {
    public s(int id, int x, int y, net.minecraft.client.l.b option) {
        super(id, x, y, 150, 20, net.minecraft.client.N.j().aH.d(option));
    }
}
