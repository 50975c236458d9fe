package unnamed;

/**
 * Clickable banner or link: a button whose events carry the banner as source.
 */
public class Banner extends ButtonItem
{
	public Banner()
	{
	}

	public Banner(String text)
	{
		setText(text);
	}
}
