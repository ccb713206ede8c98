/*
 * Holds an active flag that starts false and can only be turned on through activate.
 */
package unnamed;

public abstract class FlagHolder implements Dimensional {
  public boolean getActive() {
    return this.active;
  }

  private boolean active;

  protected FlagHolder() {}

  public void activate() {
    this.active = true;
  }
}
