package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the player menu on its own thread. It reads info.profileText, so it must start only after
 * the player details are set, and profileText must not be null.
 */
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
		playerProfileScreen.battingCommand = new ButtonBar("Batting");
		playerProfileScreen.bowlingCommand = new ButtonBar("Bowling");
		playerProfileScreen.careerCommand = new ButtonBar("Career");
		playerProfileScreen.profileCommand = new ButtonBar("Profile");
		playerProfileScreen.playerInfoCommand = new ButtonBar("Player Info");
		playerProfileScreen.exitCommand = new ButtonBar("Exit");
		// Separator slots follow each entry except Exit. Slot 3 is used only when the profile
		// entry is shown.
		for(int i = 0; i < playerProfileScreen.menuItems.length; i++)
		{
			playerProfileScreen.menuItems[i] = new ListItem();
			playerProfileScreen.menuItems[i].setHeight(1);
			if(CricBuzz.screenWidth > 240)
				playerProfileScreen.menuItems[i].getStyle().setBgImage(Images.get("DlgLine1"));
			else
				playerProfileScreen.menuItems[i].getStyle().setBgImage(Images.get("DlgLine"));
		}

		playerProfileScreen.menu.add(playerProfileScreen.battingCommand);
		playerProfileScreen.menu.add(playerProfileScreen.menuItems[0]);
		playerProfileScreen.menu.add(playerProfileScreen.bowlingCommand);
		playerProfileScreen.menu.add(playerProfileScreen.menuItems[1]);
		playerProfileScreen.menu.add(playerProfileScreen.careerCommand);
		playerProfileScreen.menu.add(playerProfileScreen.menuItems[2]);
		// the profile entry is only offered when there is profile text
		if(!playerProfileScreen.info.profileText.equals(""))
		{
			playerProfileScreen.menu.add(playerProfileScreen.profileCommand);
			playerProfileScreen.menu.add(playerProfileScreen.menuItems[3]);
		}
		playerProfileScreen.menu.add(playerProfileScreen.playerInfoCommand);
		playerProfileScreen.menu.add(playerProfileScreen.menuItems[4]);
		playerProfileScreen.menu.add(playerProfileScreen.exitCommand);
		// Listeners are attached to all six entries, including profile when it is left out of the
		// menu.
		playerProfileScreen.battingCommand.addListener(listener);
		playerProfileScreen.bowlingCommand.addListener(listener);
		playerProfileScreen.careerCommand.addListener(listener);
		playerProfileScreen.profileCommand.addListener(listener);
		playerProfileScreen.playerInfoCommand.addListener(listener);
		playerProfileScreen.exitCommand.addListener(listener);
		playerProfileScreen.menu.setBounds(30, 30, 20, 20, true, true);
	}
}
