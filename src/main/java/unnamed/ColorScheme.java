package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A border: none, a line, a rounded outline or a two-line frame in four colours. Only built
 * through the static factories.
 */
public class ColorScheme
{
	int thickness;
	int arcWidth, arcHeight;
	int[] colors;

	private static ColorScheme make(int thickness, int arcWidth, int arcHeight, int[] colors)
	{
		ColorScheme border = new ColorScheme();
		border.thickness = thickness;
		border.arcWidth = arcWidth;
		border.arcHeight = arcHeight;
		border.colors = colors;
		return border;
	}

	/** No border at all. */
	public static ColorScheme empty()
	{
		return make(0, 0, 0, null);
	}

	/** Rounded grey outline with the given corner arcs. */
	public static ColorScheme rounded(int arcWidth, int arcHeight)
	{
		return roundedWithColor(arcWidth, arcHeight, 0x888888);
	}

	public static ColorScheme roundedWithColor(int arcWidth, int arcHeight, int color)
	{
		return make(2, arcWidth, arcHeight, new int[] {color});
	}

	public static ColorScheme lineBorder(int thickness, int color)
	{
		return make(thickness, 0, 0, new int[] {color});
	}

	/** Two-line frame: outer top/left, inner top/left, inner bottom/right, outer bottom/right. */
	public static ColorScheme create(int outerLight, int innerLight, int innerDark, int outerDark)
	{
		return make(2, 0, 0, new int[] {outerLight, innerLight, innerDark, outerDark});
	}

	void paint(Graphics g, int x, int y, int w, int h)
	{
		if(colors == null)
			return;
		if(arcWidth > 0)
		{
			g.setColor(colors[0]);
			g.drawRoundRect(x, y, w - 1, h - 1, arcWidth, arcHeight);
		}
		else if(colors.length == 1)
		{
			g.setColor(colors[0]);
			for(int i = 0; i < thickness; i++)
				g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
		}
		else
			for(int i = 0; i < 2; i++)
			{
				int right = x + w - 1 - i, bottom = y + h - 1 - i;
				g.setColor(colors[i]);
				g.drawLine(x + i, y + i, right, y + i);
				g.drawLine(x + i, y + i, x + i, bottom);
				g.setColor(colors[3 - i]);
				g.drawLine(x + i, bottom, right, bottom);
				g.drawLine(right, y + i, right, bottom);
			}
	}
}
