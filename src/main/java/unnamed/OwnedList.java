/*
 * Copy-on-write list of MethodEntry that starts out holding its owner as the first element.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

final class OwnedList extends CopyOnWriteArrayList<MethodEntry> {
	private static final long serialVersionUID = 666L;
	final MethodEntry owner;

	OwnedList(MethodEntry entry) {
		this.owner = entry;
		this.add(this.owner);
	}

}
