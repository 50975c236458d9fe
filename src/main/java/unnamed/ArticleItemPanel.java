package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Hashtable;

/**
 * One instance renders every row: getItemComponent refills the same fields from each InningsInfo
 * and returns this panel, so a field that is not overwritten keeps the previous row's text.
 */
public final class ArticleItemPanel extends Panel implements ItemRenderer {
  private Panel northPanel,outerPanel;
  private String currentText;
  private PlainField titleField = new PlainField("");
  private PlainField subtitleField = new PlainField("");
  private PlainField dateField = new PlainField("");
  private PlainField venueField = new PlainField("");
  private PlainField detailField = new PlainField("");
  private StyledTextBox detailBox;
  private Hashtable items;
  private ListItem defaultView = new ListItem("");
  
  
  public ArticleItemPanel(final Hashtable items) {
    
      Panel border_pan = new Panel(new RegionLayout());
      Panel innerBorderPanel = new Panel(new RegionLayout());
      outerPanel = new Panel(new RegionLayout());
      northPanel=new Panel(new Layout(1));
      this.items = items;
     
      this.getStyle().setBgTransparency(0);
      this.setLayout(new Layout(2));

      new StyledTextBox();
      detailBox = new StyledTextBox();
      new StyledTextBox();
      new StyledTextBox();
    
      northPanel.add(titleField);
      northPanel.add(subtitleField);
      northPanel.add(dateField);
      

      northPanel.add(venueField);
      northPanel.add(detailField);

      outerPanel.addAt("North",northPanel);
      outerPanel.addAt("South",detailBox);
       
      this.add(outerPanel);     
      ListItem spacer = new ListItem();
      spacer.setHeight(1);
      
      // The separator image uses the same 240-pixel screen-width threshold as the column widths in
      // getItemComponent.
      if(CricBuzz.screenWidth>240)
      {
        spacer.getStyle().setBgImage(Images.get("DlgLine1"));
      }
      else
      {
          spacer.getStyle().setBgImage(Images.get("DlgLine"));
      }
      this.add(spacer);
      // defaultView is the focus component for every row, so focused and unfocused rows are drawn
      // alike.
      defaultView.getStyle().setBgColor(15395562);
      defaultView.getStyle().setBorder(ColorScheme.empty());
      
      
  	}

  public final Widget getItemComponent(final Object value, final int i, final boolean flag) {
      final InningsInfo boxData = (InningsInfo) value;
     
      // items must hold boxData.batsmanId. A missing key makes Hashtable.get return null, and
      // toString then throws NullPointerException.
      currentText = items.get(boxData.batsmanId).toString();
      this.titleField.setText(currentText.trim());
      
      // subtitle must not be null because toString is called on it.
      if(boxData.subtitle.toString().length()==0)
          this.subtitleField.setText("");
      else
          this.subtitleField.setText(boxData.subtitle);
      
      if(Display.getInstance().getWidth()<=240){
          if(boxData.summary.toString().length()<23)
            detailBox.setText(boxData.summary);
          else
            detailBox.setText(boxData.summary);
      }
      else{
          boxData.summary.toString().length();
          detailBox.setText(boxData.summary);
      }
      
      this.dateField.setText(boxData.batsmanBalls);
      this.venueField.setText(boxData.batsmanFours);
      this.detailField.setText(boxData.batsmanSixes);
      // Widths are re-applied on every call. Wide screens give the title 150 pixels, and narrow
      // ones 90.
      if(CricBuzz.screenWidth>240)
        {
          this.titleField.setPreferredWidth(150);
          this.subtitleField.setPreferredWidth(40);
          this.dateField.setPreferredWidth(40);
          this.venueField.setPreferredWidth(40);
          this.detailField.setPreferredWidth(40);
        }
      else
        {
          this.titleField.setPreferredWidth(90);
          this.subtitleField.setPreferredWidth(35);
          this.dateField.setPreferredWidth(35);
          this.venueField.setPreferredWidth(30);
          this.detailField.setPreferredWidth(40);
        }
      return this;
  	}

  public final Widget getFocusComponent(final ItemList focusPeer) {
    return defaultView;
  	} 
}
