package unnamed;

/**
 * The loading dialog and message alerts, both non-blocking pop-ups over the current screen, and
 * split. dialog is the loading dialog: setScreenName readies it for a new load, show() shows it
 * unless it was dismissed since, and dismiss() closes it; switching to another screen closes it
 * too. A message alert shows its text with an OK button.
 */
public class AlertUtil
{
	static Menu dialog = popup("Loading...");

	private static Menu popup(String message)
	{
		Menu menu = new Menu();
		menu.top = menu.bottom = 60;
		menu.left = menu.right = 20;
		menu.getStyle().setBorder(ColorScheme.lineBorder(1, 0x505050));
		Label label = new Label(message);
		label.setAlignment(4);
		menu.add(label);
		return menu;
	}

	public static void setScreenName(String name)
	{
		synchronized(Display.LOCK)
		{
			dialog.dismissed = false;
		}
	}

	public static void show()
	{
		synchronized(Display.LOCK)
		{
			if(!dialog.dismissed)
				dialog.open();
		}
	}

	/** Closes the loading dialog and shows the message until OK (or a soft key). */
	public static void show(String message)
	{
		dialog.dismiss();
		final Menu alert = popup(message);
		ButtonBar ok = new ButtonBar("OK");
		ok.setAlignment(4);
		ok.setListener(new CommandListener()
		{
			public void onCommand(CommandEvent evt)
			{
				alert.dismiss();
			}
		});
		alert.add(ok);
		alert.open();
	}

	/** Splits text at every occurrence of separator, e.g. ("a & b", " & ") gives {"a", "b"}. */
	public static String[] split(String text, String separator)
	{
		java.util.Vector parts = new java.util.Vector();
		int start = 0, end;
		while((end = text.indexOf(separator, start)) >= 0)
		{
			parts.addElement(text.substring(start, end));
			start = end + separator.length();
		}
		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}
}
