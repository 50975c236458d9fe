package unnamed;

/**
 * Same background painter as Border, under the name PlayerProfileScreen uses.
 */
public class Theme extends Border
{
	public Theme(int from, int to, boolean horizontal)
	{
		super(from, to, horizontal);
	}
}
