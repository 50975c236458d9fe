package unnamed;

/**
 * Soft-key command. Screen.addCommand puts it on a soft key; pressing the key sends a
 * CommandEvent with the command as source to the screen's listeners.
 */
public class Command
{
	final String label;

	public Command(String label)
	{
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}

	/** Commands here carry no icon. */
	public TextUtil getIcon()
	{
		return null;
	}
}
