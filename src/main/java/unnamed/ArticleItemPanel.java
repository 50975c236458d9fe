/*
 * Renders batsman rows for an ItemList by refilling one panel on every getItemComponent call. Each
 * call looks up the name for batsmanId in playerNames and copies runs, balls, fours, sixes and
 * dismissal into the fields. It then resets the column widths for the screen size. Name, runs,
 * balls, fours and sixes share a top row with the dismissal text below it, and a one-pixel line
 * image ends each row. The list gets a separate plain item as its focus component.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Hashtable;

public final class ArticleItemPanel extends Panel implements ItemRenderer {
  private Panel northPanel,outerPanel;
  private String playerName;
  private PlainField nameField = new PlainField("");
  private PlainField runsField = new PlainField("");
  private PlainField ballsField = new PlainField("");
  private PlainField foursField = new PlainField("");
  private PlainField sixesField = new PlainField("");
  private StyledTextBox dismissalBox;
  /**
   * The constructor stores the caller's table itself, so entries the caller adds later are visible
   * when rows render.
   */
  private Hashtable playerNames;
  /**
   * Returned as the focus component. It has its own background colour and no border, and it is
   * never filled with row data.
   */
  private ListItem defaultView = new ListItem("");
  
  
  public ArticleItemPanel(final Hashtable playerNames) {
    
      Panel border_pan = new Panel(new RegionLayout());
      Panel innerBorderPanel = new Panel(new RegionLayout());
      outerPanel = new Panel(new RegionLayout());
      northPanel=new Panel(new Layout(1));
      this.playerNames = playerNames;
     
      this.getStyle().setBgTransparency(0);
      this.setLayout(new Layout(2));

      new StyledTextBox();
      dismissalBox = new StyledTextBox();
      new StyledTextBox();
      new StyledTextBox();
    
      northPanel.add(nameField);
      northPanel.add(runsField);
      northPanel.add(ballsField);
      

      northPanel.add(foursField);
      northPanel.add(sixesField);

      // The five stat fields sit at the top of the outer region layout and the dismissal box at
      // the bottom.
      outerPanel.addAt("North",northPanel);
      outerPanel.addAt("South",dismissalBox);
       
      this.add(outerPanel);     
      ListItem separator = new ListItem();
      separator.setHeight(1);
      
      // Screens wider than 240 pixels use the "DlgLine1" image for the separator line, and others
      // use "DlgLine".
      if(CricBuzz.screenWidth>240)
      {
        separator.getStyle().setBgImage(Images.get("DlgLine1"));
      }
      else
      {
          separator.getStyle().setBgImage(Images.get("DlgLine"));
      }
      this.add(separator);
      defaultView.getStyle().setBgColor(15395562);
      defaultView.getStyle().setBorder(ColorScheme.empty());
      
      
  	}

  /**
   * value must be an InningsInfo, or the cast throws ClassCastException. The same panel is
   * returned for every index, and selected is ignored, so each field is overwritten on every call
   * to clear the previous row's values.
   */
  public final Widget getItemComponent(final Object value, final int index, final boolean selected) {
      final InningsInfo batsman = (InningsInfo) value;
     
      // playerNames must hold batsman.batsmanId. A missing key makes Hashtable.get return null, and
      // toString then throws NullPointerException.
      playerName = playerNames.get(batsman.batsmanId).toString();
      this.nameField.setText(playerName.trim());
      
      // batsmanRuns must not be null because toString is called on it.
      if(batsman.batsmanRuns.toString().length()==0)
          this.runsField.setText("");
      else
          this.runsField.setText(batsman.batsmanRuns);
      
      if(Display.getInstance().getWidth()<=240){
          if(batsman.dismissal.toString().length()<23)
            dismissalBox.setText(batsman.dismissal);
          else
            dismissalBox.setText(batsman.dismissal);
      }
      else{
          batsman.dismissal.toString().length();
          dismissalBox.setText(batsman.dismissal);
      }
      
      this.ballsField.setText(batsman.batsmanBalls);
      this.foursField.setText(batsman.batsmanFours);
      this.sixesField.setText(batsman.batsmanSixes);
      // Widths are re-applied on every call. Wide screens give the name 150 pixels, and narrow
      // ones 90.
      if(CricBuzz.screenWidth>240)
        {
          this.nameField.setPreferredWidth(150);
          this.runsField.setPreferredWidth(40);
          this.ballsField.setPreferredWidth(40);
          this.foursField.setPreferredWidth(40);
          this.sixesField.setPreferredWidth(40);
        }
      else
        {
          this.nameField.setPreferredWidth(90);
          this.runsField.setPreferredWidth(35);
          this.ballsField.setPreferredWidth(35);
          this.foursField.setPreferredWidth(30);
          this.sixesField.setPreferredWidth(40);
        }
      // Returns the shared panel itself. The list must finish using it for one row before asking
      // for the next.
      return this;
  	}

  /**
   * Always the same defaultView, whatever list is passed.
   */
  public final Widget getFocusComponent(final ItemList focusPeer) {
    return defaultView;
  	} 
}
