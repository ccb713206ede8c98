/*
 * An immutable Dimensional wrapper around one float that is fixed at construction.
 */
package unnamed;

public class FloatValue implements Dimensional {
   private final float value;

   public FloatValue(float value) {
      this.value = value;
   }

   public float getValue() {
      return this.value;
   }
}
