package unnamed;

/**
 * Same as FontFactory.create, under the name HomeScreen uses.
 */
public class LayoutData
{
	public static Font of(int face, int style, int size)
	{
		return FontFactory.create(face, style, size);
	}
}
