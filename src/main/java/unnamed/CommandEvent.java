package unnamed;

/**
 * Event sent to CommandListeners. The source is the Command for a soft key, the item for a
 * button or banner, and the list for a list selection.
 */
public class CommandEvent
{
	private final Object source;
	/** Set once a listener has heard the event. */
	boolean consumed;

	public CommandEvent(Object source)
	{
		this.source = source;
	}

	public Object getSource()
	{
		return source;
	}

	public boolean isConsumed()
	{
		return consumed;
	}
}
