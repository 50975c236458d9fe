package unnamed;

/**
 * Transparent filler, usually given a fixed height.
 */
public class Spacer extends ListItem
{
	public Spacer(String text)
	{
		super(text);
		style.setBgTransparency(0);
	}
}
