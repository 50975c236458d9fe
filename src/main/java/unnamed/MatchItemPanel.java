package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Hashtable;

/**
 * One instance renders every row. It reads the bowler fields of InningsInfo and returns
 * this same panel each time.
 */
public final class MatchItemPanel extends Panel implements ItemRenderer {
  private Panel rowPanel;
  private String bowlerName;
  private PlainField nameField = new PlainField("");
  private PlainField oversField = new PlainField("");
  private PlainField maidensField = new PlainField("");
  private PlainField runsField = new PlainField("");
  private PlainField wicketsField = new PlainField("");
  private Hashtable playerNames;
  private ListItem defaultView = new ListItem("");

  public MatchItemPanel(Hashtable playerNames)
  {
	  Panel outerPanel = new Panel(new RegionLayout());
	  Panel borderPanel = new Panel(new RegionLayout());
      rowPanel = new Panel(new Layout(1));
      this.playerNames = playerNames;

      this.getStyle().setBgTransparency(0);
      
      this.setLayout(new Layout(2));

      new TextLabel();
      new TextLabel();
      new TextLabel();
      
      rowPanel.add(nameField);
      rowPanel.add(oversField);
      rowPanel.add(maidensField);
      rowPanel.add(runsField);

      rowPanel.add(wicketsField);

      this.add(rowPanel);
      ListItem spacer = new ListItem();
      spacer.setHeight(1);
      
      if(CricBuzz.screenWidth>240)
      {
        spacer.getStyle().setBgImage(Images.get("DlgLine1"));
      }
      else
      {
          spacer.getStyle().setBgImage(Images.get("DlgLine"));
      }
      this.add(spacer);
      // The same defaultView is returned for every row, so focus does not change a row's look.
      defaultView.getStyle().setBgColor(15395562);
      defaultView.getStyle().setBorder(ColorScheme.empty());
  }

  public final Widget getItemComponent(Object value, int index, boolean selected) {
	  InningsInfo bowler = (InningsInfo) value;
     
      // playerNames must contain bowlerId. Otherwise get returns null and toString throws
      // NullPointerException.
      bowlerName = playerNames.get(bowler.bowlerId).toString();
      this.nameField.setText(bowlerName.trim());
      
      // bowlerRuns must not be null because toString is called on it.
      if(bowler.bowlerRuns.toString().length()==0)
          this.runsField.setText("");
      else
          this.runsField.setText(bowler.bowlerRuns);
     
      this.oversField.setText(bowler.bowlerOvers);
      this.maidensField.setText(bowler.bowlerMaidens);
     
      this.wicketsField.setText(bowler.bowlerWickets);
      
      // Widths are reset on each call and split at a screen width of 240. Wide screens give the
      // name 150 pixels, and narrow ones 90.
      if(CricBuzz.screenWidth>240)
        {
          this.nameField.setPreferredWidth(150);
          this.oversField.setPreferredWidth(40);
          this.maidensField.setPreferredWidth(40);
          this.wicketsField.setPreferredWidth(40);
          this.runsField.setPreferredWidth(40);
        }
      else
        {
          this.nameField.setPreferredWidth(90);
          this.oversField.setPreferredWidth(35);
          this.runsField.setPreferredWidth(35);
          this.maidensField.setPreferredWidth(30);
          this.wicketsField.setPreferredWidth(40);
        }
      return this;
  }

  public final Widget getFocusComponent(ItemList list) {
    return defaultView;
  }
}
