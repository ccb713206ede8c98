package unnamed;

public class TimerUtil implements Drawable {
    /**
     * The yaw, in degrees, of the player's horizontal movement since the last tick.
     */
    public static double getDirection() {
        return Math.toDegrees(Math.atan2(mc.a7.e_2 - mc.a7.af, mc.a7.D_2 - mc.a7.ae)) - 90.0;
    }
}
