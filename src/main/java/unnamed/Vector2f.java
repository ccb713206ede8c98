package unnamed;

import java.io.Serializable;

public class Vector2f extends Vector2Base2 implements Serializable
{
	static final long serialVersionUID = -2168194326883512320L;

	public Vector2f(final float[] data)
	{
		super(data);
	}

	public final float dot(final Vector2f vector2f)
	{
		return this.x * vector2f.x + this.y * vector2f.y;
	}

	public Vector2f(final Vec2 vec2)
	{
		super(vec2);
	}

	public Vector2f(final float n, final float n2)
	{
		super(n, n2);
	}

	public final float lengthSquared()
	{
		return this.x * this.x + this.y * this.y;
	}

	public Vector2f(final Vector2Base2 vector2Base2)
	{
		super(vector2Base2);
	}

	public final void setNormalized(final Vector2f vector2f)
	{
		// A zero vector gives 1/0 = Infinity, and then 0 * Infinity = NaN components.
		final float n = (float) (1.0 / Math.sqrt(vector2f.x * vector2f.x + vector2f.y * vector2f.y));
		this.x = vector2f.x * n;
		this.y = vector2f.y * n;
	}

	public Vector2f(final Vector2f vector2f)
	{
		super(vector2f);
	}

	public Vector2f()
	{
	}

	public final float length()
	{
		return (float) Math.sqrt(this.x * this.x + this.y * this.y);
	}

	public final float angleTo(final Vector2f vector2f)
	{
		// Float rounding can push the ratio just past ±1, which would make acos return NaN. A
		// zero-length vector still yields NaN. The result is in radians, from 0 to π.
		double n = this.dot(vector2f) / (this.length() * vector2f.length());
		// clamp into the domain of acos
		if (n < -1.0 ? true : (n == -1.0))
		{
			n = -1.0;
		}
		if (n > 1.0 ? true : (n == 1.0))
		{
			n = 1.0;
		}
		final double acos = Math.acos(n);
		return (float) acos;
	}

	public final void normalize()
	{
		final float n = (float) (1.0 / Math.sqrt(this.x * this.x + this.y * this.y));
		this.x *= n;
		this.y *= n;
	}

	public Vector2f(final Vector2Base vector2Base)
	{
		super(vector2Base);
	}
}
