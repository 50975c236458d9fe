/*
 * Lays out a panel's children in five regions, finding each region again on every call by scanning
 * the children for its constraint. preferredWidth and preferredHeight size the panel from the
 * children's preferred sizes. place gives each region its rectangle, clamping the side widths so
 * they never exceed the space.
 */
package unnamed;

/**
 * Children added with addAt("North"/"South"/"East"/"West"/"Center", child); a child added
 * without a region is the centre. North and South span the width at their preferred heights,
 * West and East take their preferred widths, the centre takes the rest.
 */
public class RegionLayout extends Layout
{
	private static Widget find(Panel panel, String region)
	{
		for(int i = 0; i < panel.children.size(); i++)
		{
			Widget child = (Widget)panel.children.elementAt(i);
			// A null constraint counts as Center, so when several children have none, only the
			// first one found is laid out.
			String c = child.constraint == null ? "Center" : child.constraint;
			if(c.equals(region))
				return child;
		}
		return null;
	}

	private static int width(Widget child)
	{
		return child == null ? 0 : child.getPreferredWidth();
	}

	private static int height(Widget child, int width)
	{
		return child == null ? 0 : child.getPreferredHeight(width);
	}

	int preferredWidth(Panel panel)
	{
		int middle = width(find(panel, "West")) + width(find(panel, "Center")) + width(find(panel, "East"));
		return Math.max(middle, Math.max(width(find(panel, "North")), width(find(panel, "South"))));
	}

	int preferredHeight(Panel panel, int width)
	{
		Widget west = find(panel, "West"), east = find(panel, "East");
		// East gets only what West leaves: in width 100, with West preferring 70 and East 50, they
		// get 70 and 30 and the centre gets 0.
		int westWidth = Math.min(width(west), width), eastWidth = Math.min(width(east), width - westWidth);
		int middle = Math.max(height(find(panel, "Center"), width - westWidth - eastWidth), Math.max(height(west, westWidth), height(east, eastWidth)));
		return height(find(panel, "North"), width) + middle + height(find(panel, "South"), width);
	}

	void place(Panel panel, int x, int y, int width, int height)
	{
		Widget north = find(panel, "North"), south = find(panel, "South"), west = find(panel, "West"), east = find(panel, "East"), center = find(panel, "Center");
		int northHeight = height(north, width), southHeight = height(south, width);
		int westWidth = Math.min(width(west), width), eastWidth = Math.min(width(east), width - westWidth);
		// North and South keep their preferred heights and the middle band gets the rest, floored
		// at zero: with height 50 and North and South of 30 each, the middle is 0 and South
		// overlaps North.
		int middle = Math.max(0, height - northHeight - southHeight);
		if(north != null)
			north.layout(x, y, width, northHeight);
		if(south != null)
			south.layout(x, y + height - southHeight, width, southHeight);
		if(west != null)
			west.layout(x, y + northHeight, westWidth, middle);
		if(east != null)
			east.layout(x + width - eastWidth, y + northHeight, eastWidth, middle);
		if(center != null)
			center.layout(x + westWidth, y + northHeight, width - westWidth - eastWidth, middle);
	}
}
