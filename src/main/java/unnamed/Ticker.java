package unnamed;

/**
 * Sets a screen's title bar: new Ticker(screen, title).start().
 */
public class Ticker
{
	private final Screen screen;
	private final String title;

	public Ticker(Screen screen, String title)
	{
		this.screen = screen;
		this.title = title;
	}

	public void start()
	{
		screen.setTitle(title);
	}
}
