/*
 * Three-component double vector that builds on Matrix4's x, y and z fields. It adds Euclidean,
 * squared, Manhattan and Chebyshev distances, plus setting the vector from a homogeneous
 * four-component vector. Each constructor only forwards its argument to the superclass.
 */
package unnamed;

import java.io.Serializable;

public class Vector3d3 extends Matrix4 implements Serializable
{
	static final long serialVersionUID = 5718062286069042927L;

	/**
	 * Leaves out the square root in distance, so it ranks points the same way at lower cost; from
	 * (0,0,0) to (1,2,2) it gives 9.
	 */
	public final double distanceSquared(final Vector3d3 other)
	{
		final double deltaX = this.x - other.x;
		final double deltaY = this.y - other.y;
		final double deltaZ = this.z - other.z;
		return deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;
	}

	public final void setFromHomogeneous(final Vector4 homogeneousVector)
	{
		// Dividing by w maps back to three dimensions, so (2,4,6,2) becomes (1,2,3); a w of 0
		// yields infinities or NaN.
		final double inverseW = 1.0 / homogeneousVector.w;
		this.x = homogeneousVector.x * inverseW;
		this.y = homogeneousVector.y * inverseW;
		this.z = homogeneousVector.z * inverseW;
	}

	/**
	 * Returns the largest single-axis difference, so from (0,0,0) to (1,2,2) it is 2.
	 */
	public final double chebyshevDistance(final Vector3d3 other)
	{
		final double deltaX = Math.abs(this.x - other.x);
		final double deltaY = Math.abs(this.y - other.y);
		final double deltaZ = Math.abs(this.z - other.z);
		return Math.max(Math.max(deltaX, deltaY), deltaZ);
	}

	public Vector3d3(final double[] data)
	{
		super(data);
	}

	public Vector3d3(final Vector3d3 vector)
	{
		super(vector);
	}

	public Vector3d3(final Vector3Like vector)
	{
		super(vector);
	}

	public Vector3d3(final Tuple3f tuple)
	{
		super(tuple);
	}

	/**
	 * Adds up the axis differences, so from (0,0,0) to (1,2,2) it gives 5.
	 */
	public final double manhattanDistance(final Vector3d3 other)
	{
		final double deltaX = Math.abs(this.x - other.x);
		final double deltaY = Math.abs(this.y - other.y);
		final double deltaZ = Math.abs(this.z - other.z);
		return deltaX + deltaY + deltaZ;
	}

	public Vector3d3()
	{
	}

	/**
	 * Uses the same differences as distanceSquared, then takes the square root, so from (0,0,0) to
	 * (1,2,2) it gives 3.
	 */
	public final double distance(final Vector3d3 other)
	{
		final double deltaX = this.x - other.x;
		final double deltaY = this.y - other.y;
		final double deltaZ = this.z - other.z;
		return Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
	}

	public Vector3d3(final Matrix4 matrix)
	{
		super(matrix);
	}

	public Vector3d3(final double x, final double y, final double z)
	{
		super(x, y, z);
	}
}
