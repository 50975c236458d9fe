package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Background painter: a gradient from the first colour to the second, top to bottom, or left to
 * right when horizontal is true.
 */
public class Border
{
	private final int from, to;
	private final boolean horizontal;

	public Border(int from, int to, boolean horizontal)
	{
		this.from = from;
		this.to = to;
		this.horizontal = horizontal;
	}

	void paint(Graphics g, int x, int y, int w, int h)
	{
		int steps = horizontal ? w : h;
		for(int i = 0; i < steps; i++)
		{
			int color = 0;
			for(int shift = 0; shift <= 16; shift += 8)
			{
				int a = (from >> shift) & 0xff, b = (to >> shift) & 0xff;
				color |= (a + (b - a) * i / Math.max(1, steps - 1)) << shift;
			}
			g.setColor(color);
			if(horizontal)
				g.drawLine(x + i, y, x + i, y + h - 1);
			else
				g.drawLine(x, y + i, x + w - 1, y + i);
		}
	}
}
