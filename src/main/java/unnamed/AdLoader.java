/*
 * Fetches an advert description over HTTP on a background thread and hands its image and click
 * URLs to an UpdateListener. setup must be called first, because fetch and AdThread both read the
 * listener and midlet it stores. startFetch starts an AdThread, which calls fetch and then calls
 * onAdLoaded even when the download or parse failed and setAd was never reached.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class AdLoader {
	
	protected UpdateListener listener;
	private CricBuzz midlet;
	/**
	 * imageUrl and clickUrl persist across fetches: a response without "imageUrl" or "clickURL"
	 * leaves the previous value, or null, in place, and that value is passed to setAd again.
	 */
	private String imageUrl;
	private String clickUrl;
	
	public AdLoader() {
	}
	
	public final void setup(UpdateListener listener, CricBuzz midlet) {
		this.listener = listener;
		this.midlet = midlet;
	}

	public final void startFetch(String url) {
		new AdThread(this,url).start();
		}

		protected final void fetch(String url) {
			StringBuffer sb = new StringBuffer();
			InputStream in = null;			
			Connection con = null;	
			Log.log(url);
		try {
			con = (HttpConnection) Connector.open(url);
			in = ((HttpConnection) con).openInputStream();
			
			int ch;
			
			// Each byte read becomes one char of value 0 to 255, with no character decoding, so
			// multi-byte text reaches the JSON parser as separate chars.
			while((ch = in.read()) != -1) {
				sb.append((char)ch);
			}
		}catch (SecurityException e) {
			Log.log("security exception in splash:" + e);
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			midlet.notifyDestroyed();
		} catch (NullPointerException e) {
			Log.log("null pointer excception:" + e);
		} catch (IOException e) {
			Log.log("io exception:" + e);
		}
		try {
			con.close();
			in.close();
		} catch (Exception e) {
			Log.log("Error in MainJsonParser Connection close:" + e);
			e.printStackTrace();
		}
		String json = sb.toString();
		try {
			String display ;
			JsonObject jobj=new JsonObject(json);
			
			 
			if(jobj.has("display")){
				 display = jobj.getString("display");				 
			}
			
			if(jobj.has("imageUrl")){
				 imageUrl = jobj.getString("imageUrl");
			}
			if(jobj.has("clickURL")){
				 clickUrl = jobj.getString("clickURL");
			}
			
			System.out.println("imageUrl---->"+imageUrl);
			
			
			listener.setAd(imageUrl,clickUrl);
		} catch (JsonException e) {
			Log.log("Json Data error:" + e);
			e.printStackTrace();
		} catch (NullPointerException e) {
			Log.log("null error:" + e);
		}
	}
		
}
