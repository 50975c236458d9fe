package unnamed;

/**
 * A style with an owner and a callback: the normal style of every widget is one (returned by
 * ListItem.getHandler), and ButtonItem makes another through Toolkit.createHandler for its
 * pressed state.
 */
public class PressHandler extends Style
{
	private ButtonItem owner;
	private PressCallback callback;

	public void setOwner(ButtonItem owner)
	{
		this.owner = owner;
	}

	public void removeOwner(ButtonItem owner)
	{
		if(this.owner == owner)
			this.owner = null;
	}

	public PressCallback getCallback()
	{
		return callback;
	}

	public void setCallback(PressCallback callback)
	{
		this.callback = callback;
	}

	/** The border. */
	public ColorScheme getColors()
	{
		return border;
	}
}
