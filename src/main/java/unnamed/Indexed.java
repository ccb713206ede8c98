package unnamed;

/**
 * Interface that exposes a mode and an index.
 */
public interface Indexed {
	
	/**
	 * No range or starting value is fixed here for either value.
	 */
	int getMode();

	void reset();
	
	int getIndex();	
	
}
