/*
 * Exposes one float property of a fixed target as a named Expression: reads and writes go through
 * the TransformProperty accessor, and toString returns the label.
 */
package net;

public class FloatSetting implements Expression {
   private final String label;
   private final net.minecraft.client.w.f target;
   private final TransformProperty accessor;

   public FloatSetting(String label, net.minecraft.client.w.f target, TransformProperty accessor) {
      this.label = label;
      this.target = target;
      this.accessor = accessor;
   }

   public float getValue() {
      return this.accessor.get(this.target);
   }

   public void setValue(float value) {
      this.accessor.set(this.target, value);
   }

   /**
    * Evaluating gives the property's current value, read on each call.
    */
   @Override
   public float evaluate() {
      return this.getValue();
   }

   @Override
   public String toString() {
      return this.label;
   }
}
