/*
 * Option that holds one mutable float value on top of the enable flag inherited from
 * AbstractOption.
 */
package unnamed;

public class FloatValue2 extends AbstractOption implements Dimensional
{
	private float value;

	public FloatValue2(final float value)
	{
		this.value = value;
	}

	public void setValue(final float value)
	{
		this.value = value;
	}

	public float getValue()
	{
		return this.value;
	}
}
