/*
 * Caches a four-float shader uniform and uploads it through ARB shader objects. onLinked resets
 * the cache to zeros. setVec4 uploads with glUniform4fARB only when FlowGuard returns an array,
 * the location is non-negative and the value has changed.
 */
package unnamed;

import org.lwjgl.opengl.ARBShaderObjects;

public class Vec4Uniform extends ShaderUniform {
   private final float[] values = new float[4];

   @Override
   protected void onLinked() {
      this.values[0] = 0.0F;
      this.values[1] = 0.0F;
      this.values[2] = 0.0F;
      this.values[3] = 0.0F;
   }

   public Vec4Uniform(String name) {
      super(name);
   }

   /**
    * Returns the cache array itself, so writes to it change what setVec4 compares against.
    */
   public float[] getValues() {
      return this.values;
   }

   public void setVec4(float x, float y, float z, float w) {
      net.minecraft.k.k[] guard = FlowGuard.getGuardArray();
      if(guard != null) {
         // With a negative location this returns before caching, so the stored values stay as they
         // were.
         if(this.getLocation() < 0) {
            return;
         }

         // Skip the upload when nothing changed
         if(this.values[0] == x && this.values[1] == y && this.values[2] == z && this.values[3] == w) {
            return;
         }

         ARBShaderObjects.glUniform4fARB(this.getLocation(), x, y, z, w);
         GlState.checkGlError(this.getName());
      }

      this.values[0] = x;
      this.values[1] = y;
      this.values[2] = z;
      this.values[3] = w;
   }
}
