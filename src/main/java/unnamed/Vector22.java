/*
 * Float 2D vector that adds distance measures to the base class's x and y, with every constructor
 * delegating to super.
 */
package unnamed;

import java.io.Serializable;

public class Vector22 extends Vector2Base2 implements Serializable
{
  static final long serialVersionUID = -4801347926528714435L;
  
  /**
   * Example: (0,0) to (3,-4) gives 3+4 = 7.
   */
  public final float manhattanDistance(Vector22 other)
  {
    return Math.abs(x - other.x) + Math.abs(y - other.y);
  }
  
  public Vector22(float x, float y)
  {
    super(x, y);
  }
  
  public Vector22(Vector22 other)
  {
    super(other);
  }
  
  /**
   * For (0,0) to (3,-4) the larger axis gap gives 4.
   */
  public final float chebyshevDistance(Vector22 other)
  {
    return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
  }
  
  public Vector22(Vector2Base base)
  {
    super(base);
  }
  
  public Vector22(float[] f)
  {
    super(f);
  }
  
  public Vector22(Vector2D vector)
  {
    super(vector);
  }
  
  /**
   * For (0,0) to (3,-4): sqrt(9+16) = 5, narrowed from double to float.
   */
  public final float distance(Vector22 other)
  {
    float dx = x - other.x;
    float dy = y - other.y;
    return (float)Math.sqrt(dx * dx + dy * dy);
  }
  
  /**
   * Gives 25 for the same pair, which skips the square root when only comparing distances.
   */
  public final float squaredDistance(Vector22 other)
  {
    float dx = x - other.x;
    float dy = y - other.y;
    return dx * dx + dy * dy;
  }
  
  public Vector22() {}
  
  public Vector22(Vector2Base2 other)
  {
    super(other);
  }
}
