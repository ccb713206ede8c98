/*
 * Abstract base for options that keeps a per-instance on/off flag, set by setEnabled and read by
 * isEnabled, plus one static int that all subclasses share through setState and getState.
 */
package unnamed;

public abstract class AbstractOption implements Dimensional, Toggleable
{
	/**
	 * Per-instance flag; each object holds its own value while state is shared.
	 */
	private boolean active;
	private static int state;

	static
	{
		if (getCheckCode() == 0)
		{
			setState(102);
		}
	}

	public static void setState(final int state)
	{
		AbstractOption.state = state;
	}

	public static int getState()
	{
		return AbstractOption.state;
	}

	@Override
	public void setEnabled(final boolean active)
	{
		this.active = active;
	}

	public static int getCheckCode()
	{
		return (getState() == 0) ? 118 : 0;
	}

	protected AbstractOption()
	{
	}

	@Override
	public boolean isEnabled()
	{
		return this.active;
	}
}
