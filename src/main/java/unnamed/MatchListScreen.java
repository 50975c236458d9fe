/*
 * A screen that lists scheduled matches. The constructor filters the supplied vector by month,
 * series or team into filteredMatches, which MatchListModel reads. A non-empty result builds and
 * shows the list, then loads two flag images for each match in it. An empty result shows a "No
 * Games Scheduled" alert, and no list is added. The Menu command builds a popup menu on another
 * thread, and that menu's buttons report back to onCommand, which also handles the ad banner.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public final class MatchListScreen extends Screen implements CommandListener
{
	private CricBuzz midlet;
	private ItemList matchList;
	private MatchSummary match;
	private Vector matches;
	/**
	 * Package-visible so MatchListModel can read it; each filter method replaces it with a new
	 * Vector.
	 */
	Vector filteredMatches;
	/**
	 * Package-visible so MenuBuilderThread can assign them; they stay null until the Menu command
	 * has been handled at least once.
	 */
	Menu popupMenu;
	private Command menuCommand;
	ButtonBar homeItem;
	ButtonBar newsItem;
	ButtonBar exitItem;
	/**
	 * MenuBuilderThread fills all three slots but adds only the first two to the menu.
	 */
	ListItem[] separators;
	private int listSize;
	private String monthYear;
	private String clickUrl;
	private Banner adBanner;
	
	/**
	 * type picks the filter: "team" or "schedule", else the month filter on match.monthYear. type
	 * must not be null.
	 */
	public MatchListScreen(CricBuzz midlet, Screen sourceScreen, MatchSummary match, Vector matches, String type, String clickImageUrl, String clickUrl)
	{
		menuCommand = new Command("Menu");
		separators = new ListItem[3];
		adBanner = new Banner();
		System.out.println("imageUrl == " + clickImageUrl);
		this.match = match;
		this.monthYear = match.monthYear;
		this.matches = matches;
		this.midlet = midlet;
		this.clickUrl = clickUrl;
		new Ticker(this, "Schedule").start();
		addCommand(menuCommand);
		setListener(this);
		new MatchListSetup(this, sourceScreen);
		setCyclic(false);
		if(type.equals("team"))
			showTeamMatches();
		else if(type.equals("schedule"))
			showSeriesMatches();
		else
			showMonthMatches();
	}
	
	/**
	 * Always uses the month filter, keyed on monthYear.
	 */
	public MatchListScreen(CricBuzz midlet, Screen sourceScreen, String monthYear, Vector matches, String clickImageUrl, String clickUrl)
	{
		menuCommand = new Command("Menu");
		separators = new ListItem[3];
		adBanner = new Banner();
		System.out.println("---------------------->1");
		this.monthYear = monthYear;
		this.matches = matches;
		this.midlet = midlet;
		this.clickUrl = clickUrl;
		new Ticker(this, "Schedule").start();
		addCommand(menuCommand);
		setListener(this);
		new MatchListSetup(this, sourceScreen);
		setCyclic(false);
		System.out.println("---------------------->2");
		showMonthMatches();
	}
	
	/**
	 * month and day come from Date.toString(), e.g. "Mon Jan 05 ..." gives "Jan" and "05". They
	 * are only logged. The filter compares monthYear alone.
	 */
	private void showMonthMatches()
	{
		filteredMatches = new Vector();
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		System.out.println("Calen---------->" + date.toString());
		calendar.get(Calendar.MONTH);
		calendar.get(Calendar.DAY_OF_MONTH);
		String[] dateFields = AlertUtil.split(date.toString(), " ");
		String month = dateFields[1].toString();
		String day = dateFields[2].toString();
		Log.log("month=" + month + "      " + "date=" + day);
		String matchMonth;
		Log.log("matchVector.size() = " + matches.size());
		for(int i = 0; i < matches.size(); i++)
		{
			matchMonth =((MatchSummary)(matches.elementAt(i))).monthYear;
			Log.log("seriesid 1 == " + monthYear);
			Log.log("seriesid 2 == " + matchMonth);
			// monthYear must be non-null; a summary whose monthYear is null never matches.
			if(monthYear.equals(matchMonth))
			{
				filteredMatches.addElement(matches.elementAt(i));
			}
		}	
		if(filteredMatches.size() == 0)
		{
			AlertUtil.show("No Games Scheduled");
		}
		else
		{
			createMatchList();
			show();
			loadMatchImages(filteredMatches);
		}
	}
	
	/**
	 * Keeps matches whose seriesId equals the given match's seriesCode.
	 */
	private void showSeriesMatches()
	{
		filteredMatches = new Vector();
		Log.log("matchVector.size() = " + matches.size());
		String seriesid;
		for(int i = 0; i < matches.size(); i++)
		{
			seriesid =((MatchSummary)(matches.elementAt(i))).seriesId;
			Log.log("seriesid 1 == " + match.seriesCode);
			Log.log("seriesid 2 == " + seriesid);
			// The selected match's seriesCode must be non-null for this comparison.
			if(match.seriesCode.equals(seriesid))
			{
				filteredMatches.addElement(matches.elementAt(i));
			}
		}	
		if(filteredMatches.size() == 0)
			AlertUtil.show("No Games Scheduled");
		else
		{
			createMatchList();
			show();
			loadMatchImages(filteredMatches);
		}
	}
	
	private void showTeamMatches()
	{
		filteredMatches = new Vector();
		System.out.println("==111111=Size=Match=" + matches.size());
		String teamid1;
		String teamid2;
		for(int i = 0; i < matches.size(); i++)
		{
			teamid1 = ((MatchSummary)(matches.elementAt(i))).team1Id;
			teamid2 = ((MatchSummary)(matches.elementAt(i))).team2Id;
			// A summary is kept when the selected team plays on either side, and it is added at
			// most once because the || stops after the first match.
			if(match.teamId.equals(teamid1) || match.teamId.equals(teamid2))
			{
				Log.log("teamid == " + match.teamId);
				filteredMatches.addElement(matches.elementAt(i));
			}
		}
		// Only this filter wraps the display steps in a catch; in the other two, an exception from
		// them propagates to the constructor.
		try
		{
			if(filteredMatches.size() == 0)
				AlertUtil.show("No Games Scheduled");
			else
			{
				createMatchList();
				show();
				loadMatchImages(filteredMatches);
			}
		}
		catch(Exception e)
		{
			Log.log("Exception = " + e.getMessage());
		}
	}
	
	private void createMatchList()
	{
		// The model reads filteredMatches live, and the list wraps around on navigation even
		// though the screen itself is set non-cyclic.
		matchList = new ItemList(new MatchListModel(this));
		matchList.setRenderer(new ScorecardPanel());
		matchList.setStartIndex(0);
		matchList.setCyclic(true);
		matchList.setSpacing(0);
		matchList.setWidth(CricBuzz.screenWidth);
		matchList.getStyle().setBorder(ColorScheme.rounded(10, 10));
		matchList.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
		add(matchList);
		show();
	}
	
	private void loadMatchImages(Vector filterVector)
	{
	   AlertUtil.show();
	   try
	   {
    		System.out.println("===Size=Match=" +filterVector.size() + "===1/4=====" + filterVector.size()/2);
    		listSize = filterVector.size();
    		// Flags load one after another on the calling thread, and the screen is shown again
    		// after each pair. For team1Id "2" the address is Config.flagsUrl + "2_50.png". An
    		// exception stops the loop, and summaries already handled keep their flags.
    		for(int i = 0;i < listSize;i++)
    		{
    			((MatchSummary)filterVector.elementAt(i)).team1Flag =  TextUtil.loadImage(Config.flagsUrl + ((MatchSummary)filterVector.elementAt(i)).team1Id + "_50.png");
    			((MatchSummary)filterVector.elementAt(i)).team2Flag =  TextUtil.loadImage(Config.flagsUrl + ((MatchSummary)filterVector.elementAt(i)).team2Id + "_50.png");
    			show();
    		}
	   	}
	   	catch(Exception e)
	   	{
		   	System.out.println("Error Popup! in function: " + e);
		}
		
	}
	
	/**
	 * homeItem, newsItem, exitItem and popupMenu are set by MenuBuilderThread. Home and News
	 * clear filteredMatches, which empties the list model, before opening the next screen. Exit
	 * only dismisses the menu.
	 */
	public final void onCommand(CommandEvent evt)
	{
		if(evt.getSource().equals(homeItem))
		{
			filteredMatches.removeAllElements();
			popupMenu.dismiss();
			new HomeScreen(midlet);
		}
		else if(evt.getSource().equals(newsItem))
		{
			filteredMatches.removeAllElements();
			popupMenu.dismiss();
			new NewsListScreen(midlet, this);
		}
		else if(evt.getSource().equals(exitItem))
			popupMenu.dismiss();
		// This is a separate if rather than an else branch. Each Menu command starts a new builder
		// thread, which replaces popupMenu and the three buttons with fresh objects.
		if(evt.getSource().equals(menuCommand))
		{
			new MenuBuilderThread(this, this).start();
		}
		if(evt.getSource().equals(adBanner))
		{
			try
			{
				// A banner click opens clickUrl through platformRequest only when the URL is
				// non-empty; failures are only printed.
				if(clickUrl != null && !clickUrl.equals(""))
				{
					try
					{
						System.out.println("clickUrl-" + clickUrl);
						
						midlet.platformRequest(clickUrl);
					}
					catch(Exception e)
					{
						System.out.println("clickUrl----error---" + e);
					}
				}
				
			}
			catch(Exception ex)
			{
				System.out.println("ex:" + ex);
			}
		}
	}
}
