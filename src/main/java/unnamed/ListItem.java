package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Text and icon item. The text wraps at the item's width (at most setMaxLines lines, 0 = all);
 * the icon sits left of it (right with text position 1). Alignment: 1 left, 3 right, 4 centre
 * (0 = the style's alignment). Not focusable unless set so. Its normal style paints no background
 * until given a colour, a painter or an opaque transparency, so text on a painted panel shows it.
 */
public class ListItem extends Widget
{
	private static final int GAP = 2;

	String text = "";
	TextUtil icon;
	int alignment;
	int maxLines;
	int textPosition = 3;
	private Command command;
	private String name;

	public ListItem()
	{
		this("");
	}

	public ListItem(String text)
	{
		style.transparency = 0;
		setText(text);
	}

	public void setText(String text)
	{
		this.text = text == null ? "" : text;
		repaint();
	}

	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
		repaint();
	}

	public void setIcon(TextUtil icon)
	{
		this.icon = icon;
		repaint();
	}

	public void setMaxLines(int maxLines)
	{
		this.maxLines = maxLines;
		repaint();
	}

	/** The item's name (not its text). */
	public void setLabel(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/** Events fired by this item then carry the command as source. */
	public void setCommand(Command command)
	{
		this.command = command;
	}

	public PressHandler getHandler()
	{
		return style;
	}

	public TextUtil createDefaultImage()
	{
		return icon;
	}

	/** Nothing is ever pending: events are sent at once. */
	public void cancelPending()
	{
	}

	public void setHighlighted(boolean highlighted)
	{
		repaint();
	}

	public void handleTraverse()
	{
		repaint();
	}

	public void setDirty(boolean dirty)
	{
		repaint();
	}

	void onRelease()
	{
		repaint();
	}

	void onReset()
	{
		repaint();
	}

	void updateDisplay()
	{
		repaint();
	}

	void fireSelect()
	{
		commandListeners.dispatch(new CommandEvent(command != null ? (Object)command : this));
	}

	/** A subclass's getHandler returning another handler means pressed. */
	Style currentStyle()
	{
		return getHandler() != style ? pressedStyle : super.currentStyle();
	}

	private int iconWidth()
	{
		return icon != null && icon.image != null ? icon.image.getWidth() : 0;
	}

	private int iconHeight()
	{
		return icon != null && icon.image != null ? icon.image.getHeight() : 0;
	}

	private int gap(int iconWidth)
	{
		return iconWidth > 0 && text.length() > 0 ? GAP : 0;
	}

	int contentWidth()
	{
		javax.microedition.lcdui.Font font = style.lcdFont();
		int result = 0;
		Vector lines = wrap(text, font, 0, 0);
		for(int i = 0; i < lines.size(); i++)
			result = Math.max(result, font.stringWidth((String)lines.elementAt(i)));
		int iconWidth = iconWidth();
		return iconWidth + gap(iconWidth) + result;
	}

	int contentHeight(int contentWidth)
	{
		javax.microedition.lcdui.Font font = style.lcdFont();
		int iconWidth = iconWidth();
		int lines = text.length() == 0 ? (iconWidth > 0 ? 0 : 1) : wrap(text, font, contentWidth - iconWidth - gap(iconWidth), maxLines).size();
		return Math.max(iconHeight(), lines * font.getHeight());
	}

	void paintContent(Graphics g, Style st, int x, int y, int width, int height)
	{
		javax.microedition.lcdui.Font font = st.lcdFont();
		int iconWidth = iconWidth(), iconHeight = iconHeight(), gap = gap(iconWidth);
		Vector lines = text.length() == 0 ? new Vector() : wrap(text, font, width - iconWidth - gap, maxLines);
		int textWidth = 0;
		for(int i = 0; i < lines.size(); i++)
			textWidth = Math.max(textWidth, font.stringWidth((String)lines.elementAt(i)));
		int blockWidth = iconWidth + gap + textWidth, blockHeight = Math.max(iconHeight, lines.size() * font.getHeight());
		int align = alignment != 0 ? alignment : st.align;
		int left = x;
		if(align == 4)
			left = x + Math.max(0, (width - blockWidth) / 2);
		else if(align == 3)
			left = x + Math.max(0, width - blockWidth);
		int top = y + Math.max(0, (height - blockHeight) / 2);
		int textLeft = textPosition == 1 ? left : left + iconWidth + gap;
		if(iconWidth > 0)
			g.drawImage(icon.image, textPosition == 1 ? left + textWidth + gap : left, top + (blockHeight - iconHeight) / 2, Graphics.TOP | Graphics.LEFT);
		g.setFont(font);
		g.setColor(st.fgColor);
		top += (blockHeight - lines.size() * font.getHeight()) / 2;
		for(int i = 0; i < lines.size(); i++)
		{
			String line = (String)lines.elementAt(i);
			int lineLeft = textLeft;
			if(align == 4)
				lineLeft += (textWidth - font.stringWidth(line)) / 2;
			else if(align == 3)
				lineLeft += textWidth - font.stringWidth(line);
			g.drawString(line, lineLeft, top + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * Splits text at newlines and wraps each paragraph at width pixels (no wrapping when width
	 * is 0 or less), keeping at most maxLines lines (0 = all).
	 */
	static Vector wrap(String text, javax.microedition.lcdui.Font font, int width, int maxLines)
	{
		Vector lines = new Vector();
		int start = 0;
		while(start <= text.length())
		{
			int end = text.indexOf('\n', start);
			if(end < 0)
				end = text.length();
			String paragraph = text.substring(start, end).replace('\r', ' ').replace('\t', ' ');
			start = end + 1;
			int from = 0;
			while(true)
			{
				int lineWidth = 0, space = -1, i = from;
				for(; i < paragraph.length(); i++)
				{
					char c = paragraph.charAt(i);
					lineWidth += font.charWidth(c);
					if(width > 0 && lineWidth > width && i > from)
						break;
					if(c == ' ')
						space = i;
				}
				if(i >= paragraph.length())
				{
					lines.addElement(paragraph.substring(from));
					break;
				}
				int cut = space > from ? space : i;
				lines.addElement(paragraph.substring(from, cut));
				for(from = cut; from < paragraph.length() && paragraph.charAt(from) == ' '; from++)
					;
				if(from >= paragraph.length())
					break;
			}
		}
		if(maxLines > 0)
			while(lines.size() > maxLines)
				lines.removeElementAt(lines.size() - 1);
		return lines;
	}
}
