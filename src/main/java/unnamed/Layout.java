package unnamed;

/**
 * Places a panel's children: new Layout(1) puts them left to right at their preferred widths
 * (cut off at the right edge), all as high as the row; new Layout(2) puts them top to bottom,
 * each as wide as the panel (or its own fixed width) and as high as it prefers.
 */
public class Layout
{
	private final int axis;

	public Layout(int axis)
	{
		this.axis = axis;
	}

	Layout()
	{
		this(2);
	}

	private int childWidth(Widget child, int width)
	{
		if(axis == 1)
			return Math.max(0, Math.min(child.getPreferredWidth(), width));
		return child.fixedWidth >= 0 ? Math.min(child.fixedWidth, width) : width;
	}

	int preferredWidth(Panel panel)
	{
		int result = 0;
		for(int i = 0; i < panel.children.size(); i++)
		{
			int w = ((Widget)panel.children.elementAt(i)).getPreferredWidth();
			result = axis == 1 ? result + w : Math.max(result, w);
		}
		return result;
	}

	int preferredHeight(Panel panel, int width)
	{
		int result = 0;
		for(int i = 0; i < panel.children.size(); i++)
		{
			Widget child = (Widget)panel.children.elementAt(i);
			int w = childWidth(child, width);
			int h = child.getPreferredHeight(w);
			if(axis == 1)
			{
				result = Math.max(result, h);
				width -= w;
			}
			else
				result += h;
		}
		return result;
	}

	void place(Panel panel, int x, int y, int width, int height)
	{
		for(int i = 0; i < panel.children.size(); i++)
		{
			Widget child = (Widget)panel.children.elementAt(i);
			int w = childWidth(child, width);
			if(axis == 1)
			{
				child.layout(x, y, w, child.fixedHeight >= 0 ? child.fixedHeight : height);
				x += w;
				width -= w;
			}
			else
			{
				int h = child.getPreferredHeight(w);
				child.layout(x, y, w, h);
				y += h;
			}
		}
	}
}
