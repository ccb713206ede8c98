/*
 * Pairs a target D with a boolean flag; isEffective returns the flag as stored, except that it is
 * inverted when PlayerPosition.computeInitCode() returns 0.
 */
package unnamed;

import net.minecraft.U.D;

public class FlaggedEntry extends AbstractOption {
	private final D target;
	private final boolean enabled;

	public FlaggedEntry(D target, boolean enabled) {
		this.target = target;
		this.enabled = enabled;
	}

	public D getTarget() {
		return target;
	}

	public boolean isEnabled3() {
		return enabled;
	}

	private static StateException unwrap(StateException ex) {
		return ex;
	}

	public boolean isEffective() {
		int state = PlayerPosition.computeInitCode();
		try {
			boolean value = enabled;
			if (state == 0) {
				value = !value;
			}
			return value;
		} catch (StateException ex) {
			throw unwrap(ex);
		}
	}

}
