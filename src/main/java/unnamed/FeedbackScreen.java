/*
 * Feedback form with labelled name, email, subject and message inputs and a Send banner, all
 * handled by onCommand. Back opens HomeScreen. Send checks that each input is non-empty, in order,
 * and stops at the first empty one with an alert. It then builds a query URL on
 * Config.feedbackUrl, opens an HTTP POST and writes the encoded message as the body. The response
 * is read only for logging. The connection and stream fields carry the open resources from the
 * request block to the finally block that closes them, and success ends with a thank-you alert and
 * a new HomeScreen.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.TextField;

public final class FeedbackScreen extends Screen implements CommandListener {
	   
	   
	   private CricBuzz midlet;
	   private Command backCommand;
	     private Command blankCommand;
	     private TextLabel nameLabel; 
	     private TextLabel emailLabel;
	     private TextLabel subjectLabel;
	     private TextLabel messageLabel;

	     private Banner sendButton;
	     private InputField nameInput = new InputField(TextField.ANY);
	     private InputField emailInput = new InputField(TextField.ANY);
	     private InputField subjectInput = new InputField(TextField.ANY);
	     private InputField messageInput = new InputField(TextField.ANY);
	   
	   
	     private String baseUrl;
	   
	   /**
	    * These are fields rather than locals so the finally block in onCommand can close whichever
	    * ones were opened.
	    */
	   private HttpConnection connection = null;
	   
	   private OutputStream out = null;
	   private InputStream inputStream = null;
	   private String requestUrl;
	   private String deviceId;
	   /**
	    * Any exception during setup is printed and swallowed. Because show is the last statement
	    * in the try, a failure leaves the screen unshown.
	    */
	   public FeedbackScreen(CricBuzz midlet, Screen parent) 
	   {
	     try 
	     {
	    	 
	    	AlertUtil.setScreenName("Feedback");
	        new Ticker(this, "Feedback").start();
	        this.midlet = midlet;
		    this.blankCommand = new Command("");
		      this.addCommand(blankCommand);
		      this.addCommand(backCommand = new Command("Back"));
		
		      this.setListener(this);
		      this.getTitleStyle().setFgColor(16777215);
		      this.getTitleStyle().setBgColor(5263440);
		        this.setListener(this);
		      try
		      {
		    	 // If reading the property throws, deviceId stays null, and the URL then carries
		    	 // the text "null" as devId.
		    	 deviceId = System.getProperty("com.nokia.mid.imei");
		      }
		      catch(Exception ex)
		      {
		    	  System.out.println("Ex;"+ex);
		      }
		      nameLabel = new TextLabel("Name");
		      emailLabel = new TextLabel("Email");
		      subjectLabel = new TextLabel("Subject");
		      messageLabel = new TextLabel("Message");
		      nameLabel.setAlignment(1);
		      emailLabel.setAlignment(1);
		      subjectLabel.setAlignment(1);
		      messageLabel.setAlignment(1);
		      messageInput.setHeight(100);
		      sendButton = new Banner("Send");
		      // Parameters are appended right after this base, starting with "name=", so the base
		      // must already end where a query parameter can begin.
		      baseUrl = Config.feedbackUrl;
		      sendButton.getStyle().setFont(FontFactory.create(0, 1, 0));
		      sendButton.getSelectedStyle().setFont(FontFactory.create(0, 1, 0));
		      sendButton.getPressedStyle().setFont(FontFactory.create(0, 1, 0));
		      // The banner reports to the same listener as the commands, so onCommand tells them
		      // apart by event source.
		      sendButton.setListener(this);
	          this.add(nameLabel);
	          this.add(nameInput);
	          this.add(emailLabel);
	          this.add(emailInput);
	          this.add(subjectLabel);
	          this.add(subjectInput);
	          this.add(messageLabel);
	          this.add(messageInput);
	          this.add(sendButton);
	          
	          this.show();
    }
    catch(Exception ex)
    {
        System.out.println("e-"+ex);
      }
  }
  
   
  
    public final void onCommand(final CommandEvent commandEvent) {
      try
    {
    	// After opening HomeScreen the code falls through, and the next check returns because Back
    	// is not sendButton.
    	if (commandEvent.getSource().equals(backCommand)) {
            new HomeScreen(midlet);
        }
      if (!commandEvent.getSource().equals(sendButton)) 
      {
      return;
      }
    // Only the exact empty string fails. Text of just spaces passes this check and the three that
    // follow.
    if ((this.nameInput).getText().equals("")) 
    {
        AlertUtil.show("Please enter a valid name");
        return;
    }
    if (this.emailInput.getText().equals("")) 
    {
        AlertUtil.show("Please enter a valid Email");
        return;
    }
    if (this.subjectInput.getText().equals("")) 
    {
        AlertUtil.show("Please enter a valid Subject");
        return;
    }
 
    if (this.messageInput.getText().equals("")) 
    {
        AlertUtil.show("Please enter your feedback");
        return;
    }
    
      // The four user fields are URL-encoded, while deviceId and the fixed appver, osver and model
      // values are appended as they are.
      requestUrl = baseUrl+"name="+CricBuzz.urlEncode(nameInput.getText())+"&email="+CricBuzz.urlEncode(emailInput.getText())+"&subj="+CricBuzz.urlEncode(subjectInput.getText())+"&msg="+CricBuzz.urlEncode(messageInput.getText())+"&devId="+deviceId+"&appver=1.1&osver=7.1&model="+"Nokia";
      
      // The message is encoded a second time here, because the request body carries it as well as
      // the URL.
      String message = CricBuzz.urlEncode(messageInput.getText());
      Log.log("message-----------"+message);
      try 
      {
          connection = (HttpConnection)Connector.open(requestUrl);
          connection.setRequestMethod(HttpConnection.POST);
          connection.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
          connection.setRequestProperty("Content-Language", "en-US");
          // The body is written before the response stream is opened.
          this.out = this.connection.openOutputStream();
          this.out.write(message.getBytes());
        
          StringBuffer response = new StringBuffer();
          int read = 0;
          inputStream = connection.openDataInputStream();
          // Reads one byte at a time and casts each to char, so a multi-byte character in the
          // response shows up as several chars in the logged text.
          while ((read = inputStream.read()) != -1) 
          {
              response.append((char)read);
          }
          Log.log("-------------"+response.toString());
          
      }
      catch (IOException e) 
      {
          e.printStackTrace();
          // On a network failure the alert is shown and the method returns, so the form and its
          // inputs stay on screen for another try.
          AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
          return;
      }
      finally 
      {
          // All three closes share one try, so an IOException from an earlier close skips the
          // closes after it.
          try 
          {
              if (inputStream != null) 
              {
                  inputStream.close();
              }
              if (out != null) 
              {
                  out.close();
              }
              if (connection != null) 
              {
            	  connection.close();
              }
          }
          catch (IOException e) 
          {
              e.printStackTrace();
          }
      }
    
      // Reached only when the request went through: an IOException shows the network alert above
      // and keeps the form. Other exceptions skip the thank-you.
      AlertUtil.show("Thank you for your valuable feedback");
      new HomeScreen(midlet);
    }
    catch(Exception ex)
    {
           // Catches anything else, such as a runtime exception during validation or the request.
           // It only prints it, with no alert and no screen change.
           System.out.println("Ex---"+ex);
      }
    
  }
  
}
