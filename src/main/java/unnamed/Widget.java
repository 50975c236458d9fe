package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Common base of every visual item. The contract for subclasses:
 * - Size: getPreferredWidth() and getPreferredHeight(availableWidth) give the whole box (margin,
 *   border and padding included). A width or height set by setWidth/setHeight always wins.
 *   Subclasses measure only their content in contentWidth() and contentHeight(contentWidth).
 * - Layout: the parent calls layout(x, y, width, height); x and y are in the coordinates of the
 *   screen's scrolled content (the Graphics is already translated), never screen pixels.
 * - Painting: paint(g) paints the box at x/y/width/height: background, border, then
 *   paintContent(g, style, ...) inside the padding. currentStyle() picks the normal, selected
 *   (focused) or pressed style.
 * - Keys: the screen offers a key to the focused widget through keyPressed(keyCode, gameAction);
 *   returning true means the widget used it (the screen then does not move focus). Game actions
 *   are the lcdui Canvas ones (Canvas.FIRE, UP, DOWN, ...). Releases go to onKeyReleased(keyCode).
 * - Focus: isFocusable(); hasFocus() tells whether the screen's focused widget is this one.
 * - Events: setListener registers CommandListeners; fireEvent() sends them a
 *   CommandEvent whose source is this widget.
 * - Changes: call repaint() after any change; the whole screen is laid out again on each paint.
 * Threads: Panel children change and the screen paints under Display.LOCK.
 */
public class Widget
{
	Widget parent;
	String constraint;
	int x, y, width, height;
	int fixedWidth = -1, fixedHeight = -1;
	/** A width only rows and the West/East regions use; a top-to-bottom panel still stretches the item. */
	int preferredWidth = -1;
	boolean focusable;
	boolean enabled = true;
	boolean cyclic;
	/** The normal style also serves as the item's press handler (ListItem.getHandler). */
	final PressHandler style = new PressHandler();
	final Style selectedStyle = new Style(0xcfe3ff);
	final Style pressedStyle = new Style(0x9fc3ff);
	final ListenerList commandListeners = new ListenerList();

	public Style getStyle()
	{
		return style;
	}

	public Style getSelectedStyle()
	{
		return selectedStyle;
	}

	public Style getPressedStyle()
	{
		return pressedStyle;
	}

	public void setWidth(int width)
	{
		fixedWidth = width;
		repaint();
	}

	public void setPreferredWidth(int width)
	{
		preferredWidth = width;
		repaint();
	}

	public void setHeight(int height)
	{
		fixedHeight = height;
		repaint();
	}

	public void setFocusable(boolean focusable)
	{
		this.focusable = focusable;
		repaint();
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		repaint();
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/** On screens, menus and lists: focus wraps from the last item to the first and back. */
	public void setCyclic(boolean cyclic)
	{
		this.cyclic = cyclic;
	}

	protected boolean isFocusable()
	{
		return focusable && enabled;
	}

	public void setListener(CommandListener listener)
	{
		commandListeners.add(listener);
	}

	/** Sends a CommandEvent with this widget as its source to the registered listeners. */
	void fireEvent()
	{
		commandListeners.dispatch(new CommandEvent(this));
	}

	public void repaint()
	{
		Display.getInstance().repaint();
	}

	/** The screen or menu this widget is in, or null. */
	public Screen getScreen()
	{
		Widget w = this;
		while(w.parent != null)
			w = w.parent;
		return w instanceof Screen ? (Screen)w : null;
	}

	boolean hasFocus()
	{
		Screen screen = getScreen();
		return screen != null && screen.focused == this;
	}

	Style currentStyle()
	{
		return hasFocus() ? selectedStyle : style;
	}

	public int getPreferredWidth()
	{
		if(fixedWidth >= 0)
			return fixedWidth;
		if(preferredWidth >= 0)
			return preferredWidth;
		return contentWidth() + style.inset(Style.LEFT) + style.inset(Style.RIGHT);
	}

	public int getPreferredHeight(int availableWidth)
	{
		if(fixedHeight >= 0)
			return fixedHeight;
		int inner = availableWidth - style.inset(Style.LEFT) - style.inset(Style.RIGHT);
		return contentHeight(inner) + style.inset(Style.TOP) + style.inset(Style.BOTTOM);
	}

	/** Width of the content alone, without insets. */
	int contentWidth()
	{
		return 0;
	}

	/** Height of the content alone when it is given contentWidth pixels. */
	int contentHeight(int contentWidth)
	{
		return 0;
	}

	public void layout(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void paint(Graphics g)
	{
		int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
		if(width <= 0 || height <= 0 || x >= clipX + clipW || y >= clipY + clipH || x + width <= clipX || y + height <= clipY)
			return;
		g.clipRect(x, y, width, height);
		Style st = currentStyle();
		st.paintBox(g, x + st.margin[Style.LEFT], y + st.margin[Style.TOP], width - st.margin[Style.LEFT] - st.margin[Style.RIGHT], height - st.margin[Style.TOP] - st.margin[Style.BOTTOM]);
		int left = st.inset(Style.LEFT), top = st.inset(Style.TOP);
		paintContent(g, st, x + left, y + top, width - left - st.inset(Style.RIGHT), height - top - st.inset(Style.BOTTOM));
		g.setClip(clipX, clipY, clipW, clipH);
	}

	/** Paints the content inside the padding box (x, y, width, height) with the given style. */
	void paintContent(Graphics g, Style st, int x, int y, int width, int height)
	{
	}

	/** Offers a key press; true when this widget used it. */
	boolean keyPressed(int keyCode, int gameAction)
	{
		onKeyPressed(keyCode);
		return gameAction == Canvas.FIRE;
	}

	public void onKeyPressed(int keyCode)
	{
	}

	public void onKeyReleased(int keyCode)
	{
	}

	/** Pointer coordinates are content coordinates, like x and y. */
	public void onPointerPressed(int x, int y)
	{
	}

	public void onPointerReleased(int x, int y)
	{
	}

	/** Adds this widget, and for containers its descendants, to out when focusable (in order). */
	void collectFocusables(java.util.Vector out)
	{
		if(isFocusable() && width > 0 && height > 0)
			out.addElement(this);
	}
}
