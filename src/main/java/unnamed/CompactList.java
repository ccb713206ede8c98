/*
 * Wraps an ArrayList and keeps a running count of its non-null entries, which set, add, insert,
 * removeAt and clear each update. That count lets compact() decide cheaply whether enough slots
 * are null to be worth reclaiming. Callers can null out slots through set and later call compact.
 * It then closes the gaps in order, but only once the list is past maxSize.
 */
package unnamed;

import java.util.ArrayList;

public class CompactList {
   private ArrayList items = null;
   private float loadFactor;
   private int nonNullCount;
   private int maxSize;

   public int getNonNullCount() {
      return this.nonNullCount;
   }

   public Object set(int index, Object value) {
      Object previous = this.items.set(index, value);
      // The count changes only when a slot flips between null and non-null. Swapping one non-null
      // value for another leaves it as it is.
      if (value != previous) {
         if (previous == null) {
            ++this.nonNullCount;
         }

         if (value == null) {
            --this.nonNullCount;
         }
      }

      return previous;
   }

   public boolean add(Object value) {
      if (value != null) {
         ++this.nonNullCount;
      }

      return this.items.add(value);
   }

   public int size() {
      return this.items.size();
   }

   public boolean isEmpty() {
      return this.items.isEmpty();
   }

   /**
    * maxSize is both the starting ArrayList capacity and the size the list must exceed before
    * compact does anything.
    */
   public CompactList(final int maxSize, final float loadFactor) {
      this.items = new ArrayList(maxSize);
      this.maxSize = maxSize;
      this.loadFactor = loadFactor;
   }

   public boolean contains(Object value) {
      return this.items.contains(value);
   }

   public void clear() {
      this.items.clear();
      this.nonNullCount = 0;
   }

   public Object removeAt(int index) {
      Object removed = this.items.remove(index);
      if (removed != null) {
         --this.nonNullCount;
      }

      return removed;
   }

   public Object get(int index) {
      return this.items.get(index);
   }

   public CompactList(final int maxSize) {
      this(maxSize, 0.75F);
   }

   public void insert(int index, Object value) {
      if (value != null) {
         ++this.nonNullCount;
      }

      this.items.add(index, value);
   }

   public void compact() {
      // Both values being zero means the list is empty, so compact just resets.
      if (this.nonNullCount <= 0 && this.items.size() <= 0) {
         this.clear();
         return;
      }

      if (this.items.size() > this.maxSize) {
         int count = this.nonNullCount;
         // only compact once the share of non-null entries has dropped to the load factor
         if ((float)count * 1.0F / (float)this.items.size() <= this.loadFactor) {
            // target is where the next non-null item goes, so items keep their relative order;
            // e.g. [a,null,b,null] becomes [a,b,b,null] with target 2.
            int target = 0;

            for(int i = 0; i < this.items.size(); ++i) {
               Object item = this.items.get(i);
               if (item != null) {
                  if (i != target) {
                     this.items.set(target, item);
                  }

                  ++target;
               }
            }

            // Everything at or after target is either null or a copy already moved forward.
            // Removing from the end avoids shifting, and it leaves nonNullCount correct.
            int last = this.items.size() - 1;

            while(last >= target) {
               this.items.remove(last);
               --last;
            }

         }
      }
   }

   public CompactList() {
      this(10, 0.75F);
   }
}
