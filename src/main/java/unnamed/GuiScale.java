/*
 * Static helpers that derive a scale factor from mc.aH.x and snap values onto a grid whose spacing
 * is 0.15 of that scale.
 */
package unnamed;

public class GuiScale implements Drawable {
   public static float getStep() {
      return (float)(getScale() * 0.15);
   }

   /**
    * Returns the number of whole steps in num, not num itself.
    */
   public static float quantize(float num) {
      return (float)Math.round(num / getStep());
   }

   public static float snapToStep(float num) {
      return quantize(num) * getStep();
   }

   public static float getScale() {
      // The scale grows with the cube of a linear map: x = 0.5 gives f = 0.5 and a scale of 8 ×
      // 0.125 = 1.0, so the step becomes 0.15.
      float f = (float)(mc.aH.x * 0.6 + 0.2);
      return f * f * f * 8.0F;
   }
}
