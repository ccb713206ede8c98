/*
 * Option that pairs a fixed net.minecraft.U.H reference with a name; the reference is final, while
 * setName can change the name.
 */
package unnamed;

public class NamedModel extends AbstractOption
{
	private final net.minecraft.U.H model;
	private String name;

	public NamedModel(final net.minecraft.U.H model, final String name)
	{
		this.model = model;
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public net.minecraft.U.H getModel()
	{
		return this.model;
	}
}
