package unnamed;

/**
 * Same as FontFactory.create.
 */
public class Gradient
{
	public static Font create(int face, int style, int size)
	{
		return FontFactory.create(face, style, size);
	}
}
