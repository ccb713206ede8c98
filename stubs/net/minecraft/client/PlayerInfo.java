// Stand-in for the game's tab-list entry: the player's ping.
package net.minecraft.client;

public class PlayerInfo {
    public int ping;

    public int i() {
        return this.ping;
    }
}
