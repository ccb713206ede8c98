/*
 * Holds a position and a state value in final fields set by the constructor, which takes the state
 * first, and reads them through two getters.
 */
package unnamed;

public class PositionedState
  extends AbstractOption
{
  private final net.minecraft.k.l position;
  private final net.minecraft.ah.R state2;
  
  public net.minecraft.k.l getPosition()
  {
    return position;
  }
  
  public net.minecraft.ah.R getState2()
  {
    return state2;
  }
  
  public PositionedState(net.minecraft.ah.R state2, net.minecraft.k.l position2)
  {
    this.state2 = state2;
    this.position = position2;
  }
}
