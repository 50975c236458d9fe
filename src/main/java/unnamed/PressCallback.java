package unnamed;

/**
 * Links a press handler back to its button.
 */
public class PressCallback
{
	final ButtonItem item;

	public PressCallback(ButtonItem item)
	{
		this.item = item;
	}
}
