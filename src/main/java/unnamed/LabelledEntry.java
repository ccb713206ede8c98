package unnamed;

/**
 * An entry that has a priority and a text label associated with it.
 */
public class LabelledEntry extends Object implements Drawable 
{
	
	/**
	 * The priority level of the label.
	 */
	public int priority;
	
	/**
	 * The text label associated with a particular {@link LabelledEntry}.
	 */	
	public String label;

	/**
	 * A table is created only if none is set yet; setCheckTable may later replace it, including
	 * with null.
	 */
	static 
	{
		if(getCheckTable() == null)
			setCheckTable(new int[5]);
	}

	private static StateException unwrap(StateException ex) {
		return ex;
	}

	/**
	 * Creates a new LabelledEntry from the given inputs.
	 * @param priority The priority of this label.
	 * @param label The text of the label.
	 */
	public LabelledEntry(int priority, String label) 
	{
		int[] checkTable = getCheckTable();
		this.priority = priority;
		this.label = label;
		
		if(checkTable == null)
			net.minecraft.k.k.b(new int[1]);
	}

	/**
	 * Gets the priority level for this {@link LabelledEntry}.
	 * @return the priority. 
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Gets the text of this {@link LabelledEntry}.
	 * 
	 * @return The text of this label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Passes the label to the current player, if there is one and its aF_2() value is above zero.
	 */
	public void sendLabel() 
	{
		// Both guards apply only while a check table is set; with a null table the label is passed
		// on without them.
		int[] checkTable = getCheckTable();
		net.minecraft.client.q.c player = mc.a7;

		if (checkTable != null) {
			if (player == null)
				return;
		}
		
		player = mc.a7;
		
		if (checkTable != null) {
			if (!(player.aF_2() > 0f))
				return;
		}
		
		player = mc.a7;
		player.a_20(label);
	}

	/**
	 * Sets the check table to a new array of ints
	 * @param checkTable value to set
	 */
	public static void setCheckTable(int[] checkTable) {
		LabelledEntry.checkTable = checkTable;
	}
	
	/**
	 * Gets the check table.
	 * @return The check table
	 */
	public static int[] getCheckTable() {
		return checkTable;
	}

	/**
	 * Static, so one table is shared by every entry.
	 */
	private static int[] checkTable;

}
