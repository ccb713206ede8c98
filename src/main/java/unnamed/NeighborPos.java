/*
 * Extends l but keeps its own mutable x, y, z, which the overridden accessors return. For a depth
 * above zero, a(L) builds and caches one neighbor NeighborPos per direction, offset by facing.k(),
 * g() and p(). Each neighbor has one less depth, so the cache forms a tree that stops at depth
 * zero. Moving the position only sets dirty. The next a(L) call then shifts the cached neighbors
 * to the new offsets, and each of those updates its own neighbors lazily in turn. A neighbor
 * returned earlier is the same object, so it moves along with this one.
 */
package unnamed;

import net.minecraft.ar.L;
import net.minecraft.k.l;
import net.minecraft.k.t;

public class NeighborPos extends l {
   private int x;
   private int y;
   private int z;
   private NeighborPos[] neighbors;
   private final int depth;
   private boolean dirty;

   // moves the cached neighbors along after this position changed
   private void refreshNeighbors() {
      for(int i = 0; i < 6; ++i) {
         NeighborPos neighbor;
         if ((neighbor = this.neighbors[i]) != null) {
            L facing = L.values()[i];
            int nx = this.x + facing.k();
            int ny = this.y + facing.g();
            int nz = this.z + facing.p();
            neighbor.setPositionInt(nx, ny, nz);
         }
      }

      this.dirty = false;
   }

   public NeighborPos(final double x, final double y, final double z) {
      this(t.i(x), t.i(y), t.i(z));
   }

   @Override
   public int c_3() {
      return this.z;
   }

   public NeighborPos(final int x, final int y, final int z) {
      this(x, y, z, 0);
   }

   @Override
   public int b_3() {
      return this.x;
   }

   public NeighborPos(final int x, final int y, final int z, final int depth) {
      // The superclass gets zeros because every coordinate accessor is overridden to read this
      // class's own fields.
      super(0, 0, 0);
      this.x = x;
      this.y = y;
      this.z = z;
      this.depth = depth;
   }

   @Override
   public int a_3() {
      return this.y;
   }

   /**
    * Corners are taken per axis, e.g. (5,1,3) and (2,4,3) give min (2,1,3) and max (5,4,3), then
    * wrapped in a RangePair.
    */
   public static Iterable boxBetween(l first, l second) {
      l min = new l(Math.min(first.b_3(), second.b_3()), Math.min(first.a_3(), second.a_3()), Math.min(first.c_3(), second.c_3()));
      l max = new l(Math.max(first.b_3(), second.b_3()), Math.max(first.a_3(), second.a_3()), Math.max(first.c_3(), second.c_3()));
      return new RangePair(min, max);
   }

   public void setPosition(double x, double y, double z) {
      this.setPositionInt(t.i(x), t.i(y), t.i(z));
   }

   @Override
   public l a(L facing, int distance) {
      // Only a distance of 1 goes through the neighbor cache.
      return distance == 1 ? this.a(facing) : super.a(facing, distance).g();
   }

   @Override
   public l a(L facing) {
      // At depth zero or below nothing is cached, so a depth of 2 yields neighbors at depth 1
      // whose own neighbors build no cache.
      if (this.depth <= 0) {
         return super.a(facing, 1).g();
      } else {
         if (this.neighbors == null) {
            this.neighbors = new NeighborPos[L.values().length];
         }

         // The refresh must come first so a cached neighbor matches the current position before it
         // is returned.
         if (this.dirty) {
            this.refreshNeighbors();
         }

         int index = facing.i();
         NeighborPos neighbor;
         if ((neighbor = this.neighbors[index]) == null) {
            int nx = this.x + facing.k();
            int ny = this.y + facing.g();
            int nz = this.z + facing.p();
            this.neighbors[index] = neighbor = new NeighborPos(nx, ny, nz, this.depth - 1);
         }

         return neighbor;
      }
   }

   @Override
   public l g() {
      // The new l holds a snapshot of the ints, so later moves do not change it.
      return new l(this.x, this.y, this.z);
   }

   public void setPositionInt(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
      // Neighbor updates are put off until the next a(L), so several moves in a row cost no extra
      // work.
      this.dirty = true;
   }
}
