/*
 * Renders news link rows for an ItemList by refilling one shared panel on every call. Each row is
 * a 60x50 thumbnail beside a headline, with a related-stories line under the headline and a line
 * icon as separator. Headlines pass through HtmlParser.parse and are trimmed. The focus component
 * depends on whether the list itself holds focus on the current display: if it does, a rounded,
 * coloured selectedView is used, and otherwise a transparent defaultView.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

public final class NewsListPanel extends Panel implements ItemRenderer {
  private ListItem thumbnailField;
  private Label headlineField ;
  private TextLabel relatedField;
  private Panel thumbnailPanel,textPanel,outerPanel;
  
  /**
   * Focus components only: selectedView is used while the list holds focus, and defaultView at all
   * other times.
   */
  private ListItem selectedView = new ListItem("");
  private ListItem defaultView = new ListItem("");

  public NewsListPanel() {

      thumbnailField = new ListItem("");
      headlineField = new Label();
      relatedField = new TextLabel("");
      thumbnailPanel = new Panel(new RegionLayout());
      
      textPanel =  new Panel(new Layout(2));
      outerPanel =   new Panel(new Layout(1));
   
      this.setLayout(new Layout(2));
      this.getStyle().setPadding(2,2,2,2);
      this.getStyle().setBorder(ColorScheme.empty());
     
      
      headlineField.setEditable(false);
      headlineField.setFocusable(false);
      headlineField.getStyle().setFont(FontFactory.create(0, 1, 8));
      headlineField.getStyle().setBorder(ColorScheme.empty());
      headlineField.getStyle().setBgTransparency(0);
      headlineField.setRows(1);
      
      headlineField.getStyle().setFgColor(0);
      
      
      ListItem separator = new ListItem("");
      separator.getStyle().setBgTransparency(0);
      separator.getSelectedStyle().setBgTransparency(0);
      separator.setIcon(Images.get("BlackLine"));
      relatedField.getStyle().setFont(FontFactory.create(0, 0, 8));
      thumbnailField.setHeight(50);
      thumbnailField.setPreferredWidth(60);
      thumbnailField.getStyle().setBgTransparency(0);
      
      // The thumbnail sits at the centre of its own region panel, and the outer panel puts that
      // panel before the headline/related text column.
      this.thumbnailPanel.addAt("Center",thumbnailField);
      this.textPanel.add(headlineField);
      this.textPanel.add(relatedField);

      
      this.outerPanel.add(this.thumbnailPanel);
      this.outerPanel.add(this.textPanel);
    
      
      this.add(outerPanel);
      this.add(separator);
      selectedView.getStyle().setBgColor(14873855);
      selectedView.getStyle().setBorder(ColorScheme.roundedWithColor(10, 10, 3911935));
      defaultView.getStyle().setBgTransparency(0);
  }

  /**
   * value must be a Link, or the cast throws ClassCastException. index and selected are ignored,
   * and each text field is overwritten on every call to clear the previous row.
   */
  public final Widget getItemComponent(Object value, int index, boolean selected) {
	  Link link = (Link) value;
      
      
      // Scaled to 60x50 to match thumbnailField's preferred size. link.thumbnail must not be null.
      thumbnailField.setIcon(link.thumbnail.scale(60,50));
      
      // Wide screens leave 60 pixels beside the headline for the thumbnail, e.g. 320 gives a
      // 260-pixel headline at height 45. Screens of 240 or less use the full width at height 60.
      if(CricBuzz.screenWidth>240)
        {
         headlineField.setHeight(45);
         headlineField.setPreferredWidth(CricBuzz.screenWidth-60);
         headlineField.setText(HtmlParser.parse(link.headline).trim());
         headlineField.setHeight(45);
         headlineField.setPreferredWidth(CricBuzz.screenWidth-60);
      }
      else
        {
         headlineField.setHeight(60);
         headlineField.setPreferredWidth(CricBuzz.screenWidth);
         headlineField.setText(HtmlParser.parse(link.headline).trim());
         headlineField.setHeight(60);
         headlineField.setPreferredWidth(CricBuzz.screenWidth);
        }
      
      // A "0", trimmed, hides the count. The spaces in the else branch overwrite the previous
      // row's count.
      if(!link.relatedCount.trim().equals("0"))
      {
      if(CricBuzz.screenWidth>240) 
        relatedField.setText("                + "+link.relatedCount.trim()+" related stories");  
      else
          relatedField.setText("       + "+link.relatedCount.trim()+" related stories");      
     
      }
      else
          relatedField.setText("                       ");
         
      return this;
  }

  /**
   * Compares the widget focused on the current display with the list passed in. A match returns
   * selectedView so the row is highlighted only while the list has focus.
   */
  public final Widget getFocusComponent(final ItemList focusPeer) {
	  
	  try
	     {
	       if (Display.getInstance().getCurrent().getFocused().equals(focusPeer)) 
	        {
	             return selectedView;
	        }
    }
    catch(Exception err)
    {
        // Any exception in the focus lookup is printed and treated as not focused, so the method
        // falls through to defaultView.
        System.out.println("Cougth Focus Error In ContainerRendererNews: "+err);
    }
  return this.defaultView;
  }
}
