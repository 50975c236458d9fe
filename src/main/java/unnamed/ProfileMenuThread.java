/*
 * Fills a PlayerProfileScreen's menu on a separate thread, writing the Menu, six buttons and the
 * separators straight into the screen's package-visible fields. Entries alternate with separators
 * and end with Exit. Profile and its separator are skipped when info.profileText is empty, leaving
 * five entries instead of six. Every button is given the listener, whose onCommand picks the view
 * by comparing the event source to these fields. The screen's info and its profileText must be
 * non-null when run starts.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

final class ProfileMenuThread extends Thread
{

    private PlayerProfileScreen playerProfileScreen;
    private final PlayerProfileScreen listener;

    ProfileMenuThread(PlayerProfileScreen screen, PlayerProfileScreen listener)
    {
        playerProfileScreen = screen;
        this.listener = listener;
    }

	public final void run()
	{
		playerProfileScreen.menu = new Menu();
		playerProfileScreen.menu.setCyclic(true);
		playerProfileScreen.menu.setLayout(new Layout(2));
		playerProfileScreen.menu.getStyle().setBgColor(0xf9f9f9);
		ColorScheme colorscheme = ColorScheme.create(14427686, 0xab8989, 0xab8989, 14427686);
		playerProfileScreen.menu.getStyle().setBorder(colorscheme);
		playerProfileScreen.battingButton = new ButtonBar("Batting");
		playerProfileScreen.bowlingButton = new ButtonBar("Bowling");
		playerProfileScreen.careerButton = new ButtonBar("Career");
		playerProfileScreen.profileButton = new ButtonBar("Profile");
		playerProfileScreen.playerInfoButton = new ButtonBar("Player Info");
		playerProfileScreen.exitButton = new ButtonBar("Exit");
		// The screen constructor allocates five separators, and all five indices are used below,
		// one after each entry except Exit.
		for(int i = 0; i < playerProfileScreen.separators.length; i++)
		{
			playerProfileScreen.separators[i] = new ListItem();
			playerProfileScreen.separators[i].setHeight(1);
			if(CricBuzz.screenWidth > 240)
				playerProfileScreen.separators[i].getStyle().setBgImage(Images.get("DlgLine1"));
			else
				playerProfileScreen.separators[i].getStyle().setBgImage(Images.get("DlgLine"));
		}

		playerProfileScreen.menu.add(playerProfileScreen.battingButton);
		playerProfileScreen.menu.add(playerProfileScreen.separators[0]);
		playerProfileScreen.menu.add(playerProfileScreen.bowlingButton);
		playerProfileScreen.menu.add(playerProfileScreen.separators[1]);
		playerProfileScreen.menu.add(playerProfileScreen.careerButton);
		playerProfileScreen.menu.add(playerProfileScreen.separators[2]);
		// the profile entry is only offered when there is profile text
		if(!playerProfileScreen.info.profileText.equals(""))
		{
			playerProfileScreen.menu.add(playerProfileScreen.profileButton);
			playerProfileScreen.menu.add(playerProfileScreen.separators[3]);
		}
		playerProfileScreen.menu.add(playerProfileScreen.playerInfoButton);
		playerProfileScreen.menu.add(playerProfileScreen.separators[4]);
		playerProfileScreen.menu.add(playerProfileScreen.exitButton);
		playerProfileScreen.battingButton.addListener(listener);
		playerProfileScreen.bowlingButton.addListener(listener);
		playerProfileScreen.careerButton.addListener(listener);
		// profileButton gets the listener even when it was left out of the menu.
		playerProfileScreen.profileButton.addListener(listener);
		playerProfileScreen.playerInfoButton.addListener(listener);
		playerProfileScreen.exitButton.addListener(listener);
		playerProfileScreen.menu.setBounds(30, 30, 20, 20, true, true);
	}
}
