package unnamed;

/**
 * Peer and handler factory used by ButtonItem.
 */
public class Toolkit
{
	private static final Toolkit instance = new Toolkit();

	public static Toolkit getInstance()
	{
		return instance;
	}

	public Toolkit getPeers()
	{
		return this;
	}

	/** Styles carry the whole look, so there is nothing to apply. */
	public void applyAppearance(Appearance appearance, ButtonItem item)
	{
	}

	public ItemPeer createPeer(ButtonItem item)
	{
		return new ItemPeer();
	}

	/** A new handler (a style) for the named item's state, e.g. "press". */
	public PressHandler createHandler(String name, String state)
	{
		return new PressHandler();
	}
}
