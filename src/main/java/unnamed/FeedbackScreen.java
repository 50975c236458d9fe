package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;

/**
 * Feedback form. The constructor builds and shows it, and onCommand validates the fields and sends
 * them over HTTP.
 */
public final class FeedbackScreen extends Screen implements CommandListener {
	   
	   
	   private CricBuzz midlet;
	   private Command backButton;
	     private Command textField;
	     private TextLabel nameField; 
	     private TextLabel emailField;
	     private TextLabel subjectField;
	     private TextLabel messageField;

	     private Banner sendButton;
	     private InputField nameInput = new InputField(0);
	     private InputField emailInput = new InputField(0);
	     private InputField subjectInput = new InputField(0);
	     private InputField messageInput = new InputField(0);
	   
	   
	     private String baseUrl;
	   
	   private HttpConnection connection = null;
	   
	   private OutputStream out = null;
	   private InputStream inputStream = null;
	   private String requestUrl;
	   private String deviceId;
	   public FeedbackScreen(CricBuzz demoCanvas, Screen parent) 
	   {
	     // Any exception while building is printed and swallowed, and the screen is shown only if
	     // every step before show() succeeded.
	     try 
	     {
	    	 
	    	AlertUtil.setScreenName("Feedback");
	        final Ticker ticker;
	        (ticker = new Ticker(this, "Feedback")).start();
	        midlet = demoCanvas;
		    this.textField = new Command("");
		      this.addCommand(textField);
		      this.addCommand(backButton = new Command("Back"));
		
		      this.setListener((CommandListener)this);
		      this.getTitleStyle().setFgColor(16777215);
		      this.getTitleStyle().setBgColor(5263440);
		      final FeedbackScreen feedbackScreen;
		        (feedbackScreen = this).setListener((CommandListener)this);
		      try
		      {
		    	 // getProperty returns null when the property is undefined. deviceId then stays
		    	 // null, and string concatenation later writes it as "null".
		    	 deviceId = System.getProperty("com.nokia.mid.imei");
		      }
		      catch(Exception ex)
		      {
		    	  System.out.println("Ex;"+ex);
		      }
		      nameField = new TextLabel("Name");
		      emailField = new TextLabel("Email");
		      subjectField = new TextLabel("Subject");
		      messageField = new TextLabel("Message");
		      nameField.setAlignment(1);
		      emailField.setAlignment(1);
		      subjectField.setAlignment(1);
		      messageField.setAlignment(1);
		      messageInput.setHeight(100);
		      sendButton = new Banner("Send");
		      // baseUrl is joined directly to "name=", so it must already end with the query
		      // separator.
		      baseUrl = Config.feedbackUrl;
		      sendButton.getStyle().setFont(FontFactory.create(0, 1, 0));
		      sendButton.getSelectedStyle().setFont(FontFactory.create(0, 1, 0));
		      sendButton.getPressedStyle().setFont(FontFactory.create(0, 1, 0));
		      sendButton.setListener((CommandListener)feedbackScreen);
	          feedbackScreen.add(nameField);
	          feedbackScreen.add(nameInput);
	          feedbackScreen.add(emailField);
	          feedbackScreen.add(emailInput);
	          feedbackScreen.add(subjectField);
	          feedbackScreen.add(subjectInput);
	          feedbackScreen.add(messageField);
	          feedbackScreen.add(messageInput);
	          feedbackScreen.add(sendButton);
	          
	          feedbackScreen.show();
    }
    catch(Exception ex)
    {
        System.out.println("e-"+ex);
      }
  }
  
   
  
    public final void onCommand(final CommandEvent commandEvent) {
      try
    {
    	// Back opens HomeScreen without returning. Execution then reaches the sendButton check and
    	// returns there.
    	if (commandEvent.getSource().equals(backButton)) {
            new HomeScreen((CricBuzz)midlet);
        }
      if (!commandEvent.getSource().equals(sendButton)) 
      {
      return;
      }
    // All four inputs must be non-empty, and the first empty one stops the send with its own
    // message. Whitespace-only text passes.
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
    
      // Every input is URL-encoded into the query string. deviceId and the fixed version and model
      // values are appended as they are.
      requestUrl = baseUrl+"name="+CricBuzz.urlEncode(nameInput.getText())+"&email="+CricBuzz.urlEncode(emailInput.getText())+"&subj="+CricBuzz.urlEncode(subjectInput.getText())+"&msg="+CricBuzz.urlEncode(messageInput.getText())+"&devId="+deviceId+"&appver=1.1&osver=7.1&model="+"Nokia";
      
      // The encoded message is also written as the POST body, converted with the platform default
      // charset.
      String message = CricBuzz.urlEncode(messageInput.getText());
      Log.log("message-----------"+message);
      try 
      {
          connection = (HttpConnection)Connector.open(requestUrl);
          connection.setRequestMethod(HttpConnection.POST);
          connection.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
          connection.setRequestProperty("Content-Language", "en-US");
          final OutputStream outputStream;

          (outputStream = (this.out = ((OutputConnection)this.connection).openOutputStream())).write(message.getBytes());
        
          StringBuffer inputString = new StringBuffer();
          int read = 0;
          inputStream = ((InputConnection)connection).openDataInputStream();
          // Reads the response byte by byte and casts each byte to char. The result is only
          // logged.
          while ((read = inputStream.read()) != -1) 
          {
              inputString.append((char)read);
          }
          Log.log("-------------"+inputString.toString());
          
      }
      catch (IOException e) 
      {
          e.printStackTrace();
          AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
          return;
      }
      finally 
      {
          // Each resource is null-checked because a failure before it opened leaves it unset.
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
      new HomeScreen((CricBuzz)midlet);
    }
    catch(Exception ex)
    {
           System.out.println("Ex---"+ex);
      }
    
  }
  
}
