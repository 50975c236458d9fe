package unnamed;

/**
 * Plain text item.
 */
public class TextItem extends ListItem
{
	public TextItem(String text)
	{
		super(text);
	}
}
