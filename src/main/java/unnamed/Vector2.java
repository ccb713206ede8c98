/*
 * Holds a mutable float pair; x is private behind its accessors, while y is also a public field.
 */
package unnamed;

public class Vector2 extends AbstractOption {
	private float x;
	public float y;

	public Vector2(float x, float y) {
		super();
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

}
