package unnamed;

/**
 * A generic holder for dimensions.
 * 
 * It holds:
 * - if it's enabled
 * - width and height
 * - if it's fixed
 */

public class Dimensions implements Holder {
	/**
	 * If it's enabled
	 */
	private boolean enabled;
	
	/**
	 * Width
	 */
	private double width;
	
	/**
	 * Height
	 */
	private double height;
	
	/**
	 * If it's fixed
	 */
	private boolean fixed;
	
		
	/**
	 * Simple constructor
	 */
	public Dimensions()
	{
	}
	
	/**
	 * Set if it's enabled
	 * 
	 * @param enabled to be set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	/**
	 * Set the width
	 * 
	 * @param width to be set
	 */
	public void setWidth(double width) {
		// Setters store any value as given; negative or NaN sizes are not rejected.
		this.width = width;
	}

	/**
	 * Complete constructor
	 * 
	 * @param fixed status
	 * @param height to be set
	 * @param width to be set
	 */
	public Dimensions(boolean fixed, double height, double width) {
		super();
		// Enabled is not set here, so it stays false until setEnabled(true) is called.
		this.fixed = fixed;
		this.height = height;
		this.width = width;
	}

	/**
	 * Getter of enabled
	 * @return boolean if it's enabled
	 */
	public boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * Set the height
	 * 
	 * @param height to be set
	 */
	public void setHeight(double height) {
		this.height = height;
	}

	/**
	 * Getter of fixed
	 * 
	 * @return boolean if it's fixed
	 */
	public boolean isFixed() {
		return this.fixed;
	}

	/**
	 * Getter of height
	 * 
	 * @return double height
	 */
	public double getHeight() {
		return this.height;
	}

	/**
	 * Getter of width
	 * 
	 * @return double width
	 */
	public double getWidth() {
		return width;
	}

	/**
	 * Constructor when height and width are the same
	 * 
	 * @param fixed to be set
	 * @param width to be set for both height and width
	 */
	public Dimensions(boolean fixed, double width) {
		super();
		this.fixed = fixed;
		this.width = width;
		// Height copies width, so Dimensions(true, 5) gives a fixed 5 by 5 square, still disabled.
		this.height = width;
	}
}
