/*
 * Static helpers that loop over slot indices, fetch a stack for each one and test its h() result,
 * returning the first index that matches. Hotbar scans cover indices 0 to 8 through mc.a7.b2.c,
 * while findFirstTSlot covers 0 to 44 through mc.a7.cx.c(slot).b(). Each scan first reads the
 * shared flags array, and a null array ends the loop early. The not-found values differ between
 * methods: 1, 0, false or -1.
 */
package unnamed;

public class HotbarScanner implements Drawable {
   /**
    * Shared across all scans; set to a one-element array at class load if still null, and replaced
    * by findFirstTSlot.
    */
   private static net.minecraft.k.k[] flags;

   static {
      if (getFlags() == null) {
         setFlags(new net.minecraft.k.k[1]);
      }
   }

   public static int findFirstAESlot() {
      net.minecraft.k.k[] currentFlags = getFlags();
      int slot = 0;

      while (slot < 9) {
         net.minecraft.w.ao stack = mc.a7.b2.c(slot);
         if (currentFlags == null) {
            break;
         }

         if (stack.h() instanceof net.minecraft.w.aE) {
            return slot;
         }

         ++slot;
      }

      // The not-found result is 1, not -1, so callers cannot tell "none found" apart from a match
      // in slot 1.
      return 1;
   }

   public static int findFirstASSlot() {
      net.minecraft.k.k[] currentFlags = getFlags();
      int slot = 0;

      while (slot < 9) {
         net.minecraft.w.ao stack = mc.a7.b2.c(slot);
         if (currentFlags == null) {
            break;
         }

         if (stack.h() instanceof net.minecraft.w.aS) {
            return slot;
         }

         ++slot;
      }

      // Same not-found value of 1 as findFirstAESlot.
      return 1;
   }

   public static int findFirstBlockSlot() {
      net.minecraft.k.k[] currentFlags = getFlags();
      int slot = 0;

      while (slot < 9) {
         mc.a7.b2.c(slot);
         if (currentFlags == null) {
            break;
         }

         // Compared by identity against net.minecraft.u.d.cm, unlike the instanceof checks used by
         // the other scans.
         if (mc.a7.b2.c(slot).h() == net.minecraft.u.d.cm) {
            return slot;
         }

         ++slot;
      }

      // Here the not-found value is 0, the same as a match in the first slot.
      return 0;
   }

   public static boolean hasAESlot() {
      net.minecraft.k.k[] currentFlags = getFlags();
      int slot = 0;

      while (slot < 9) {
         mc.a7.b2.c(slot);
         if (currentFlags == null) {
            // With flags null, this side call runs before breaking, and the method then returns
            // false.
            net.minecraft.k.k.b(new int[5]);
            break;
         }

         if (mc.a7.b2.c(slot).h() instanceof net.minecraft.w.aE) {
            return true;
         }

         ++slot;
      }

      return false;
   }

   public static int findFirstTSlot() {
      net.minecraft.k.k[] currentFlags = getFlags();
      int slot = 0;

      // Scans every slot of the player's inventory container
      while (slot < 45) {
         net.minecraft.w.ao stack = mc.a7.cx.c(slot).b();
         if (currentFlags == null) {
            break;
         }

         if (stack.h() == net.minecraft.u.d.T) {
            return slot;
         }

         ++slot;
      }

      // After an unsuccessful scan, a non-null k.d() swaps flags for a new two-element array,
      // which later scans then read.
      if (net.minecraft.k.k.d() != null) {
         setFlags(new net.minecraft.k.k[2]);
      }

      return -1;
   }

   public static net.minecraft.k.k[] getFlags() {
      return flags;
   }

   public static void setFlags(net.minecraft.k.k[] flags) {
      HotbarScanner.flags = flags;
   }
}
