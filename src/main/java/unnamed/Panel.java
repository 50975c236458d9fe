package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Container: children are placed by its Layout (top to bottom by default). A widget added to a
 * panel leaves its previous panel; adding it again to the same panel moves it to the end.
 * A panel has no background of its own unless given one (a colour, a Border painter or an
 * opaque setBgTransparency), so a list's highlight behind a row panel and a row's gradient
 * behind its column panels show through.
 */
public class Panel extends Widget
{
	final Vector children = new Vector();
	Layout layout;

	public Panel()
	{
		this(new Layout(2));
	}

	public Panel(Layout layout)
	{
		this.layout = layout;
		style.setPadding(0);
		style.transparency = 0;
	}

	public void setLayout(Layout layout)
	{
		this.layout = layout;
		repaint();
	}

	/** Puts child at index (at the end when index is out of range), in the given region. */
	void insert(Widget child, int index, String region)
	{
		synchronized(Display.LOCK)
		{
			if(child.parent instanceof Panel)
				((Panel)child.parent).children.removeElement(child);
			if(region != null)
				for(int i = children.size() - 1; i >= 0; i--)
					if(region.equals(((Widget)children.elementAt(i)).constraint))
						remove((Widget)children.elementAt(i));
			child.parent = this;
			child.constraint = region;
			if(index < 0 || index > children.size())
				index = children.size();
			children.insertElementAt(child, index);
		}
		repaint();
	}

	public void add(Widget child)
	{
		insert(child, -1, null);
	}

	public void addAt(String region, Widget child)
	{
		insert(child, -1, region);
	}

	public void remove(Widget child)
	{
		synchronized(Display.LOCK)
		{
			if(children.removeElement(child))
				child.parent = null;
		}
		repaint();
	}

	public void removeAll()
	{
		synchronized(Display.LOCK)
		{
			for(int i = 0; i < children.size(); i++)
				((Widget)children.elementAt(i)).parent = null;
			children.removeAllElements();
		}
		repaint();
	}

	int contentWidth()
	{
		return layout.preferredWidth(this);
	}

	int contentHeight(int contentWidth)
	{
		return layout.preferredHeight(this, contentWidth);
	}

	public void layout(int x, int y, int width, int height)
	{
		super.layout(x, y, width, height);
		int left = style.inset(Style.LEFT), top = style.inset(Style.TOP);
		layout.place(this, x + left, y + top, width - left - style.inset(Style.RIGHT), height - top - style.inset(Style.BOTTOM));
	}

	void paintContent(Graphics g, Style st, int x, int y, int width, int height)
	{
		paintChildren(g);
	}

	void paintChildren(Graphics g)
	{
		for(int i = 0; i < children.size(); i++)
			((Widget)children.elementAt(i)).paint(g);
	}

	void collectFocusables(Vector out)
	{
		super.collectFocusables(out);
		for(int i = 0; i < children.size(); i++)
			((Widget)children.elementAt(i)).collectFocusables(out);
	}
}
