// Stand-in for the game's player as the client sees it: its team.
package net.minecraft.client.q;

public class b extends a {
    public Object team;

    public Object a_4() {
        return this.team;
    }
}
