package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Vector;

/**
 * Lists related news items as banners. Picking one opens its detail page.
 */
public final class RelatedNewsScreen extends Screen implements CommandListener
{
    private CricBuzz midlet;
    private Screen parentScreen;

    private Banner[] links;
    private Vector relatedItems;
    private Command backCommand;

    public RelatedNewsScreen(final CricBuzz midlet, final Screen previous, final Vector relatedItems, final Screen parent) {
        super();
        this.midlet = midlet;
        // The stored parent is the fourth argument, parent. The previous argument only goes to
        // the NavBar.
        this.parentScreen = parent;
        this.relatedItems = relatedItems;
        new Ticker(this, "Realated News").start();
        this.backCommand = new Command(" ");
        this.addCommand(this.backCommand);
        new NavBar(this, previous);
        this.setLayout(new Layout(2));
        this.setListener(this);
        // links is sized once from relatedItems, and onCommand indexes it by relatedItems.size().
        // If relatedItems grows after construction, links[i] throws.
        this.links = new Banner[relatedItems.size()];
        for (int i = 0; i < relatedItems.size(); ++i) {
            this.links[i] = new Banner(((Link)relatedItems.elementAt(i)).headline);
            this.links[i].addListener(this);
            this.add(this.links[i]);
        }
        this.show();
    }

    public final void onCommand(final CommandEvent commandEvent) {
        for (int i = 0; i < this.relatedItems.size(); ++i) {
            if (commandEvent.getSource().equals(this.links[i])) {
                // The detail URL is Config.detailBaseUrl followed by the chosen link's path.
                new NewsDetailsScreen(midlet, this, Config.detailBaseUrl + ((Link)this.relatedItems.elementAt(i)).url, this.relatedItems, i);
            }
        }
        // Back only re-lays out the stored parent screen.
        if (commandEvent.getSource().equals(this.backCommand)) {
            this.parentScreen.show();
        }
    }
}
