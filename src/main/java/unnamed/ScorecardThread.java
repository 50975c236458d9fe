/*
 * Runs the static ScorecardLoader.fetch for its owner on a separate thread, ignores any Exception,
 * and then calls onFetchComplete on the owner's listener.
 */
package unnamed;

final class ScorecardThread extends Thread {
	private final String url;
	private ScorecardLoader owner;
	
	ScorecardThread(ScorecardLoader owner, String url) {
		this.owner = owner;
		this.url = url;
	}
	
	public final void run() {
		 try {
			ScorecardLoader.fetch(owner, url);
		} catch (Exception e) {
		}
		 owner.listener.onFetchComplete();	 
	}
}
