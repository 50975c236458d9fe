/*
 * Runs MatchDetailLoader.fetch on its own thread, discards any Exception from it, and then calls
 * onFetchComplete on the owner's listener.
 */
package unnamed;

final class MatchDetailThread extends Thread {
	private final String url;
	private MatchDetailLoader owner;

	MatchDetailThread(MatchDetailLoader owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	public final void run() {
		try {
			owner.fetch(url);
		} catch (Exception e) {
		}
		owner.listener.onFetchComplete();
	}
}
