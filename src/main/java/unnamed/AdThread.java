/*
 * Runs AdLoader.fetch off the caller's thread, discards any Exception it throws, and then signals
 * onAdLoaded to the owner's listener.
 */
package unnamed;

final class AdThread extends Thread {
	private final String url;
	private AdLoader owner;
	
	AdThread(AdLoader owner, String url) {
		this.owner = owner;
		this.url = url;
	}
	
	public final void run() {
		 try {
			System.out.println("ADURL=="+url);
			owner.fetch(url);
		} catch (Exception e) {
		}
		 owner.listener.onAdLoaded();	 
	}
}
