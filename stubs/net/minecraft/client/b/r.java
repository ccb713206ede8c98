// Stand-in for the game's option button: a button 150 wide and 20 high.
package net.minecraft.client.b;

public class r extends i {
    public r(int id, int x, int y, String text) {
        super(id, x, y, 150, 20, text);
    }

    private net.minecraft.client.l.b option;

    public r(int id, int x, int y, net.minecraft.client.l.b option, String text) {
        this(id, x, y, text);
        this.option = option;
    }

    public net.minecraft.client.l.b b_5() {
        return this.option;
    }
}
