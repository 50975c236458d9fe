package unnamed;

/**
 * The toolkit's font: wraps a javax.microedition.lcdui.Font. Made by FontFactory.
 */
public class Font
{
	final javax.microedition.lcdui.Font font;

	Font(javax.microedition.lcdui.Font font)
	{
		this.font = font;
	}
}
