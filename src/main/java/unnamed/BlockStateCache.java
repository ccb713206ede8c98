/*
 * Wraps a delegate world view and caches two per-position lookups in flat arrays: the int result
 * of a(pos, lightValue) and the object from c(pos). The arrays cover a 20x20x20 cube whose low
 * corner is the center minus radius on each axis. They come from shared static pools: clearCache
 * acquires them if absent and resets every slot to the empty marker (-1 or null), and release
 * returns them and drops the references. clearCache must therefore run before cached lookups, and
 * release after use. The other interface methods forward straight to the delegate.
 */
package unnamed;

import java.util.Arrays;

import net.minecraft.ah.I;

public class BlockStateCache implements net.minecraft.ah.M {
   private int[] indices;
   private net.minecraft.Z.f[] cachedValues;
   private final net.minecraft.ah.n delegate;
   private final int originX;
   private final int originZ;
   private static final ArrayPool intArrayPool = new ArrayPool(int.class, 16);
   /**
    * 8000 = 20 * 20 * 20, one slot per cube position in the layout of getCacheIndex.
    */
   private static final int CACHE_SIZE = 8000;
   private static final ArrayPool blockArrayPool = new ArrayPool(net.minecraft.Z.f.class, 16);
   private final int originY;

   @Override
   public int a(net.minecraft.k.l pos, int lightValue) {
      int state = FieldHandle.verifyState();
      if (state != 0 && this.indices == null) {
         int light = this.delegate.a(pos, lightValue);
         if (Logger2.isLightOverlayEnabled() && !this.c(pos).d()) {
            light = LightOverlay.combine(pos, light);
         }

         return light;
      }

      int index = this.getCacheIndex(pos);
      if (state == 0) {
         return index;
      }

      // A position whose index falls outside the array is answered by the delegate and not cached.
      if (index < 0 || index >= this.indices.length) {
         return this.delegate.a(pos, lightValue);
      }

      // -1 marks an empty slot, so a delegate result of -1 is never kept and is fetched again on
      // every call.
      int light = this.indices[index];
      if (light != -1) {
         return light;
      }

      light = this.delegate.a(pos, lightValue);
      // this.c(pos) goes through this cache's own object lookup, so the light path can also fill
      // cachedValues.
      if (Logger2.isLightOverlayEnabled() && !this.c(pos).d()) {
         light = LightOverlay.combine(pos, light);
      }

      this.indices[index] = light;
      return light;
   }

   @Override
   public net.minecraft.A.s b(net.minecraft.k.l pos) {
      return this.delegate.b(pos);
   }

   public boolean setBlock(net.minecraft.k.l pos, net.minecraft.ar.L side, boolean defaultValue) {
      return FieldAccess.callBoolean(this.delegate, FieldAccess.sideSolidCheck, pos, side, Boolean.valueOf(defaultValue));
   }

   @Override
   public net.minecraft.N.e a(net.minecraft.k.l pos) {
      return this.delegate.a(pos, net.minecraft.o.a.CHECK);
   }

   // Index into a 20x20x20 cube around the origin: x first, then z, then y.
   private int getCacheIndex(net.minecraft.k.l pos) {
      // For a position 1 past originX, 2 past originZ and 3 past originY, the index is 1*400 +
      // 2*20 + 3 = 443.
      return (pos.b_3() - this.originX) * 400 + (pos.c_3() - this.originZ) * 20 + (pos.a_3() - this.originY);
   }

   @Override
   public I a() {
      return this.delegate.a();
   }

   @Override
   public boolean d(net.minecraft.k.l pos) {
      return this.delegate.d(pos);
   }

   public BlockStateCache(net.minecraft.ah.n delegate, net.minecraft.k.l center, int radius) {
      this.delegate = delegate;
      this.originX = center.b_3() - radius;
      this.originY = center.a_3() - radius;
      this.originZ = center.c_3() - radius;
   }

   public void clearCache() {
      int state = FieldHandle.getState();
      if (state == 0 && this.indices == null) {
         this.indices = (int[])intArrayPool.acquire(CACHE_SIZE);
      }

      Arrays.fill(this.indices, -1);
      if (state == 0 && this.cachedValues == null) {
         this.cachedValues = (net.minecraft.Z.f[])blockArrayPool.acquire(CACHE_SIZE);
      }

      Arrays.fill(this.cachedValues, null);
   }

   public net.minecraft.N.e getWithMode(net.minecraft.k.l pos, net.minecraft.o.a mode) {
      return this.delegate.a(pos, mode);
   }

   @Override
   public int a(net.minecraft.k.l pos, net.minecraft.ar.L side) {
      return this.delegate.a(pos, side);
   }

   public boolean isEmpty() {
      return this.delegate.a_3();
   }

   /**
    * Afterwards, lookups with a nonzero state fall back to the delegate because the arrays are
    * null, until clearCache acquires new ones.
    */
   public void release() {
      intArrayPool.recycle(this.indices);
      this.indices = null;
      blockArrayPool.recycle(this.cachedValues);
      this.cachedValues = null;
   }

   @Override
   public net.minecraft.Z.f c(net.minecraft.k.l pos) {
      int state = FieldHandle.verifyState();
      if (state != 0 && this.cachedValues == null) {
         return this.delegate.c(pos);
      }

      int index = this.getCacheIndex(pos);
      if ((state == 0 || index >= 0) && index < this.cachedValues.length) {
         net.minecraft.Z.f cached = this.cachedValues[index];
         if (state == 0 || cached != null) {
            return cached;
         }

         cached = this.delegate.c(pos);
         this.cachedValues[index] = cached;
         return cached;
      }

      return this.delegate.c(pos);
   }
}
