package unnamed;

import java.util.Vector;

/**
 * CommandListeners without duplicates: a listener added twice hears each event once.
 */
public class ListenerList
{
	private final Vector listeners = new Vector();

	public void add(CommandListener listener)
	{
		if(listener != null && !listeners.contains(listener))
			listeners.addElement(listener);
	}

	/** Calls every listener in order of registration; the event is then consumed if any heard it. */
	public void dispatch(CommandEvent event)
	{
		Object[] copy;
		synchronized(listeners)
		{
			copy = new Object[listeners.size()];
			listeners.copyInto(copy);
		}
		for(int i = 0; i < copy.length; i++)
		{
			((CommandListener)copy[i]).onCommand(event);
			event.consumed = true;
		}
	}
}
