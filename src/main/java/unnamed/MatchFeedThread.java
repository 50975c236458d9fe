package unnamed;

final class MatchFeedThread extends Thread
{
	private final String url;
	private MatchFeedLoader loader;
	
	MatchFeedThread(MatchFeedLoader loader, String url)
	{
		this.loader = loader;
		this.url = url;
	}
	
	/**
	 * loadMatch runs after the fetch; when either throws (no match read) the network alert shows.
	 */
	public final void run()
	{
		try
		{
			loader.fetchMatches(url);
			Log.log("parser--------1111----------->");
			loader.listener.loadMatch();
		}
		catch(Exception e)
		{
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			MatchDataListener listener = loader.listener;
		}
	}
}
