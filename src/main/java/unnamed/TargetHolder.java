/*
 * AbstractOption wrapping a single net.minecraft.i.h reference that is set at construction and can
 * be replaced through setTarget.
 */
package unnamed;

public class TargetHolder extends AbstractOption {
   private net.minecraft.i.h target;

   public TargetHolder(net.minecraft.i.h target) {
      this.target = target;
   }

   public void setTarget(net.minecraft.i.h target) {
      this.target = target;
   }

   public net.minecraft.i.h getTarget() {
      return this.target;
   }
}
