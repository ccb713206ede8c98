/*
 * A serializable three-int vector whose constructors all pass straight to IntVector: empty, copy,
 * x/y/z, or array.
 */
package unnamed;

import java.io.Serializable;

public class IntVector3 extends IntVector implements Serializable {
   /**
    * Fixed so that serialized forms stay compatible across builds of this class.
    */
   static final long serialVersionUID = 6149289077348153921L;

   public IntVector3() {
   }

   public IntVector3(IntVector other) {
      super(other);
   }

   public IntVector3(int x, int y, int z) {
      super(x, y, z);
   }

   public IntVector3(int[] values) {
      super(values);
   }
}
