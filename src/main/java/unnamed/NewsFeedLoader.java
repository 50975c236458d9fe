/*
 * Downloads a JSON stories feed over HTTP and turns each story, up to twenty, into a Link passed
 * to listener.addItem. setup must run first. NewsFeedThread runs the fetch and then calls
 * decodeItems.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.HttpConnection;

public final class NewsFeedLoader 
{
	protected NewsFeedListener listener;
	private CricBuzz midlet;
	
	public NewsFeedLoader()
	{
	}
	
	public final void setup(NewsFeedListener newsListener, CricBuzz midlet)
	{
		listener = newsListener;
		this.midlet = midlet;
	}
	
	public final void loadAsync(String url)
	{
		new NewsFeedThread(this, url).start();
	}
	
	protected final void fetchStories(String uri)
	{
		StringBuffer sb = new StringBuffer();
		InputStream is = null;
		javax.microedition.io.HttpConnection conn = null;
		Log.log(uri);
		try
		{
		    conn = (HttpConnection) javax.microedition.io.Connector.open(uri);
		    is = conn.openInputStream();
		    int ch;
		    while ((ch = is.read()) != -1)
		    {
		        sb.append((char) ch);
		    }
	    }
		catch (SecurityException e)
		{
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			// Permission refusal shows the network alert and requests midlet shutdown, but parsing
			// still continues on the empty buffer.
			midlet.notifyDestroyed();
		    Log.log("security exception:" + e);
		}	
		catch (NullPointerException npe)
		{
			Log.log("null pointer excception:" + npe);
		}
		catch (IOException ioe)
		{
			// ConnectionNotFoundException is an IOException, so a failed open lands here and is
			// only logged.
			Log.log("io exception:" + ioe);
		}
		try
		{
			// If the open failed, conn is null; the resulting NullPointerException is caught by
			// the last catch.
			conn.close();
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
		String feedText = sb.toString();
		try
		{
			JsonObject feed = new JsonObject(feedText);
			JsonArray stories = feed.getArray("stories");
			Log.log("stories.length() = " + stories.size());
			for(int i = 0;i < stories.size();i++)
			{
				// At most twenty stories are delivered, so a feed with 35 stories gives 20 addItem
				// calls.
				if(i == 20)
					break;
			    Link link = new Link();
				JsonObject story = stories.getObject(i);
				String id = story.getString("id");
				link.url = story.getString("datapath");
				link.headline = story.getString("hline");
				String intro = story.getString("intro");
				JsonObject header = story.getObject("header");
				String location = header.getString("location");
				String topicName = header.getString("topic_name");
				link.relatedCount  = header.getString("relatedStoriesCount");
				JsonObject image = story.getObject("img");
				link.imagePath = image.getString("ipath");
				listener.addItem(link);
			}
		}
		catch(JsonException je)
		{
			Log.log("Json Data error:" + je);
			je.printStackTrace();
		}
		catch(NullPointerException npe)
		{
			Log.log("null error:" + npe);
		}
	}
}
