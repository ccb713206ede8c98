package unnamed;

public class NamedModel extends AbstractOption
{
	/**
	 * The model is fixed at construction, while the name can be changed later.
	 */
	private final net.minecraft.U.H model;
	private String name;

	public NamedModel(final net.minecraft.U.H mdl, final String name)
	{
		this.model = mdl;
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(final String s)
	{
		this.name = s;
	}

	public net.minecraft.U.H getModel()
	{
		return this.model;
	}
}
