/*
 * Holds one line of editable text as a focusable widget. FIRE or a pointer release calls edit,
 * which puts an lcdui TextBox on the display in place of the canvas. commandAction then copies the
 * box's string into text on OK only, puts the canvas back and repaints, so the widget paints the
 * new text.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

/**
 * One-box text entry. FIRE (or a tap) opens an lcdui TextBox to edit the text; OK keeps it.
 * The constructor takes the lcdui TextField constraints (TextField.ANY = any text).
 */
public class InputField extends Widget implements javax.microedition.lcdui.CommandListener
{
	String text = "";
	private final int constraints;

	public InputField(int constraints)
	{
		this.constraints = constraints;
		focusable = true;
		style.setBorder(ColorScheme.lineBorder(1, 0x808080));
		selectedStyle.setBorder(ColorScheme.lineBorder(1, 0x3060c0));
	}

	public String getText()
	{
		return text;
	}

	int contentHeight(int contentWidth)
	{
		return style.lcdFont().getHeight();
	}

	void paintContent(Graphics g, Style st, int x, int y, int width, int height)
	{
		javax.microedition.lcdui.Font font = st.lcdFont();
		// Wraps into as many lines as the height fits, never fewer than one.
		Vector lines = ListItem.wrap(text, font, width, Math.max(1, height / font.getHeight()));
		g.setFont(font);
		g.setColor(st.fgColor);
		for(int i = 0; i < lines.size(); i++)
			g.drawString((String)lines.elementAt(i), x, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	boolean keyPressed(int keyCode, int gameAction)
	{
		// Other keys return false and are left to the rest of the screen.
		if(gameAction != Canvas.FIRE)
			return false;
		edit();
		return true;
	}

	public void onPointerReleased(int x, int y)
	{
		edit();
	}

	private void edit()
	{
		Display display = Display.getInstance();
		// Before Display.init there is no lcdui display, so a press does nothing.
		if(display.lcd == null)
			return;
		// The capacity is at least 500, or the text's length if longer, so the current text always
		// fits.
		TextBox box = new TextBox("", text, Math.max(500, text.length()), constraints);
		box.addCommand(new javax.microedition.lcdui.Command("OK", javax.microedition.lcdui.Command.OK, 1));
		box.addCommand(new javax.microedition.lcdui.Command("Cancel", javax.microedition.lcdui.Command.CANCEL, 2));
		box.setCommandListener(this);
		display.lcd.setCurrent(box);
	}

	public void commandAction(javax.microedition.lcdui.Command command, Displayable displayable)
	{
		// Cancel leaves text unchanged, but both commands return to the canvas.
		if(command.getCommandType() == javax.microedition.lcdui.Command.OK)
			text = ((TextBox)displayable).getString();
		Display.getInstance().showCanvas();
		repaint();
	}
}
