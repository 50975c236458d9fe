/*
 * Shows one cricket player's profile inside a Screen whose content is swapped for each view. The
 * constructor starts a PlayerFetcher for the player and an AdLoader for the banner. onPlayerDetail
 * keeps the parsed PlayerDetail, and onFinished lays out the basic info view from it. The Menu
 * command starts ProfileMenuThread, which fills the menu and button fields; onCommand then
 * rebuilds the content for the chosen button: career dates, the batting table, the bowling table,
 * the profile text or the basic info. Every view first clears the screen and re-adds the shared
 * banner, then ends with addSpacer and show.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

public final class PlayerProfileScreen extends Screen
    implements CommandListener, PlayerCallback, UpdateListener
{
	private CricBuzz midlet;
	/**
	 * sourceUrl and token are only read when Back builds a ScoreCardScreen.
	 */
	private String sourceUrl;
	private String token;

	    private Command menuCommand;
	    private Command backCommand;

	    /**
	     * Set by onPlayerDetail before onFinished runs and null until then. Every view and the menu thread
	     * read it.
	     */
	    PlayerDetail info;

    /**
     * These buttons and the menu stay null until ProfileMenuThread runs. Until then, the equals
     * checks against them in onCommand are false, so their branches cannot match.
     */
    ButtonBar battingButton;
    ButtonBar bowlingButton;
    ButtonBar careerButton;
    ButtonBar playerInfoButton;
    ButtonBar profileButton;
    ButtonBar exitButton;
    
    Menu menu;
    /**
     * Allocated with five slots in the constructor, one for each separator that ProfileMenuThread
     * places.
     */
    ListItem separators[];
    
    private Label summaryLabel;
	private Panel spacerPanel;
	private Banner banner;
	/**
	 * Set by setAd and read when the banner is tapped; a null or empty value means a tap does
	 * nothing.
	 */
	private String clickUrl;
	/**
	 * Built on the first buildLayout and reused afterwards, so the player image is loaded once per
	 * screen.
	 */
	private ListItem header = null;
	
    
    /**
     * Scratch rows for the stat views. Each view assigns new Panels before filling them, so rows
     * from a previous view are never refilled.
     */
    private Panel statRow1;
    private Panel statRow2;
    private Panel statRow3;
    private Panel statRow4;
    private Panel statRow5;
    private Panel statRow6;
    private Panel statRow7;
    private Panel statRow8;
    private Panel statRow9;
    private Panel statRow10;
    private Panel statRow11;
    private Panel statRow12;
    private Panel statRow13;
    private Panel statRow14;

    
    /**
     * Starts the player fetch and the ad fetch. The screen is laid out only when onFinished runs.
     * Each fetch has its own try, so a failure in one still lets the other start.
     */
    public PlayerProfileScreen(Screen parent, String url, CricBuzz midlet, String sourceUrl, String token) {
    	
    	this.separators = new ListItem[5];
    	this.summaryLabel = new Label("");
    	this.spacerPanel = new Panel(new Layout(1));
    	this.banner = new Banner();
    	
    	this.midlet = midlet;
    	this.sourceUrl = sourceUrl;
    	this.token = token;
    	
    	AlertUtil.setScreenName("PlayerProfile");
    	new Ticker(this, " ").start();
    	
         menuCommand = new Command("Menu");
         backCommand = new Command("Back");
         this.addCommand(menuCommand);
         this.addCommand(backCommand);
        getTitleStyle().setFgColor(0xffffff);
		getTitleStyle().setBgPainter(new Theme(0x505050, 0x060606, false));
		// setListener and the banner listener both route events to onCommand, which tells
		// commands, menu buttons and banner taps apart by the event source.
		setListener(this);
		banner.addListener(this);
		
		//summary uses html
		summaryLabel.getStyle().setFgColor(0);
	    summaryLabel.setWrap(false);
	    summaryLabel.setCyclic(false);
	    summaryLabel.getStyle().setPadding(0);
	    summaryLabel.getStyle().setBorder(ColorScheme.empty());
		
		try{
			PlayerFetcher fetcher = new PlayerFetcher();
			fetcher.attach(this, midlet);
			// The given url is a path appended to Config.profileUrl.
			fetcher.fetchPlayer(Config.profileUrl + url);
		}
		catch(Exception ex){
			System.out.println("splash error" + ex);
		}

		try{		
			AdLoader adLoader = new AdLoader();
			adLoader.setup(this,midlet);
			System.out.println("---gallery---ad---" + Config.galleryUrl);
			adLoader.startFetch(Config.galleryUrl);
		}
		catch(Exception ex){
			System.out.println("splash error" + ex);
		}

		// onFinished and buildLayout dismiss AlertUtil.dialog once parsing ends.
		AlertUtil.show();
		}

    public final void onPlayerDetail(PlayerDetail detail) {
        // Only keeps the reference; nothing is drawn until onFinished.
        info = detail;
    }

    /**
     * Runs after parsing ends. onPlayerDetail must already have been called, because buildLayout reads
     * info.
     */
    public final void onFinished() {
    	AlertUtil.dialog.dismiss();
        Log.log("---------Parse Finish>>>");
        buildLayout();
    }

    /**
     * Serves both the first view after parsing and the Player Info menu entry. Known as and Place
     * lines are skipped when their text has length 0. For example, with knownAs equal to "" and a
     * non-empty place, the screen shows Born on, Batting, Bowling and Place. Both fields must be
     * non-null, since length() is called on them.
     */
    private void buildLayout() {
		this.removeAll();
		this.add(banner);
		
    	if(header == null)
    	{
			header = new ListItem();
			header.getStyle().setPadding(0);
			// The image URL is Config.profileImageUrl followed directly by info.imageName, with
			// nothing inserted between them.
			header.setIcon(TextUtil.loadImage(Config.profileImageUrl+info.imageName));
			header.setAlignment(4);
    	}
		this.add(header);
		if(AlertUtil.dialog!=null)
			AlertUtil.dialog.dismiss();

        this.add(new SizedLabel("Born on: "+ info.dob));
        if(info.knownAs.length()!=0)
        	this.add(new SizedLabel("Known as: "+ info.knownAs));
        this.add(new SizedLabel("Batting: "+ info.batStyle));
        this.add(new SizedLabel("Bowling: "+ info.bowlStyle));
        if(info.place.length()!=0)
        	this.add(new SizedLabel("Place: "+ info.place));
        
        addSpacer();
    	
        this.show();
    }

    /**
     * Pads the bottom of a view with two blank spacers inside spacerPanel.
     */
    private void addSpacer() {
        // Clearing first keeps the panel at exactly two spacers, however many times a view is
        // rebuilt.
        spacerPanel.removeAll();
        spacerPanel.add(new SpacerPanel(""));
        spacerPanel.add(new SpacerPanel(""));
        // Re-adding is needed because every view starts with removeAll on the screen, which takes
        // the panel off.
        this.add(spacerPanel);
    }

    /**
     * Three separate if chains run for every event: toolbar commands, then menu buttons, then the
     * banner. Each menu branch dismisses the menu before rebuilding the content.
     */
    public final void onCommand(CommandEvent evt) {
    	
        if (evt.getSource().equals(menuCommand)) 
 		{
 			// A new thread and a new Menu are made on every press. info must already be set,
 			// because the thread reads info.profileText.
 			new ProfileMenuThread(this, this).start();
 		}
 		else if (evt.getSource().equals(backCommand))
 		{
 			new ScoreCardScreen(midlet,this,sourceUrl, token);
 		}
        
       	// Career view: eight label and value rows giving debut and last-match dates for ODI, Test,
       	// T20 and IPL, with no heading.
       	if(evt.getSource().equals(careerButton)) 
		{
		   menu.dismiss();
		   
		   this.removeAll();
           this.add(banner);

            statRow2 = new Panel(new Layout(1));
            statRow3 = new Panel(new Layout(1));
            statRow4 = new Panel(new Layout(1));
            statRow5 = new Panel(new Layout(1));

           statRow2.add(new FixedWidthLabel("ODI Debut"));
           statRow2.add(new InfoItem(info.odiDebut));
           
           statRow3.add(new FixedWidthLabel("Last ODI"));
           statRow3.add(new InfoItem(info.lastOdiPlayed));
           
           statRow4.add(new FixedWidthLabel("Test Debut"));
           statRow4.add(new InfoItem(info.testDebut));
           
           statRow5.add(new FixedWidthLabel("Last Test"));
           statRow5.add(new InfoItem(info.lastTestPlayed));

         this.add(statRow2);
         this.add(statRow3);
         this.add(statRow4);
         this.add(statRow5);
           
         // Fresh panels are needed here because the first four are already on the screen;
         // refilling them would put the T20 and IPL cells into the ODI and Test rows.
         statRow2 = new Panel(new Layout(1));
         statRow3 = new Panel(new Layout(1));
         statRow4 = new Panel(new Layout(1));
         statRow5 = new Panel(new Layout(1));

        statRow2.add(new FixedWidthLabel("T20 Debut"));
        statRow2.add(new InfoItem(info.t20iDebut));
        
        statRow3.add(new FixedWidthLabel("Last T20"));
        statRow3.add(new InfoItem(info.lastT20iPlayed));
        
        statRow4.add(new FixedWidthLabel("IPL Debut"));
        statRow4.add(new InfoItem(info.iplDebut));
        
        statRow5.add(new FixedWidthLabel("Last IPL"));
        statRow5.add(new InfoItem(info.lastIplPlayed));

        this.add(statRow2);
        this.add(statRow3);
        this.add(statRow4);
        this.add(statRow5);
           
           addSpacer();
           this.show();
		 }
       	
      else if(evt.getSource().equals(battingButton)) 
         {
    	   
        	menu.dismiss();

        	this.removeAll();
            this.add(banner);
        	
            this.add(new StyledTextBox("Batting Career"));
            System.out.println("----------->"+ info.battingMatchesTest+"---->"+ info.battingMatchesOdi+"---->"+ info.battingMatchesT20);
        		  
            statRow1 = new Panel(new Layout(1));
            statRow2 = new Panel(new Layout(1));
            statRow3 = new Panel(new Layout(1));
            statRow4 = new Panel(new Layout(1));
            statRow5 = new Panel(new Layout(1));
            statRow6 = new Panel(new Layout(1));
            statRow7 = new Panel(new Layout(1));
            statRow8 = new Panel(new Layout(1));
            statRow9 = new Panel(new Layout(1));
            statRow10 = new Panel(new Layout(1)); 
            statRow11 = new Panel(new Layout(1));
            statRow12 = new Panel(new Layout(1)); 

           statRow1.add(new FixedWidthLabel(""));
           statRow1.add(new AccentLabel("TEST"));
           statRow1.add(new AccentLabel("ODI"));
           statRow1.add(new AccentLabel("T20"));
           
           statRow2.add(new FixedWidthLabel("Matches"));
           // Prefixing "" turns each value into text through string concatenation, which writes
           // the word null if a field holds a null reference.
           statRow2.add(new SizedLabel(""+info.battingMatchesTest));
           statRow2.add(new SizedLabel(""+info.battingMatchesOdi));
           statRow2.add(new SizedLabel(""+info.battingMatchesT20));
           
           statRow3.add(new FixedWidthLabel("Inngs "));
           statRow3.add(new SizedLabel(""+info.battingInningsTest));
           statRow3.add(new SizedLabel(""+info.battingInningsOdi));
           statRow3.add(new SizedLabel(""+info.battingInningsT20));
           
           statRow4.add(new FixedWidthLabel("NO "));
           statRow4.add(new SizedLabel(""+info.battingNotOutsTest));
           statRow4.add(new SizedLabel(""+info.battingNotOutsOdi));
           statRow4.add(new SizedLabel(""+info.battingNotOutsT20));
           
           statRow5.add(new FixedWidthLabel("Runs "));
           statRow5.add(new SizedLabel(""+info.battingRunsTest));
           statRow5.add(new SizedLabel(""+info.battingRunsOdi));
           statRow5.add(new SizedLabel(""+info.battingRunsT20));
           
           statRow6.add(new FixedWidthLabel("Highest "));
           statRow6.add(new SizedLabel(""+info.battingHighestTest));
           statRow6.add(new SizedLabel(""+info.battingHighestOdi));
           statRow6.add(new SizedLabel(""+info.battingHighestT20));
           
           statRow7.add(new FixedWidthLabel("Avg "));
           statRow7.add(new SizedLabel(""+info.battingAvgTest));
           statRow7.add(new SizedLabel(""+info.battingAvgOdi));
           statRow7.add(new SizedLabel(""+info.battingAvgT20));
           
           statRow8.add(new FixedWidthLabel("SR "));
           statRow8.add(new SizedLabel(""+info.battingSrTest));
           statRow8.add(new SizedLabel(""+info.battingSrOdi));
           statRow8.add(new SizedLabel(""+info.battingSrT20));
           
           statRow9.add(new FixedWidthLabel("100s "));
           statRow9.add(new SizedLabel(""+info.battingHundredsTest));
           statRow9.add(new SizedLabel(""+info.battingHundredsOdi));
           statRow9.add(new SizedLabel(""+info.battingHundredsT20));
           
           statRow10.add(new FixedWidthLabel("50s "));
           statRow10.add(new SizedLabel(""+info.battingFiftiesTest));
           statRow10.add(new SizedLabel(""+info.battingFiftiesOdi));
           statRow10.add(new SizedLabel(""+info.battingFiftiesT20));
           
           statRow11.add(new FixedWidthLabel("6s "));
           statRow11.add(new SizedLabel(""+info.battingSixesTest));
           statRow11.add(new SizedLabel(""+info.battingSixesOdi));
           statRow11.add(new SizedLabel(""+info.battingSixesT20));
           
           statRow12.add(new FixedWidthLabel("4s "));
           statRow12.add(new SizedLabel(""+info.battingFoursTest));
           statRow12.add(new SizedLabel(""+info.battingFoursOdi));
           statRow12.add(new SizedLabel(""+info.battingFoursT20));
           
           this.add(statRow1);
           this.add(statRow2);
           this.add(statRow3);
           this.add(statRow4);
           this.add(statRow5);
           this.add(statRow6);
           this.add(statRow7);
           this.add(statRow8);
           this.add(statRow9);
           this.add(statRow10);
           this.add(statRow11);
           this.add(statRow12);
            
	    addSpacer();
        
        this.show();     
         }    
      
      else if(evt.getSource().equals(bowlingButton)) 
      {
    	   
    	menu.dismiss();

    	this.removeAll();
    	this.add(banner);
    	this.add(new StyledTextBox("Bowling Career"));

        statRow1 = new Panel(new Layout(1));
        statRow2 = new Panel(new Layout(1));
        statRow3 = new Panel(new Layout(1));
        statRow4 = new Panel(new Layout(1));
        statRow5 = new Panel(new Layout(1));
        statRow6 = new Panel(new Layout(1));
        statRow7 = new Panel(new Layout(1));
        statRow8 = new Panel(new Layout(1));
        statRow9 = new Panel(new Layout(1));
        statRow10 = new Panel(new Layout(1)); 
        statRow11 = new Panel(new Layout(1));
        statRow12 = new Panel(new Layout(1)); 
        statRow13 = new Panel(new Layout(1));
        statRow14 = new Panel(new Layout(1)); 

       statRow1.add(new FixedWidthLabel(""));
       statRow1.add(new AccentLabel("TEST"));
       statRow1.add(new AccentLabel("ODI"));
       statRow1.add(new AccentLabel("T20"));
       
       statRow2.add(new FixedWidthLabel("Matches"));
       statRow2.add(new SizedLabel(info.battingMatchesTest+""));
       statRow2.add(new SizedLabel(info.battingMatchesOdi+""));
       statRow2.add(new SizedLabel(info.battingMatchesT20+""));
       
       statRow3.add(new FixedWidthLabel("Inngs "));
       statRow3.add(new SizedLabel(info.bowlingInningsTest+""));
       statRow3.add(new SizedLabel(info.bowlingInningsOdi+""));
       statRow3.add(new SizedLabel(info.bowlingInningsT20+""));
       
       statRow4.add(new FixedWidthLabel("Balls "));
       statRow4.add(new SizedLabel(info.bowlingBallsTest+""));
       statRow4.add(new SizedLabel(info.bowlingBallsOdi+""));
       statRow4.add(new SizedLabel(info.bowlingBallsT20+""));
       
       statRow5.add(new FixedWidthLabel("Runs "));
       statRow5.add(new SizedLabel(""+info.bowlingRunsTest));
       statRow5.add(new SizedLabel(""+info.bowlingRunsOdi));
       statRow5.add(new SizedLabel(""+info.bowlingRunsT20));
       
       statRow6.add(new FixedWidthLabel("Wickets "));
       statRow6.add(new SizedLabel(""+info.bowlingWicketsTest));
       statRow6.add(new SizedLabel(""+info.bowlingWicketsOdi));
       statRow6.add(new SizedLabel(""+info.bowlingWicketsT20));
       
       statRow7.add(new FixedWidthLabel("BBI "));
       statRow7.add(new SizedLabel(""+info.bowlingBbiTest));
       statRow7.add(new SizedLabel(""+info.bowlingBbiOdi));
       statRow7.add(new SizedLabel(""+info.bowlingBbiT20));
       
       statRow8.add(new FixedWidthLabel("BBM "));
       statRow8.add(new SizedLabel(""+info.bowlingBbmTest));
       statRow8.add(new SizedLabel(""+info.bowlingBbmOdi));
       statRow8.add(new SizedLabel(""+info.bowlingBbmT20));
       
       statRow9.add(new FixedWidthLabel("ER"));
       statRow9.add(new SizedLabel(""+info.bowlingErTest));
       statRow9.add(new SizedLabel(""+info.bowlingErOdi));
       statRow9.add(new SizedLabel(""+info.bowlingErT20));
       
       statRow10.add(new FixedWidthLabel("Avg"));
       statRow10.add(new SizedLabel(""+info.bowlingAvgTest));
       statRow10.add(new SizedLabel(""+info.bowlingAvgOdi));
       statRow10.add(new SizedLabel(""+info.bowlingAvgT20));
       
       statRow11.add(new FixedWidthLabel("SR"));
       statRow11.add(new SizedLabel(""+info.bowlingSrTest));
       statRow11.add(new SizedLabel(""+info.bowlingSrOdi));
       statRow11.add(new SizedLabel(""+info.bowlingSrT20));
       
       statRow12.add(new FixedWidthLabel("4w"));
       statRow12.add(new SizedLabel(""+info.bowling4wTest));
       statRow12.add(new SizedLabel(""+info.bowling4wOdi));
       statRow12.add(new SizedLabel(""+info.bowling4wT20));
       
       statRow13.add(new FixedWidthLabel("5w"));
       statRow13.add(new SizedLabel(""+info.bowling5wTest));
       statRow13.add(new SizedLabel(""+info.bowling5wOdi));
       statRow13.add(new SizedLabel(""+info.bowling5wT20));
       
       statRow14.add(new FixedWidthLabel("10w"));
       statRow14.add(new SizedLabel(""+info.bowling10wTest));
       statRow14.add(new SizedLabel(""+info.bowling10wOdi));
       statRow14.add(new SizedLabel(""+info.bowling10wT20));
       
       this.add(statRow1);
       this.add(statRow2);
       this.add(statRow3);
       this.add(statRow4);
       this.add(statRow5);
       this.add(statRow6);
       this.add(statRow7);
       this.add(statRow8);
       this.add(statRow9);
       this.add(statRow10);
       this.add(statRow11);
       this.add(statRow12);
       this.add(statRow13);
       this.add(statRow14);
        
addSpacer();
this.show();

}     
      
 else if(evt.getSource().equals(profileButton)) 
 {
	 menu.dismiss();
	 this.removeAll();
     this.add(banner);

	   // profileText must be non-null. Each "<br/>" is turned into a newline before
	   // HtmlParser.parse, so "Born<br/>Raised" reaches the parser as two lines.
	   String summary = info.profileText;
	   summary = CricBuzz.replaceAll(summary, "<br/>", "\n");
	   // summaryLabel is reused, so setText replaces whatever an earlier Profile view showed.
	   summaryLabel.setText(HtmlParser.parse(summary));
	   this.add(summaryLabel);
	   addSpacer();
	   this.show();
	 }   
     
  else if(evt.getSource().equals(playerInfoButton)) {
	  menu.dismiss();
	  // Rebuilding through buildLayout reuses the header made on the first call instead of loading
	  // the image again.
	  buildLayout();
	 }
   
      else if(evt.getSource().equals(exitButton)) {
   	  // Exit only closes the menu; the content behind it stays as it was.
   	  menu.dismiss();
     }
                    
        if(evt.getSource().equals(banner)) {
       	    try {
       		   // A tap does nothing until setAd has stored a non-empty target.
       		   if(clickUrl == null || clickUrl.equals(""))
       			   return;
       			   else {
       		   
       		   try {
       			   System.out.println("clickUrl-" + clickUrl);
       			   if(clickUrl.substring(0, 4).equals("http"))
       				   midlet.platformRequest(clickUrl);
       			   else
       				   midlet.platformRequest("http://" + clickUrl);
       			   }
       	    catch(Exception ex){
       	       System.out.println("clickUrl----error---" + ex);
       	    }
       	}     
       		   
        }
        catch(Exception ex) {
     	   System.out.println("ex:" + ex);
         }
    }
      
    }
   
    
    /**
     * Replaces the banner image and the URL a banner tap will open.
     */
    public final void setAd(String imageUrl,String targetUrl) {
     	banner.setIcon(TextUtil.loadImage(imageUrl));
     	banner.setAlignment(4);
     	// Stored for the banner branch of onCommand.
     	clickUrl = targetUrl;
    
    }
    
    public final void onAdLoaded() {
      // Shows the screen again so that the banner set by setAd is displayed; setAd itself does not
      // call show.
      this.show();
    }

}
