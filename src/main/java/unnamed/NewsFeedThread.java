/*
 * Runs fetchStories on its own thread, ignores any exception, then always calls the listener's
 * decodeItems.
 */
package unnamed;

final class NewsFeedThread extends Thread
{
	private final String url;
	private NewsFeedLoader loader;
	
	NewsFeedThread(NewsFeedLoader loader, String url)
	{
		this.loader = loader;
		this.url = url;
	}
	
	public final void run()
	{
		try
		{
			loader.fetchStories(url);
		}
		catch(Exception e)
		{
		}
		loader.listener.decodeItems();
	}
}
