/*
 * Mutable holder of three public int fields, with depth left at zero by the constructor.
 */
package unnamed;

public class Position3 {
   public int width = 0;
   public int height = 0;
   public int depth = 0;

   public Position3(int x, int y) {
      this.height = x;
      this.width = y;
   }
}
