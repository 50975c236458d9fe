package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Hashtable;

/**
 * One instance renders every row. It reads the bowler fields of InningsInfo and returns
 * this same panel each time.
 */
public final class MatchItemPanel extends Panel implements ItemRenderer {
  private Panel northPanel;
  private String currentText;
  private PlainField titleField = new PlainField("");
  private PlainField subtitleField = new PlainField("");
  private PlainField venueField = new PlainField("");
  private PlainField detailField = new PlainField("");
  private PlainField scoreField = new PlainField("");
  private Hashtable items;
  private ListItem defaultView = new ListItem("");

  public MatchItemPanel(Hashtable _items)
  {
	  Panel outerPanel = new Panel(new RegionLayout());
	  Panel border_pan = new Panel(new RegionLayout());
      northPanel = new Panel(new Layout(1));
      this.items = _items;

      this.getStyle().setBgTransparency(0);
      
      this.setLayout(new Layout(2));

      new TextLabel();
      new TextLabel();
      new TextLabel();
      
      northPanel.add(titleField);
      northPanel.add(subtitleField);
      northPanel.add(venueField);
      northPanel.add(detailField);

      northPanel.add(scoreField);

      this.add(northPanel);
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

  public final Widget getItemComponent(Object value, int i, boolean flag) {
	  InningsInfo boxData = (InningsInfo) value;
     
      // items must contain bowlerId. Otherwise get returns null and toString throws
      // NullPointerException.
      currentText = items.get(boxData.bowlerId).toString();
      this.titleField.setText(currentText.trim());
      
      // altDetail must not be null because toString is called on it.
      if(boxData.altDetail.toString().length()==0)
          this.detailField.setText("");
      else
          this.detailField.setText(boxData.altDetail);
     
      this.subtitleField.setText(boxData.bowlerOvers);
      this.venueField.setText(boxData.bowlerMaidens);
     
      this.scoreField.setText(boxData.bowlerWickets);
      
      // Widths are reset on each call and split at a screen width of 240. Wide screens give the
      // title 150 pixels, and narrow ones 90.
      if(CricBuzz.screenWidth>240)
        {
          this.titleField.setPreferredWidth(150);
          this.subtitleField.setPreferredWidth(40);
          this.venueField.setPreferredWidth(40);
          this.scoreField.setPreferredWidth(40);
          this.detailField.setPreferredWidth(40);
        }
      else
        {
          this.titleField.setPreferredWidth(90);
          this.subtitleField.setPreferredWidth(35);
          this.detailField.setPreferredWidth(35);
          this.venueField.setPreferredWidth(30);
          this.scoreField.setPreferredWidth(40);
        }
      return this;
  }

  public final Widget getFocusComponent(ItemList focusPeer) {
    return defaultView;
  }
}
