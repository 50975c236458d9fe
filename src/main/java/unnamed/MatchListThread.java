/*
 * Runs MatchListLoader.fetch on its own thread, ignores any Exception it throws, and then calls
 * onFetchComplete.
 */
package unnamed;

final class MatchListThread extends Thread {
		private final String url;
		private MatchListLoader owner;

		MatchListThread(MatchListLoader owner, String url) {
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
