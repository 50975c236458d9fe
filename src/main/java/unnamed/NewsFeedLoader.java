package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.HttpConnection;

/**
 * Fetches the news feed and passes each story to the listener.
 */
public final class NewsFeedLoader 
{
	protected NewsFeedListener listener;
	private CricBuzz midlet;
	
	public NewsFeedLoader()
	{
		new Vector();
	}
	
	public final void setup(NewsFeedListener newsListener, CricBuzz midlet)
	{
		listener = newsListener;
		this.midlet = midlet;
	}
	
	public final void loadAsync(String url)
	{
		NewsFeedThread loader = new NewsFeedThread(this, url);
		loader.start();
	}
	
	/**
	 * Only a SecurityException ends the midlet. I/O and null errors are logged, and parsing goes
	 * on with whatever was read.
	 */
	protected final void fetchStories(String uri)
	{
		StringBuffer sb = new StringBuffer();
		InputStream is = null;
		javax.microedition.io.HttpConnection c = null;
		Log.log(uri);
		try
		{
		    c = (HttpConnection) javax.microedition.io.Connector.open(uri);
		    is = c.openInputStream();
		    int ch;
		    while ((ch = is.read()) != -1)
		    {
		        sb.append((char) ch);
		    }
	    }
		catch (SecurityException e)
		{
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			midlet.notifyDestroyed();
		    Log.log("security exception:" + e);
		}	
		catch (NullPointerException npe)
		{
			Log.log("null pointer excception:" + npe);
		}
		catch (IOException ioe)
		{
			Log.log("io exception:" + ioe);
		}
		try
		{
			c.close();
			is.close();
		}
		catch (ConnectionNotFoundException cef)
		{
			Log.log("Error in MainJsonParser Connection close:" + cef);
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			cef.printStackTrace();
		}
		catch (Exception cef)
		{
			Log.log("Error in MainJsonParser Connection close:" + cef);
		}
		String currentMatchStory = sb.toString();
		try
		{
			JsonObject jsonMainJson = new JsonObject(currentMatchStory);
			JsonArray newsList = jsonMainJson.getArray("stories");
			Log.log("stories.length() = " + newsList.size());
			for(int i = 0;i < newsList.size();i++)
			{
				// At most 20 stories reach addItem, in feed order.
				if(i == 20)
					break;
			    Link ns = new Link();
				JsonObject newsInfo = newsList.getObject(i);
				String id = newsInfo.getString("id");
				ns.url = newsInfo.getString("datapath");
				ns.headline = newsInfo.getString("hline");
				String intro = newsInfo.getString("intro");
				JsonObject headerinfo = newsInfo.getObject("header");
				String location = headerinfo.getString("location");
				String topicName = headerinfo.getString("topic_name");
				ns.relatedCount  = headerinfo.getString("relatedStoriesCount");
				JsonObject imginfo = newsInfo.getObject("img");
				ns.imagePath = imginfo.getString("ipath");
				listener.addItem(ns);
			}
		}
		catch(JsonException je)
		{
			Log.log("Json Data error:" + je);
			je.printStackTrace();
		}
		catch(NullPointerException je)
		{
			Log.log("null error:" + je);
		}
	}
}
