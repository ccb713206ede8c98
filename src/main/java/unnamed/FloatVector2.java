package unnamed;

import java.io.Serializable;

public class FloatVector2 extends Vector2Base2 implements Serializable
{
   static final long serialVersionUID = 7998248474800032487L;

   public FloatVector2()
   {
      super();
   }

   /**
    * Creates a new float vector 2 from the two provided components.
    */
   public FloatVector2(float x, float y)
   {
      super(x, y);
   }

   /**
    * Creates a new float vector 2 from the provided {@link Vector2Base2}.
    * 
    * @param v
    *           the vector to copy
    */
   public FloatVector2(Vector2Base2 v)
   {
      super(v);
   }

   /**
    * Creates a new float vector 2 from the provided {@link FloatVector2}.
    * 
    * @param vector
    *           the vector to copy
    */
   public FloatVector2(FloatVector2 vector)
   {
      super(vector);
   }

   /**
    * Creates a new float vector 2 from the provided {@code array}.
    */
   public FloatVector2(float[] array)
   {
      super(array);
   }
}
