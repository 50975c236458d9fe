package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * List widget over a ListModel. Each row is the renderer's component for that item, drawn top to
 * bottom with spacing pixels between rows; the renderer's focus component is drawn behind the
 * selected row. The renderer may hand back the same component for every row, so a row is filled
 * and laid out just before it is measured or painted; a row whose renderer throws (e.g. an image
 * not loaded yet) is skipped. The selection is the model's selected index: UP/DOWN move it
 * (wrapping when cyclic), and releasing FIRE (or the pointer on a row) sends the listeners a
 * CommandEvent whose source is this list. NewsList and DataListView are this list.
 */
public class ItemList extends Widget {
    ListModel model;
    ItemRenderer renderer;
    int spacing;
    /** Set by a FIRE or pointer press on a row; the release then fires. */
    private boolean firePending;

    public ItemList(ListModel model) {
        this.model = model;
        focusable = true;
        // The focus component marks the selected row; a focused list gets no colour of its own.
        selectedStyle.transparency = 0;
    }

    public void setRenderer(ItemRenderer renderer) {
        this.renderer = renderer;
        repaint();
    }

    public void setStartIndex(int index) {
        model.setSelectedIndex(index);
        repaint();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        repaint();
    }

    /** The list has one selection mode, no text of its own and no scroll bar; these change nothing. */
    public void setSelectionMode(int mode) {
    }

    public void setTextPosition(int position) {
    }

    public void setScrollVisible(boolean visible) {
    }

    /** Rows always take the full width of the list. */
    public void setAlignment(int alignment) {
    }

    public int getSelectedIndex() {
        return model.getSelectedIndex();
    }

    /** The renderer's component for the row, or null when it cannot be drawn. */
    private Widget row(int index) {
        try {
            return renderer.getItemComponent(model.getItem(index), index, index == model.getSelectedIndex());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private int rowHeight(int index, int width) {
        Widget row = row(index);
        return row == null ? 0 : row.getPreferredHeight(width);
    }

    int contentWidth() {
        int result = 0;
        for (int i = 0; renderer != null && i < model.getSize(); i++) {
            Widget row = row(i);
            if (row != null)
                result = Math.max(result, row.getPreferredWidth());
        }
        return result;
    }

    int contentHeight(int contentWidth) {
        int result = 0;
        for (int i = 0; renderer != null && i < model.getSize(); i++)
            result += rowHeight(i, contentWidth) + (i > 0 ? spacing : 0);
        return result;
    }

    void paintContent(Graphics g, Style st, int x, int y, int width, int height) {
        int selected = model.getSelectedIndex();
        for (int i = 0; renderer != null && i < model.getSize(); i++) {
            Widget row = row(i);
            if (row == null) {
                y += spacing;
                continue;
            }
            int rowHeight = row.getPreferredHeight(width);
            if (i == selected) {
                Widget focus = renderer.getFocusComponent(this);
                focus.layout(x, y, width, rowHeight);
                focus.paint(g);
            }
            row.layout(x, y, width, rowHeight);
            row.paint(g);
            y += rowHeight + spacing;
        }
    }

    boolean keyPressed(int keyCode, int gameAction) {
        int size = model.getSize();
        if (size == 0 || renderer == null)
            return false;
        if (gameAction == Canvas.FIRE) {
            firePending = true;
            return true;
        }
        int index = Math.max(0, Math.min(model.getSelectedIndex(), size - 1));
        int next = gameAction == Canvas.UP ? index - 1 : gameAction == Canvas.DOWN ? index + 1 : index;
        if (next == index)
            return false;
        if (next < 0 || next >= size) {
            if (!cyclic)
                return false;
            next = next < 0 ? size - 1 : 0;
        }
        model.setSelectedIndex(next);
        Screen screen = getScreen();
        if (screen != null)
            synchronized (Display.LOCK) {
                Style st = currentStyle();
                int rowWidth = width - st.inset(Style.LEFT) - st.inset(Style.RIGHT);
                int top = y + st.inset(Style.TOP);
                for (int i = 0; i < next; i++)
                    top += rowHeight(i, rowWidth) + spacing;
                screen.scrollTo(top, rowHeight(next, rowWidth));
            }
        repaint();
        return true;
    }

    public void onKeyReleased(int keyCode) {
        if (firePending && Display.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
            firePending = false;
            fireEvent();
        }
    }

    /** Selects the row under the pointer. */
    public void onPointerPressed(int px, int py) {
        synchronized (Display.LOCK) {
            Style st = currentStyle();
            int rowWidth = width - st.inset(Style.LEFT) - st.inset(Style.RIGHT);
            int top = y + st.inset(Style.TOP);
            for (int i = 0; renderer != null && i < model.getSize(); i++) {
                top += rowHeight(i, rowWidth) + spacing;
                if (py < top) {
                    model.setSelectedIndex(i);
                    firePending = true;
                    break;
                }
            }
        }
        repaint();
    }

    public void onPointerReleased(int px, int py) {
        if (firePending) {
            firePending = false;
            fireEvent();
        }
    }
}
