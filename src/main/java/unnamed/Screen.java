package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A full-screen form: optional title bar (setTitle or a Ticker), the items top to bottom by
 * default, scrolled vertically, and a soft-key bar when it has commands.
 * Soft keys: the left soft key (key code -6) sends the first command added, the right soft key
 * (-7) the last one (when there are two or more); other commands get no key. A command goes to
 * the screen's listeners (no listener twice) as a CommandEvent whose source is the Command.
 * Keys: UP/LEFT and DOWN/RIGHT move the focus over the focusable items (scrolling when the next
 * one is out of view), after the focused item has had the chance to use the key; FIRE goes to
 * the focused item, a pointer press to the item under it (which takes the focus). show() makes
 * the screen current (see show() for a screen the user has left).
 */
public class Screen extends Panel
{
	final Vector commands = new Vector();
	String title;
	Widget focused;
	int scrollY;
	final Style titleStyle = new Style(0x303030);
	int viewX, viewY, viewWidth, viewHeight, contentHeight, barHeight;

	/** Set once the screen has been current. */
	boolean shown;

	public Screen()
	{
		titleStyle.fgColor = 0xffffff;
		style.transparency = 255;
	}

	/**
	 * A screen that has been current and was left comes back only on a key (e.g. Back); a
	 * loader's late show on it only repaints, never pulling it over the screen
	 * the user went on to.
	 */
	public void show()
	{
		Display display = Display.getInstance();
		if(shown && display.current != this && Thread.currentThread() != display.eventThread)
		{
			repaint();
			return;
		}
		shown = true;
		display.setCurrent(this);
	}

	public void addCommand(Command command)
	{
		if(!commands.contains(command))
			commands.addElement(command);
		repaint();
	}

	/** Sends a command to the screen's listeners. */
	public void fireCommand(Command command)
	{
		commandListeners.dispatch(new CommandEvent(command));
	}

	public Style getTitleStyle()
	{
		return titleStyle;
	}

	public void setTitle(String title)
	{
		this.title = title;
		repaint();
	}

	/** Puts the widget first. */
	public void setHeader(Widget header)
	{
		insert(header, 0, null);
	}

	/** Empties the screen and scrolls back to the top. */
	public void reset()
	{
		removeAll();
		scrollY = 0;
		focused = null;
	}

	public Widget getFocused()
	{
		return focused;
	}

	public void requestItemUpdate(Widget item)
	{
		repaint();
	}

	/** Sets viewX/viewY/viewWidth/viewHeight, the area of the canvas the content shows in. */
	void placeView(int width, int height)
	{
		int top = title != null ? barHeight : 0;
		viewX = 0;
		viewY = top;
		viewWidth = width;
		viewHeight = height - top - (commands.isEmpty() ? 0 : barHeight);
	}

	/** Lays the content out again; called under Display.LOCK before painting and key handling. */
	void doLayout()
	{
		Display display = Display.getInstance();
		barHeight = titleStyle.lcdFont().getHeight() + 4;
		placeView(display.getWidth(), display.getHeight());
		contentHeight = getPreferredHeight(viewWidth);
		layout(0, 0, viewWidth, Math.max(contentHeight, viewHeight));
		scrollY = Math.max(0, Math.min(scrollY, contentHeight - viewHeight));
		if(focused != null && (focused.getScreen() != this || !focused.isFocusable()))
			focused = null;
		if(focused == null)
		{
			Vector list = focusables();
			for(int i = 0; i < list.size() && focused == null; i++)
				if(visible((Widget)list.elementAt(i)))
					focused = (Widget)list.elementAt(i);
		}
	}

	private Vector focusables()
	{
		Vector list = new Vector();
		for(int i = 0; i < children.size(); i++)
			((Widget)children.elementAt(i)).collectFocusables(list);
		return list;
	}

	private boolean visible(Widget w)
	{
		return w.y < scrollY + viewHeight && w.y + w.height > scrollY;
	}

	/** Scrolls so that the band top..top+height of the content is in view (its top first). */
	void scrollTo(int top, int height)
	{
		if(top < scrollY)
			scrollY = top;
		else if(top + height > scrollY + viewHeight)
			scrollY = Math.min(top, top + height - viewHeight);
		scrollY = Math.max(0, Math.min(scrollY, contentHeight - viewHeight));
	}

