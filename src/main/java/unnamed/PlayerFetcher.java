package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Starts loading a player's profile in a separate thread.
 */
public final class PlayerFetcher {

    PlayerCallback listener;
    CricBuzz midlet;
    public final void attach(PlayerCallback listener, CricBuzz midlet) {
        this.listener = listener;
        this.midlet = midlet;
    }

    /**
     * Returns at once. The thread reads listener and midlet later, so call attach first.
     */
    public final void fetchPlayer(String url) {
        new PlayerFetchThread(this, url).start(); //runs task
    }
}
