package unnamed;

/**
 * Fonts by lcdui face, style and size, e.g. create(0, 1, 8) = system, bold, small.
 */
public class FontFactory
{
	public static Font create(int face, int style, int size)
	{
		return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
	}
}
