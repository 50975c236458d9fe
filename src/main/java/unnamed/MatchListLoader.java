/*
 * Downloads a JSON listing and turns it into MatchSummary records passed to a MatchListCallback.
 * It first calls addMatch once per "matches" entry, then addTeam once per "country" entry, then
 * addSeries once per "series" entry. One record type serves all three, with a different subset of
 * fields filled for each. setup must run before startFetch, and MatchListThread calls
 * onFetchComplete after fetch whether it returns or throws.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class MatchListLoader {
		private CricBuzz midlet;
		protected MatchListCallback listener;
		/**
		 * Set on each fetch to the number of "matches" entries and used as the loop bound. It
		 * stays on the instance after the fetch.
		 */
		private int matchCount = 0;
		public MatchListLoader() {
		}

		public final void setup(MatchListCallback listener, CricBuzz midlet) {
			this.listener = listener;
			this.midlet = midlet;
		}

		public final void startFetch(String url) {
			new MatchListThread(this, url).start();
		}

		/**
		 * Network and close failures are only logged, so a failed download leaves an empty or
		 * partial body, which the parse below still tries to read.
		 */
		protected final void fetch(String url){
			StringBuffer sb = new StringBuffer();
			Connection connection = null;
			InputStream input = null;
			Log.log("url == "+url);
			try {
				connection = (HttpConnection) Connector.open(url);
				input = ((HttpConnection) connection).openInputStream();
				int ch;
				while ((ch = input.read()) != -1) {
					sb.append((char) ch);
				}
			} catch (SecurityException e) {
				AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
				midlet.notifyDestroyed();
				Log.log("security exception:" + e);
			} catch (NullPointerException e) {
				Log.log("null pointer excception:" + e);
			} catch (IOException e) {
				Log.log("io exception:" + e);
			}
			try {
				connection.close();
				input.close();
			} catch (ConnectionNotFoundException e) {
				Log.log("Error in MainJsonParser Connection close:" + e);
				AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
				e.printStackTrace();
			} catch (Exception e) {
				Log.log("Error in MainJsonParser Connection close:" + e);
				e.printStackTrace();
			}

			String json = sb.toString();
			// The three arrays are parsed in one try. A JsonException or NullPointerException in
			// "matches" means no teams or series are delivered. A failure partway through a loop
			// keeps the records already sent.
			try {
				JsonObject root = new JsonObject(json);
				JsonArray matchArray = root.getArray("matches");
				Log.log("total--------------->"+matchArray.size());
				int maxMatches = CricBuzz.maxMatches;
				int total = matchArray.size();
				matchCount = total;
				Log.log("matchesLength--------------->"+matchCount);
				for (int i = 0; i < matchCount; i++) {
					MatchSummary match = new MatchSummary();
						JsonObject item = matchArray.getObject(i);
					// The short JSON keys map as follows: "desc" to title, "mnth_yr" to monthYear,
					// "strtdt" to startTime, "dt" to date and "vnu" to ground.
					String matchId = item.getString("matchid");
					String seriesId = item.getString("seriesid");
					String team1 = item.getString("team1");
					String team2 = item.getString("team2");
					String desc = item.getString("desc");
					String monthYear = item.getString("mnth_yr");
					String startDt = item.getString("strtdt");
					String matchDt = item.getString("dt");
					String venue = item.getString("vnu");
					String result = item.getString("result");
					
					match.seriesId = seriesId;
					match.team1Id =team1;
					match.team2Id=team2;
					match.title=desc;
					match.monthYear=monthYear;
					match.startTime=startDt;
					match.date=matchDt;
					match.ground = venue;
					match.result = result;
					listener.addMatch(match);
				}

				JsonArray countryArray = root.getArray("country");
				for (int i = 0; i < countryArray.size(); i++) {
					Log.log("````````` ");
					// Country entries reuse MatchSummary with only teamId and teamName set.
					MatchSummary team = new MatchSummary();
					JsonObject item = countryArray.getObject(i);
					String countryId = item.getString("id");
					String countryName = item.getString("name");
					team.teamId = countryId;
					team.teamName = countryName;
					listener.addTeam(team);
				}

				JsonArray seriesArray = root.getArray("series");
				for (int i = 0; i < seriesArray.size(); i++) {
					 // Series entries set only seriesCode and seriesTitle, from "id" and "name".
					 MatchSummary series = new MatchSummary();
					JsonObject item = seriesArray.getObject(i);
					String seriesID = item.getString("id");
					String seriesName = item.getString("name");
					series.seriesCode=seriesID;
					series.seriesTitle = seriesName;
					listener.addSeries(series);
				}
			}   catch (JsonException e) {
				Log.log("Json Data error:" + e);
				e.printStackTrace();
			} catch (NullPointerException e) {
				Log.log("null error:" + e);
			}

	}
}
