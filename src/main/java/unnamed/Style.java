package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Look of one widget state: colours, background transparency (0 = no fill), font, margin,
 * padding, border (ColorScheme), two-colour background painter (Border), background image and
 * text alignment. Margin and padding arrays are indexed TOP, BOTTOM, LEFT, RIGHT.
 */
public class Style
{
	static final int TOP = 0, BOTTOM = 1, LEFT = 2, RIGHT = 3;

	int fgColor;
	int bgColor = 0xffffff;
	int transparency = 255;
	Font font;
	final int[] margin = new int[4];
	final int[] padding = {1, 1, 1, 1};
	ColorScheme border;
	Border painter;
	TextUtil image;
	int align;

	public Style()
	{
	}

	Style(int bgColor)
	{
		this.bgColor = bgColor;
	}

	private void changed()
	{
		Display.getInstance().repaint();
	}

	public void setBorder(ColorScheme border)
	{
		this.border = border;
		changed();
	}

	public void setBgPainter(Border painter)
	{
		this.painter = painter;
		changed();
	}

	public void setBgTransparency(int transparency)
	{
		this.transparency = transparency;
		changed();
	}

	public void setFgColor(int color)
	{
		fgColor = color;
		changed();
	}

	/** Also makes the background opaque: a colour given is a colour shown. */
	public void setBgColor(int color)
	{
		bgColor = color;
		transparency = 255;
		changed();
	}

	public void setFont(Font font)
	{
		this.font = font;
		changed();
	}

	public void setBgImage(TextUtil image)
	{
		this.image = image;
		changed();
	}

	/** Text alignment used when the widget sets none: 1 left, 3 right, 4 centre. */
	public void setAlign(int align)
	{
		this.align = align;
		changed();
	}

	public void setPadding(int top, int bottom, int left, int right)
	{
		padding[TOP] = top;
		padding[BOTTOM] = bottom;
		padding[LEFT] = left;
		padding[RIGHT] = right;
		changed();
	}

	public void setPadding(int padding)
	{
		setPadding(padding, padding, padding, padding);
	}

	public void setMargin(int margin)
	{
		this.margin[TOP] = this.margin[BOTTOM] = this.margin[LEFT] = this.margin[RIGHT] = margin;
		changed();
	}

	javax.microedition.lcdui.Font lcdFont()
	{
		return font != null ? font.font : javax.microedition.lcdui.Font.getDefaultFont();
	}

	/** Space between the widget's box and its content on one side. */
	int inset(int side)
	{
		return margin[side] + padding[side] + (border != null ? border.thickness : 0);
	}

	/** Paints background (painter, else colour unless transparent), image and border. */
	void paintBox(Graphics g, int x, int y, int w, int h)
	{
		if(w <= 0 || h <= 0)
			return;
		if(painter != null)
			painter.paint(g, x, y, w, h);
		else if(transparency != 0)
		{
			g.setColor(bgColor);
			if(border != null && border.arcWidth > 0)
				g.fillRoundRect(x, y, w, h, border.arcWidth, border.arcHeight);
			else
				g.fillRect(x, y, w, h);
		}
		if(image != null && image.image != null)
		{
			int iw = image.image.getWidth(), ih = image.image.getHeight();
			g.drawImage(image.image, iw < w ? x + (w - iw) / 2 : x, ih < h ? y + (h - ih) / 2 : y, Graphics.TOP | Graphics.LEFT);
		}
		if(border != null)
			border.paint(g, x, y, w, h);
	}
}
