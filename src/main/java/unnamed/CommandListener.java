package unnamed;

/**
 * Receives soft-key commands, button presses and list selections.
 */
public interface CommandListener
{
	void onCommand(CommandEvent evt);
}
