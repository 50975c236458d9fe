package unnamed;

/**
 * Pop-up over the current screen. setBounds(top, bottom, left, right, includeTitle, modal) shows
 * it inside those margins (shrunk to its content and centred vertically) and blocks the calling
 * thread until dismiss(); called on the key-event thread it returns at once. Keys go to
 * the top pop-up; its buttons send their events to their own listeners. Soft keys close a
 * non-modal pop-up (the loading dialog and message alerts) and are ignored by modal ones.
 */
public class Menu extends Screen
{
	int top, bottom, left, right;
	boolean modal;
	/** Set by dismiss(); AlertUtil uses it to skip showing a dialog that is already done with. */
	boolean dismissed;

	public void setBounds(int top, int bottom, int left, int right, boolean includeTitle, boolean modal)
	{
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
		this.modal = modal;
		open();
		if(Thread.currentThread() == Display.getInstance().eventThread)
			return;
		synchronized(this)
		{
			while(Display.getInstance().popups.contains(this))
				try
				{
					wait();
				}
				catch(InterruptedException e)
				{
					return;
				}
		}
	}

	/** Shows the pop-up without waiting. */
	void open()
	{
		Display.getInstance().addPopup(this);
	}

	public void dismiss()
	{
		synchronized(Display.LOCK)
		{
			dismissed = true;
			Display.getInstance().removePopup(this);
		}
		synchronized(this)
		{
			notifyAll();
		}
	}

	void placeView(int width, int height)
	{
		int space = height - top - bottom;
		viewX = left;
		viewWidth = width - left - right;
		viewHeight = Math.min(getPreferredHeight(viewWidth), space);
		viewY = top + (space - viewHeight) / 2;
	}

	public void handleKey(int keyCode)
	{
		if(keyCode == -6 || keyCode == -7)
		{
			if(!modal)
				dismiss();
			return;
		}
		super.handleKey(keyCode);
	}
}
