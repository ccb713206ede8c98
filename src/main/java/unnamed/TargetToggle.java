/*
 * Option that holds a replaceable v target and a boolean fixed at construction; isEnabled2 and
 * isDisabled read that fixed flag, which is separate from the inherited setEnabled and isEnabled
 * state.
 */
package unnamed;

import net.minecraft.C.S;

public class TargetToggle extends AbstractOption
{
	private net.minecraft.C.v target;
	private final boolean enabled;

	public void setTarget(final net.minecraft.C.v<? extends S> target)
	{
		this.target = target;
	}

	public net.minecraft.C.v getTarget()
	{
		return this.target;
	}

	public boolean isDisabled()
	{
		return !this.enabled;
	}

	public TargetToggle(final net.minecraft.C.v target, final boolean enabled)
	{
		this.target = target;
		this.enabled = enabled;
	}

	public boolean isEnabled2()
	{
		return this.enabled;
	}
}