	private void moveFocus(int direction)
	{
		synchronized(Display.LOCK)
		{
			doLayout();
			Vector list = focusables();
			int count = list.size(), index = list.indexOf(focused);
			if(index >= 0)
				index += direction;
			else if(direction > 0)
			{
				index = 0;
				while(index < count && ((Widget)list.elementAt(index)).y < scrollY)
					index++;
			}
			else
			{
				index = count - 1;
				while(index >= 0 && ((Widget)list.elementAt(index)).y + ((Widget)list.elementAt(index)).height > scrollY + viewHeight)
					index--;
			}
			Widget next = index >= 0 && index < count ? (Widget)list.elementAt(index) : null;
			int step = Math.max(1, viewHeight / 3), bottom = Math.max(0, contentHeight - viewHeight);
			Widget old = focused;
			if(next != null && (direction > 0 ? next.y < scrollY + viewHeight : next.y + next.height > scrollY))
				focused = next;
			else if(direction > 0 && scrollY < bottom)
				scrollY = Math.min(bottom, scrollY + step);
			else if(direction < 0 && scrollY > 0)
				scrollY = Math.max(0, scrollY - step);
			else if(next != null)
				focused = next;
			else if(cyclic && count > 0)
				focused = (Widget)list.elementAt(direction > 0 ? 0 : count - 1);
			if(focused != old)
				scrollTo(focused.y, focused.height);
			else if(focused != null && !visible(focused))
				focused = null;
		}
		repaint();
	}

	/** The command on the left or right soft key, or null. */
	Command softCommand(boolean left)
	{
		synchronized(commands)
		{
			int count = commands.size();
			if(count == 0 || (!left && count == 1))
				return null;
			return (Command)commands.elementAt(left ? 0 : count - 1);
		}
	}

	/** Handles a key press (key code); subclasses may override and call super. */
	public void handleKey(int keyCode)
	{
		if(keyCode == -6 || keyCode == -7)
		{
			Command command = softCommand(keyCode == -6);
			if(command != null)
				fireCommand(command);
			return;
		}
		int action = Display.getInstance().getGameAction(keyCode);
		Widget target;
		synchronized(Display.LOCK)
		{
			doLayout();
			target = focused;
		}
		if(target != null && target.keyPressed(keyCode, action))
			return;
		if(action == Canvas.UP || action == Canvas.LEFT)
			moveFocus(-1);
		else if(action == Canvas.DOWN || action == Canvas.RIGHT)
			moveFocus(1);
	}

	void handleKeyRelease(int keyCode)
	{
		Widget target = focused;
		if(target != null && keyCode != -6 && keyCode != -7)
			target.onKeyReleased(keyCode);
	}

	/** The item the pointer went down on; the release goes to it alone. */
	private Widget pressedItem;

	/** A pointer press or release at canvas pixel (x, y); a press beside every item does nothing. */
	void handlePointer(int x, int y, boolean pressed)
	{
		Display display = Display.getInstance();
		if(!commands.isEmpty() && y >= display.getHeight() - barHeight)
		{
			if(pressed)
				handleKey(x < display.getWidth() / 2 ? -6 : -7);
			return;
		}
		int contentX = x - viewX, contentY = y - viewY + scrollY;
		Widget target = pressed ? null : pressedItem;
		if(pressed)
			synchronized(Display.LOCK)
			{
				doLayout();
				Vector list = focusables();
				for(int i = list.size() - 1; i >= 0; i--)
				{
					Widget w = (Widget)list.elementAt(i);
					if(contentX >= w.x && contentX < w.x + w.width && contentY >= w.y && contentY < w.y + w.height)
					{
						target = focused = w;
						break;
					}
				}
			}
		pressedItem = pressed ? target : null;
		if(target == null)
			return;
		if(pressed)
			target.onPointerPressed(contentX, contentY);
		else
			target.onPointerReleased(contentX, contentY);
		repaint();
	}

	/** Paints the screen on the canvas; called under Display.LOCK. */
	void paintScreen(Graphics g)
	{
		doLayout();
		Display display = Display.getInstance();
		int width = display.getWidth(), height = display.getHeight();
		g.setClip(viewX, viewY, viewWidth, viewHeight);
		style.paintBox(g, viewX, viewY, viewWidth, viewHeight);
		g.translate(viewX, viewY - scrollY);
		paintChildren(g);
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, width, height);
		g.setFont(titleStyle.lcdFont());
		if(title != null)
		{
			titleStyle.paintBox(g, 0, 0, width, barHeight);
			g.setColor(titleStyle.fgColor);
			g.drawString(title, width / 2, 2, Graphics.TOP | Graphics.HCENTER);
		}
		if(!commands.isEmpty())
		{
			titleStyle.paintBox(g, 0, height - barHeight, width, barHeight);
			g.setColor(titleStyle.fgColor);
			Command left = softCommand(true), right = softCommand(false);
			g.drawString(left.label, 2, height - barHeight + 2, Graphics.TOP | Graphics.LEFT);
			if(right != null)
				g.drawString(right.label, width - 2, height - barHeight + 2, Graphics.TOP | Graphics.RIGHT);
		}
	}
}
