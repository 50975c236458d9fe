package unnamed;

/**
 * A selected list index.
 */
public class ListSelection
{
	int index;

	public int getIndex()
	{
		return index;
	}
}
