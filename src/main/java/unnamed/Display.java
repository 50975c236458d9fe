package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The toolkit's display: one full-screen lcdui Canvas showing the current Screen with the open
 * pop-ups (Menus) over it, the top pop-up taking the keys. init(midlet) must run first.
 * Tests reach the state through getInstance(): current (the screen), popups (open Menus, last
 * on top) and canvas, whose keyPressed/keyReleased inject key codes (a button fires on the
 * release of FIRE; the soft keys are -6 and -7; canvas.getKeyCode(Canvas.FIRE) etc. give the
 * other codes).
 */
public class Display
{
	/** Guards the widget tree: Panel children changes, layout and painting. */
	static final Object LOCK = new Object();
	private static final Display instance = new Display();

	javax.microedition.lcdui.Display lcd;
	DisplayCanvas canvas;
	Screen current;
	final Vector popups = new Vector();
	/** The thread that delivers key and pointer events; pop-ups never block it. */
	volatile Thread eventThread;

	public static void init(MIDlet midlet)
	{
		instance.lcd = javax.microedition.lcdui.Display.getDisplay(midlet);
		if(instance.canvas == null)
		{
			instance.canvas = new DisplayCanvas();
			instance.canvas.setFullScreenMode(true);
		}
		instance.showCanvas();
	}

	public static Display getInstance()
	{
		return instance;
	}

	public int getWidth()
	{
		return canvas != null ? canvas.getWidth() : 240;
	}

	public int getHeight()
	{
		return canvas != null ? canvas.getHeight() : 320;
	}

	/** The lcdui game action of a key code, 0 for none. */
	public int getGameAction(int keyCode)
	{
		try
		{
			return canvas != null ? canvas.getGameAction(keyCode) : 0;
		}
		catch(IllegalArgumentException e)
		{
			return 0;
		}
	}

	public Screen getCurrent()
	{
		return current;
	}

	/** Makes the screen current; switching screens closes the loading dialog. */
	void setCurrent(Screen screen)
	{
		if(current != screen)
			AlertUtil.dialog.dismiss();
		current = screen;
		showCanvas();
		repaint();
	}

	void showCanvas()
	{
		if(lcd != null && lcd.getCurrent() != canvas)
			lcd.setCurrent(canvas);
	}

	void addPopup(Menu menu)
	{
		synchronized(LOCK)
		{
			if(!popups.contains(menu))
			{
				menu.scrollY = 0;
				menu.focused = null;
				popups.addElement(menu);
			}
		}
		repaint();
	}

	void removePopup(Menu menu)
	{
		synchronized(LOCK)
		{
			popups.removeElement(menu);
		}
		repaint();
	}

	/** The screen that takes the keys: the top pop-up, else the current screen. */
	Screen target()
	{
		synchronized(LOCK)
		{
			return popups.isEmpty() ? current : (Screen)popups.lastElement();
		}
	}

	/** Set while paint runs: renderers set texts and icons as they paint, which must not ask for another paint. */
	private Thread painting;
	private final Object repaintLock = new Object();

	/**
	 * Loaders and timers call this from their own threads. The emulator's Canvas.repaint can throw
	 * when two threads ask at once, or when its event thread takes the pending paint meanwhile: calls
	 * are made one at a time, and one that loses that race asks again.
	 */
	void repaint()
	{
		if(canvas == null || painting == Thread.currentThread())
			return;
		synchronized(repaintLock)
		{
			try
			{
				canvas.repaint();
			}
			catch(RuntimeException e)
			{
				canvas.repaint();
			}
		}
	}

	void paint(Graphics g)
	{
		synchronized(LOCK)
		{
			painting = Thread.currentThread();
			try
			{
				g.setColor(0xffffff);
				g.fillRect(0, 0, getWidth(), getHeight());
				if(current != null)
					current.paintScreen(g);
				for(int i = 0; i < popups.size(); i++)
					((Screen)popups.elementAt(i)).paintScreen(g);
			}
			finally
			{
				painting = null;
			}
		}
	}

	/** Delivers a key (kind 0 press, 1 release) or pointer (2 press, 3 release) event. */
	void deliver(int kind, int code, int x, int y)
	{
		eventThread = Thread.currentThread();
		Screen screen = target();
		if(screen == null)
			return;
		try
		{
			if(kind == 0)
				screen.handleKey(code);
			else if(kind == 1)
				screen.handleKeyRelease(code);
			else
				screen.handlePointer(x, y, kind == 2);
		}
		catch(RuntimeException e)
		{
			e.printStackTrace();
		}
		repaint();
	}
}

/**
 * The full-screen canvas; its key methods are public so that tests can inject keys.
 */
class DisplayCanvas extends Canvas
{
	protected void paint(Graphics g)
	{
		Display.getInstance().paint(g);
	}

	public void keyPressed(int keyCode)
	{
		Display.getInstance().deliver(0, keyCode, 0, 0);
	}

	public void keyReleased(int keyCode)
	{
		Display.getInstance().deliver(1, keyCode, 0, 0);
	}

	public void pointerPressed(int x, int y)
	{
		Display.getInstance().deliver(2, 0, x, y);
	}

	public void pointerReleased(int x, int y)
	{
		Display.getInstance().deliver(3, 0, x, y);
	}
}
