/*
 * Keeps camera angles in static fields that frame and tick events share. On an active RenderState
 * event the previous values are saved and then updateCamera adjusts yaw. After horizontal movement
 * stops, updateCamera steps yaw toward pitch by at most 10 per call while ticks counts down. A
 * TargetToggle event whose target is an a resets that countdown to 10.
 */
package unnamed;

import net.minecraft.client.N;
import net.minecraft.d.a;
import net.minecraft.k.t;

public class CameraSmoother {
    public static boolean smoothing = false;
    public static float pitch;
    public static float yaw;
    public static float tempYaw;
    public static float lastPosX;
    public static float lastYaw;
    public static float prevPosX;
    public static float prevPitch;
    public static float prevYaw;
    private static boolean enabled;
    public static int ticks;

    @Priority
    public void onTick(TargetToggle event) {

        if (event.getTarget() instanceof a) {
            ticks = 10;
        }

    }

    /**
     * Clamps t.c(from - to) into [-maxDelta, maxDelta] and subtracts it from from, so the result
     * moves at most maxDelta toward to. For example, with from=30, to=0 and maxDelta=10, if t.c
     * leaves 30 unchanged the result is 20.
     */
    public static float clampedAngleDelta(float from, float to, float maxDelta) {
        float delta = t.c(from - to);
        return from - (delta < -maxDelta ? -maxDelta : (delta > maxDelta ? maxDelta : delta));

    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void updateCamera() {
        N client = N.j();
        // Horizontal displacement on two axes; the squared length is compared against the
        // threshold, so no square root is needed.
        double deltaX = client.a7.D_2 - client.a7.ae;
        double deltaZ = client.a7.e_2 - client.a7.af;
        // Player moved horizontally since the last tick
        if (deltaX * deltaX + deltaZ * deltaZ > 0.0000002500000277905201D) {
            yaw = CameraSmoother.interpolateAngle((float) TimerUtil.getDirection(), pitch, 50f);
            ticks = 0;
        } else if (ticks > 0) {
            ticks -= 1;
            yaw = CameraSmoother.clampedAngleDelta(yaw, pitch, 10);
        }
    }

    @Priority
    public void onFrame(RenderState event) {
        if (!isEnabled() && event.isActive()) {
            smoothing = true;
        } else if (!isEnabled() && smoothing && event.isInactive()) {
            lastPosX = N.j().a7.ak_2;
            pitch = N.j().a7.ax;
            prevPosX = N.j().a7.ak_2;
            prevPitch = N.j().a7.ax;
            yaw = N.j().a7.aU;
            smoothing = false;
        } else {
            smoothing = false;
        }
        if (event.isActive()) {
            // The prev fields are saved before updateCamera runs, so they hold the values from
            // before this frame's update.
            tempYaw = yaw;
            prevPosX = lastPosX;
            prevPitch = pitch;
            yaw = CameraSmoother.interpolateAngle(yaw, pitch, 50f);
            CameraSmoother.updateCamera();
            prevYaw = lastYaw;
            lastYaw = pitch;
        }
    }

    private static float interpolateAngle(float yaw, float pitch, float v) {
        return 0;
    }

    public static float getPitch() {
        return pitch;
    }
}
