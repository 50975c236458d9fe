package unnamed;

/**
 * Plain text item.
 */
public class CaptionLabel extends ListItem
{
	public CaptionLabel(String text)
	{
		super(text);
	}
}
