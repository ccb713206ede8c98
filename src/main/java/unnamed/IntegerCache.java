/*
 * Boxes ints, handing out one shared Integer for each value from 0 to 4095 and a fresh Integer for
 * larger values.
 */
package unnamed;

public class IntegerCache {
   private static final int CACHE_SIZE = 4096;
   /**
    * Filled once during class initialization, before any boxInt call can run.
    */
   private static final Integer[] cache = createCache(CACHE_SIZE);

   public static Integer boxInt(int i) {
      int state = FieldHandle.verifyState();

      try {
         if (state != 0) {
            if (i < 0) {
               return new Integer(i);
            }
         }

         // Non-negative values below 4096 index the array directly, so boxInt(7) returns the same
         // object on every call.
         if (i < CACHE_SIZE) {
            return cache[i];
         }

         return new Integer(i);
      } catch (StateException e) {
         throw passThrough(e);
      }
   }

   /**
    * Returns its argument unchanged so callers can write throw passThrough(e).
    */
   private static StateException passThrough(StateException e) {
      return e;
   }

   private static Integer[] createCache(int size) {
      Integer[] cache = new Integer[size];

      try {
         for(int i = 0; i < size; ++i) {
            cache[i] = new Integer(i);
         }

         return cache;
      } catch (StateException e) {
         throw passThrough(e);
      }
   }
}
