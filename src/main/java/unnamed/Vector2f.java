/*
 * Two-component float vector that adds dot product, length, normalization and the angle between
 * vectors to the x and y fields inherited from Vector2Base2. Each constructor only passes its
 * argument to the superclass.
 */
package unnamed;

import java.io.Serializable;

public class Vector2f extends Vector2Base2 implements Serializable
{
	static final long serialVersionUID = -2168194326883512320L;

	public Vector2f(final float[] data)
	{
		super(data);
	}

	public final float dot(final Vector2f other)
	{
		return this.x * other.x + this.y * other.y;
	}

	public Vector2f(final Vec2 vec2)
	{
		super(vec2);
	}

	public Vector2f(final float x, final float y)
	{
		super(x, y);
	}

	public final float lengthSquared()
	{
		return this.x * this.x + this.y * this.y;
	}

	public Vector2f(final Vector2Base2 vector2Base2)
	{
		super(vector2Base2);
	}

	public final void setNormalized(final Vector2f source)
	{
		// A zero-length source gives an infinite inverse length, so x and y become NaN.
		final float inverseLength = (float) (1.0 / Math.sqrt(source.x * source.x + source.y * source.y));
		this.x = source.x * inverseLength;
		this.y = source.y * inverseLength;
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

	public final float angleTo(final Vector2f other)
	{
		// The result is in radians from 0 to pi; for (1,0) and (0,1) the cosine is 0, giving about
		// 1.5708.
		double cosine = this.dot(other) / (this.length() * other.length());
		// clamp into the domain of acos
		if (cosine < -1.0 ? true : (cosine == -1.0))
		{
			cosine = -1.0;
		}
		if (cosine > 1.0 ? true : (cosine == 1.0))
		{
			cosine = 1.0;
		}
		return (float) Math.acos(cosine);
	}

	public final void normalize()
	{
		// Scales in place, so (3,4), which has length 5, becomes (0.6, 0.8).
		final float inverseLength = (float) (1.0 / Math.sqrt(this.x * this.x + this.y * this.y));
		this.x *= inverseLength;
		this.y *= inverseLength;
	}

	public Vector2f(final Vector2Base vector2Base)
	{
		super(vector2Base);
	}
}
