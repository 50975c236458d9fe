/*
 * A focusable list item that works as a push button. FIRE key presses and pointer presses move it
 * between pressed and released states, and the state picks both the image and the style handler it
 * draws with. Each enabled release fires a select, which goes to the registered listeners as a
 * CommandEvent. When the button was built from a Command and no listener consumed that event, the
 * select also goes on to the screen's command dispatch.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class ButtonItem extends ListItem 
{
	private TextUtil pressedImage;
	private TextUtil releasedImage;
	/**
	 * Every select sends one CommandEvent to these listeners, whether or not the button wraps a
	 * Command.
	 */
	private ListenerList listeners = new ListenerList();
	/**
	 * Only the Command constructor sets this; while it is non-null, fireSelect also forwards
	 * unconsumed selects to the screen.
	 */
	private Command sourceCommand;
	
	public ButtonItem()
	{
		this("");
	}
	
	private ButtonItem(String label)
	{
		this(label, null);
	}
	
	public ButtonItem(Command command)
	{
		this(command.getLabel(), command.getIcon());
		setCommand(command);
		sourceCommand = command;
	}
	
	public ButtonItem(TextUtil image)
	{
		this("", image);
	}
	
	private ButtonItem(String label, TextUtil image)
	{
		super(label);
		setLabel("Button");
		setFocusable(true);
		setIcon(image);
		pressedImage = image;
		releasedImage = image;
	}
	
	final void onRelease()
	{
		super.onRelease();
		state = 0;
	}
	
	final void onReset()
	{
		super.onReset();
		state = 2;
	}
	
	public final TextUtil getPressedImage()
	{
		return pressedImage;
	}
	
	public final TextUtil getReleasedImage()
	{
		return releasedImage;
	}
	
	final void updateDisplay()
	{
		super.updateDisplay();
		// An update is requested only when at least one image has finished loading and the item is
		// attached to a screen.
		if((pressedImage != null && pressedImage.isLoaded()) || (releasedImage != null && releasedImage.isLoaded()))
		{
			Screen screen = getScreen();
			if(screen != null)
				screen.requestItemUpdate(this);
		}
	}
	
	public final void addListener(CommandListener listener)
	{
		listeners.add(listener);
	}
	
	public final TextUtil getCurrentImage()
	{
		TextUtil image = null;
		// state is 2 at start and after onReset, 1 while pressed and 0 after release; only these
		// values are assigned here, so any other value would return null.
		switch (state)
		{
			case 2 :
				image = createDefaultImage();
				break;
			case 1 :
				image = pressedImage;
				if(image == null)
					image = createDefaultImage();
				break;
			case 0 :
				image = releasedImage;
				if(image == null)
					image = createDefaultImage();
				break;
		}
		return image;
	}
	
	final void fireSelect()
	{
		super.fireSelect();
		if(sourceCommand != null)
		{
			CommandEvent event = new CommandEvent(sourceCommand);
			listeners.dispatch(event);
			// A listener that consumes the event stops the command from reaching the screen.
			if(!event.isConsumed())
			{
				Screen screen = getScreen();
				if(screen != null)
					screen.fireCommand(sourceCommand);
			}
		}
		else
			listeners.dispatch(new CommandEvent(this));
	}
	
	final void setPressed()
	{
		if(isEnabled())
		{
			state = 1;
			repaint();
		}
	}
	
	final void setReleased()
	{
		// A disabled button neither changes state nor fires, so neither keys nor pointer clicks
		// have any effect on it.
		if(isEnabled())
		{
			state = 0;
			repaint();
			fireSelect();
		}
	}
	
	/**
	 * Only FIRE presses the button. Repeats are ignored.
	 */
	public final void onKeyPressed(int keyCode)
	{
		if(Display.getInstance().getGameAction(keyCode) == Canvas.FIRE)
			setPressed();
	}
	
	public final void onKeyReleased(int keyCode)
	{
		if(Display.getInstance().getGameAction(keyCode) == Canvas.FIRE)
			setReleased();
	}
	
	public final void onKeyRepeated(int keyCode)
	{
	}
	
	/**
	 * Goes through the same enabled checks as a real press, so a disabled button ignores it.
	 */
	protected final void simulateClick()
	{
		setPressed();
		setReleased();
	}
	
	protected final boolean isFocusable()
	{
		return true;
	}
	
	public final void onTraverse(int[] first, int[] second)
	{
		handleTraverse();
	}
	
	public final void onTraverseOut(int[] first, int[] second)
	{
		handleTraverse();
	}
	
	public final void onPointerPressed(int x, int y)
	{
		// A pointer press cancels pending work and drops the highlight before it enters the
		// pressed state.
		cancelPending();
		setHighlighted(false);
		setPressed();
	}
	
	public final void onPointerReleased(int x, int y)
	{
		setReleased();
	}
	
	protected final void onDeactivate()
	{
		// Returns the button to released without fireSelect, so losing activation mid-press sends
		// no event.
		if(isEnabled())
		{
			state = 0;
			repaint();
		}
	}
	
	public final void setAppearance(Appearance appearance)
	{
		Toolkit.getInstance().getPeers().applyAppearance(appearance, this);
	}
	
	protected final ItemPeer createPeer()
	{
		return Toolkit.getInstance().getPeers().createPeer(this);
	}
	
	protected final ColorScheme getColors()
	{
		return getHandler().getColors();
	}
	
	private PressHandler pressHandler;
	
	public final PressHandler getPressHandler()
	{
		if(pressHandler == null)
		{
			// The handler is created once on first use, looked up by the item's name plus "press",
			// and given a default callback only if it has none.
			pressHandler = Toolkit.getInstance().createHandler(getName(), "press");
			pressHandler.setOwner(this);
			if(pressHandler.getCallback() == null)
				pressHandler.setCallback(new PressCallback(this));
		}
		return pressHandler;
	}
	
	public final void setPressHandler(PressHandler handler)
	{
		// handler must not be null because setOwner is called on it, and the old handler is
		// detached first.
		if(pressHandler != null)
			pressHandler.removeOwner(this);
		pressHandler = handler;
		pressHandler.setOwner(this);
		if(pressHandler.getCallback() == null)
			pressHandler.setCallback(new PressCallback(this));
		setDirty(true);
		updateDisplay();
	}
	
	public final PressHandler getHandler()
	{
		// The press handler's style applies only while the button is pressed; getColors goes
		// through this method as well.
		if(state == 1)
			return getPressHandler();
		return super.getHandler();
	}
	
	private int state = 2;
	
	public final Command getSourceCommand()
	{
		return sourceCommand;
	}
}
