/*
 * Pairs an id with a fixed array of IndexedIdList entries, answering whether a point hits any
 * entry and collecting each entry's key in array order.
 */
package unnamed;

public class ElementGroup
{
   private final IndexedIdList[] elements;
   private final int id;

   public ElementGroup(int id, IndexedIdList[] elements)
   {
      this.id = id;
      this.elements = elements;
   }

   public boolean handleClick(int x, int y)
   {
      // Returns true at the first entry containing the point; an empty array yields false.
      for (IndexedIdList element : this.elements)
      {
         if (element.contains(x, y))
         {
            return true;
         }
      }

      return false;
   }

   public int[] getValues()
   {
      // Length and order match the elements array, so keys[i] belongs to elements[i].
      int[] keys = new int[this.elements.length];

      for (int i = 0; i < keys.length; ++i)
      {
         keys[i] = this.elements[i].getKey();
      }

      return keys;
   }

   public int getId()
   {
      return this.id;
   }
}
