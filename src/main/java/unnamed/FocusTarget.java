package unnamed;

/**
 * Parameter type of HomeScreen's focus callbacks.
 */
public class FocusTarget
{
}
