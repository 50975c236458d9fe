package unnamed;

/**
 * Multi-line read-only text: always wraps at its width. setRows gives it a height of that many
 * lines (0 = as many as the text needs).
 */
public class Label extends ListItem
{
	private int rows;

	public Label()
	{
	}

	public Label(String text)
	{
		super(text);
	}

	/** Labels are never edited. */
	public void setEditable(boolean editable)
	{
	}

	/** Label text always wraps. */
	public void setWrap(boolean wrap)
	{
	}

	public void setTickerEnabled(boolean enabled)
	{
		setWrap(!enabled);
	}

	public void setRows(int rows)
	{
		this.rows = rows;
		repaint();
	}

	/** 1 puts the text left of the icon; anything else right of it. */
	public void setTextPosition(int position)
	{
		textPosition = position;
		repaint();
	}

	public void add(String more)
	{
		setText(text + more);
	}

	int contentHeight(int contentWidth)
	{
		return rows > 0 ? rows * style.lcdFont().getHeight() : super.contentHeight(contentWidth);
	}
}
