/*
 * Builds a lookup table that maps the six facing constants of net.minecraft.ar.L to the codes 1
 * through 6, indexed by ordinal, so code can branch on a facing by its table value.
 */
package unnamed;

class FacingSwitchMap {
   /**
    * The table is sized to the enum's value count at load time, and any slot not assigned below
    * stays 0.
    */
   static final int[] map = new int[net.minecraft.ar.L.values().length];

   static {
      // Each assignment has its own guard, so a constant missing at runtime (NoSuchFieldError)
      // leaves only its own slot at 0 and the rest still fill.
      try {
         map[net.minecraft.ar.L.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[net.minecraft.ar.L.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[net.minecraft.ar.L.NORTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[net.minecraft.ar.L.SOUTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[net.minecraft.ar.L.WEST.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         map[net.minecraft.ar.L.EAST.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
