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

   /**
    * True if any element contains the point; an empty array always gives false.
    */
   public boolean handleClick(int x, int y)
   {
      for (IndexedIdList r : this.elements)
      {
         if (r.contains(x, y))
         {
            return true;
         }
      }

      return false;
   }

   /**
    * Keys in the same order as the elements.
    */
   public int[] getValues()
   {
      int[] ints = new int[this.elements.length];

      for (int i = 0; i < ints.length; ++i)
      {
         ints[i] = this.elements[i].getKey();
      }

      return ints;
   }

   public int getId()
   {
      return this.id;
   }
}
