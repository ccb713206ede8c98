// Stand-in for the game's world info: the game mode, rain and thunder with their times, and the spawn point.
package net.minecraft.aw;

public class A {
    public final GameType gameType = new GameType();
    public boolean raining;
    public boolean thundering;
    public int rainTime;
    public int thunderTime;
    public int spawnX;
    public int spawnZ;

    public GameType I() {
        return this.gameType;
    }

    public boolean D() {
        return this.thundering;
    }

    public boolean C() {
        return this.raining;
    }

    public void d(int time) {
        this.rainTime = time;
    }

    public void a(boolean raining) {
        this.raining = raining;
    }

    public void a(int time) {
        this.thunderTime = time;
    }

    public void g(boolean thundering) {
        this.thundering = thundering;
    }

    public static class GameType {
        /** 0 survival, 1 creative, 2 adventure, 3 spectator. */
        public int id;

        public int e() {
            return this.id;
        }
    }
}
