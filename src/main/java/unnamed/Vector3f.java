/*
 * A serializable three-float vector that adds nothing to Tuple3f. Each constructor passes its
 * argument straight to the matching Tuple3f constructor.
 */
package unnamed;

import java.io.Serializable;

public class Vector3f extends Tuple3f implements Serializable {
   static final long serialVersionUID = -3517736544731446513L;

   public Vector3f() {
   }

   public Vector3f(float x, float y, float z) {
      super(x, y, z);
   }

   public Vector3f(Tuple3f tuple) {
      super(tuple);
   }

   public Vector3f(Matrix4 matrix) {
      super(matrix);
   }

   public Vector3f(float[] values) {
      super(values);
   }

   public Vector3f(Vector3f vector) {
      super(vector);
   }
}
