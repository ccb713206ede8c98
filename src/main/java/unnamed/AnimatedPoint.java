/*
 * Holds a 2D position as doubles and moves it toward targets through three MathUtil helpers.
 * animateTo scales each axis's step limit by the distance left to the target, moveTowards uses
 * lerpClamped with a strength, and easeTowards passes one smoothness value to smoothStep. Float
 * inputs are widened to double for storage, and the smoothStep paths narrow the position back to
 * float.
 */
package unnamed;

public class AnimatedPoint {
   private double posX;
   private double posY;

   public AnimatedPoint(float x, float y) {
      this.posX = (double)x;
      this.posY = (double)y;
   }

   public void animateTo(float targetX, float targetY, float xWeight, float yWeight) {
      int[] oldOverrides = MathUtil.getOverrides();
      // Each axis's limit is the distance to the target times its weight, truncated to int; for
      // example, distance 40 and weight 0.5 give 20.
      int xLimit = (int)(Math.abs(targetX - this.posX) * (double)xWeight);
      int yLimit = (int)(Math.abs(targetY - this.posY) * (double)yWeight);
      this.posX = (double)MathUtil.smoothStep(targetX, (float)this.posX, (long)net.minecraft.client.N.at, xLimit);
      this.posY = (double)MathUtil.smoothStep(targetY, (float)this.posY, (long)net.minecraft.client.N.at, yLimit);
      if (oldOverrides != null) {
         net.minecraft.k.k.b(new int[4]);
      }

   }

   public void moveTowards(double x, double y, double strength) {
      this.posX = MathUtil.lerpClamped(x, this.posX, strength);
      this.posY = MathUtil.lerpClamped(y, this.posY, strength);
   }

   public void easeTowards(double x, double y, double smoothness) {
      // The one smoothness value serves as both the long and the float argument to smoothStep, so
      // a fractional smoothness is truncated in the long one.
      this.posX = MathUtil.smoothStep((float)x, (float)this.posX, (long)smoothness, (float)smoothness);
      this.posY = MathUtil.smoothStep((float)y, (float)this.posY, (long)smoothness, (float)smoothness);
   }

   public double getX() {
      return this.posX;
   }

   public void setX(double x) {
      this.posX = x;
   }

   public double getY() {
      return this.posY;
   }

   public void setY(double y) {
      this.posY = y;
   }
}
