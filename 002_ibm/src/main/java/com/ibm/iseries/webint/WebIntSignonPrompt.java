package com.ibm.iseries.webint;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400SecurityException;

import java.beans.PropertyVetoException;
import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.util.MessageResources;
import org.apache.struts.util.MessageResourcesFactory;

/**
************************************************************
Class to automatically prompt the user for their userid
and password.  This class is to be instantiated on the
Session and used as a helper/utility class.
************************************************************
**/
public class WebIntSignonPrompt
{
    static public final String Copyright =
    "(C) Copyright Example Vendor 2002, 2004  All Rights Reserved.";


   //-----------------------------------------------------
   // Constants
   //-----------------------------------------------------

   public static int SIGNON_SUCCESS          = 0;
   public static int SIGNON_RETRY            = 1;
   public static int SIGNON_CHANGEPASSWORD   = 2;

   //-----------------------------------------------------
   // Member variables
   //-----------------------------------------------------
   
   private String _strLastAction = null; 
   private String _strFormBeanName = null;
   private ActionForm _formBean = null;

   private AS400 _as400 = null;
   private boolean _bPromptSignon = false;
   private boolean _bAuthenticated = false;
   private String _strMsgKey = null;
   private String _hostname = null;
   private int _iServletVersion = 3;
   private int _currentStatus = SIGNON_SUCCESS;

   private transient String _userid = null;
   private transient String _password = null;


   //-----------------------------------------------------
   // Constructors
   //-----------------------------------------------------
   
   private WebIntSignonPrompt()
   {

   }

   /**
    * Static get method to retrieve/create an instance of this
    * class.
    */
    public static WebIntSignonPrompt getInstance
    (
    HttpSession session,
    Action obj
    )
    {
        ServletContext context = ((HttpServlet)obj.getServlet()).getServletContext();
	return getInstance(session, context);
    }

    public static WebIntSignonPrompt getInstance
    (
     HttpSession session,
     ServletContext context
    )
    {

        WebIntSignonPrompt access = (WebIntSignonPrompt)
            session.getAttribute("webint.signonprompt");

        if (access == null)
        {
            access = new WebIntSignonPrompt();

	    //first set up the global message resource bundle
	    access.setupBundle(context);
	    
	    //set the servlet version
	    access.setServletVersion(context.getMajorVersion() > 2 ? context.getMajorVersion() : context.getMinorVersion());

            // Need to see if signon prompting is needed.
            boolean bPromptingNeeded = false;
            String promptingNeeded =
                context.getInitParameter("WDT_USESIGNONPROMPT");
            if ((promptingNeeded != null) &&
                (promptingNeeded.trim().toUpperCase().equals("TRUE")))
            {
                bPromptingNeeded = true;
            }
            access.setUseSignonPrompt(bPromptingNeeded);
            if (bPromptingNeeded)
            {
                access.setHostname(context.getInitParameter("WDT_HOSTNAME"));
            }

            session.setAttribute("webint.signonprompt", access);
        }
        
	return access;
    }
    
    
    public boolean isAuthenticated()
    {
	return _bAuthenticated;
    }


   /**
    * Method to intercept a request and forward the user to the logon
    * page for authorization.
    */
   public void processSignonPrompt(HttpServletRequest request,
     HttpServletResponse response) throws IOException
   {
        if (isUseSignonPrompt() && !isAuthenticated())
       {
          // Save off what the request was.
          // But dont save off the logon or change password pages, as
          // these were just the result of an authentication failure.
          //
          String uri = request.getServletPath();
            if (uri != null && (uri.equals("/logon.jsp") || uri.equals("/changePassword.jsp")))
                return;
          _strLastAction = uri;
          String contextPath = request.getContextPath();

                
                if (3 <= getServletVersion()){
                    response.sendRedirect(contextPath + "/logon.jsp");
                } else {
                    response.sendRedirect("/logon.jsp");
                }
       }
         
       return;
   }


   /**
    * Method to intercept a request and forward the user to the logon
    * page for authorization.
    */
   public ActionForward processSignonPromptFromAction(ActionMapping mapping,
     HttpServletRequest request)
   {
         ActionForward af = null;
        if (isUseSignonPrompt() && !isAuthenticated())
        {
             _strFormBeanName = mapping.getName();
             _formBean = (ActionForm) request.getAttribute(_strFormBeanName);
             _strLastAction = request.getServletPath();
             af = mapping.findForward( "webint.signon.prompt" );
        }
         
       return af;
   }


   public int validateSignon(
   String userid,
   String password
   )
   {
       int returnCode = SIGNON_SUCCESS;
       
       //connect to system and validate signon
       AS400 as400 = new AS400(_hostname);
       try
       {
	  //disallow the signon prompt, we'll handle everything
	  as400.setGuiAvailable(false);

	  //now validate
	  as400.validateSignon(userid, password);

          //if we got here it is a success
	  _userid = userid;
      	  _password = password;
	  returnCode = SIGNON_SUCCESS;
	  _bAuthenticated = true;
       }
       catch (AS400SecurityException e)
       {
	   switch (e.getReturnCode())
	   {
	       case 6:
		   // Your password must be set to properly validate.
		       //
		   _strMsgKey = "PASSWORD_ERROR";
		   returnCode = SIGNON_RETRY;
		   break;
               case 7:
		   // The password for a profile on the system has expired and must be changed.
		       //
		   _strMsgKey = "PASSWORD_EXPIRED";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 8:
		   // Your password was not correct.
		       //
		   _strMsgKey = "PASSWORD_INCORRECT";
		   returnCode = SIGNON_RETRY;
		   break;
               case 9:
		   // Your password is not correct and the profile has been disabled because
		       // of the specified number of invalid sign-on attempts.
		       //
		   _strMsgKey = "PASSWORD_INCORRECT_USERID_DISABLE";
		   returnCode = SIGNON_RETRY;
		   break;
               case 10:
		   // The length of the new password is outside the allowable range.
		       //
		   _strMsgKey = "PASSWORD_LENGTH_NOT_VALID";
		   returnCode = SIGNON_RETRY;
		   break;
               case 11:
		   // The new password must not have numbers next to each other.
		       //
		   _strMsgKey = "PASSWORD_NEW_ADJACENT_DIGITS";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 12:
		   // The new password must not have consecutive repeating characters.
		       //
		   _strMsgKey = "PASSWORD_NEW_CONSECUTIVE_REPEAT_CHARACTER";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 13:
		   // The new password is not valid.
		       //
		   _strMsgKey = "PASSWORD_NEW_DISALLOWED";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 14:
		   // The new password must have alphabetic characters other than
		       // the first or last position.
		       //
		   _strMsgKey = "PASSWORD_NEW_NO_ALPHABETIC";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 15:
		   // The new password must have a numeric character other than the first or last position.
		       //
		   _strMsgKey = "PASSWORD_NEW_NO_NUMERIC";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 16:
		   // The new password is not valid.
		       //
		   _strMsgKey = "PASSWORD_NEW_NOT_VALID";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 17:
		   // The new password was recently used and cannot be used again.
		       //
		   _strMsgKey = "PASSWORD_NEW_PREVIOUSLY_USED";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 18:
		   // The new password must not have repeat characters.
		       //
		   _strMsgKey = "PASSWORD_NEW_REPEAT_CHARACTER";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 19:
		   // The new password is longer than the maximum allowed length.
		       //
		   _strMsgKey = "PASSWORD_NEW_TOO_LONG";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 20:
		   // The new password is shorter than the minimum allowed length.
		       //
		   _strMsgKey = "PASSWORD_NEW_TOO_SHORT";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 21:
		   // The new password matches the user profile name, which is not allowed.
		       //
		   _strMsgKey = "PASSWORD_NEW_USERID";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 23:
		   // The old password is not valid.
		       //
		   _strMsgKey = "PASSWORD_OLD_NOT_VALID";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 28:
		   // Your user id must be set to properly validate.
			//
		   _strMsgKey = "USERID_ERROR";
		   returnCode = SIGNON_RETRY;
		   break;
               case 31:
		   // Your profile has been disabled because of the specified 
		       // number of invalid sign-on attempts.
		       //
		   _strMsgKey = "USERID_DISABLE";
		   returnCode = SIGNON_RETRY;
		   break;
               case 32:
		   // The user profile does not exist on the system.
		       //
		   _strMsgKey = "USERID_UNKNOWN";
		   returnCode = SIGNON_RETRY;
		   break;
               case 39:
		   // The new password has a character in the same position as the old one.
		       //
		   _strMsgKey = "PASSWORD_NEW_SAME_POSITION";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 44:
		   // The new password contains characters that are not valid.
		       //
		   _strMsgKey = "PASSWORD_NEW_CHARACTER_NOT_VALID";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 63:
		   // The password or user id contains characters that are not valid.
		       //
		   _strMsgKey = "SIGNON_CHAR_NOT_VALID";
		   returnCode = SIGNON_RETRY;
		   break;
	       default:
		   // An unknown error occurred during validation attempt.
		   _strMsgKey = "UNKNOWN";
		   returnCode = SIGNON_RETRY;
		   break;
	   }
       }
       catch (IOException | PropertyVetoException e)
       {
	   // don't think we will get here
	   _strMsgKey = "UNKNOWN";
	   returnCode = SIGNON_RETRY;
       }
       
       if (returnCode == SIGNON_CHANGEPASSWORD)
       {
	   //if password expired, we need to know which profile was chosen.
	   //so, keep the profile in a variable and keep the AS400 object since
	   //we know it is valid.
	   _userid = userid;
	   _as400 = as400;
       }
       
       _currentStatus = returnCode;
       return returnCode;
   }
   
   public int changePassword(
   String oldpwd,
   String newpwd
   )
   {
       int returnCode = SIGNON_SUCCESS;
       
       try
       {
	  //disallow the signon prompt, we'll handle everything
	  _as400.setGuiAvailable(false);

	  //now change the password
	  _as400.setUserId(_userid);
	  _as400.changePassword(oldpwd, newpwd);
	  
	  //if we got here it is a success
      	  _password = newpwd;
	  returnCode = SIGNON_SUCCESS;
	  _bAuthenticated = true;
       }
       catch (AS400SecurityException e)
       {
	   int tempCode = e.getReturnCode();
	   switch (tempCode)
	   {
		case 7:
		   // The password for a profile on the system has expired and must be changed.
		       //
		   _strMsgKey = "PASSWORD_EXPIRED";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 11:
		   // The new password must not have numbers next to each other.
		       //
		   _strMsgKey = "PASSWORD_NEW_ADJACENT_DIGITS";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 12:
		   // The new password must not have consecutive repeating characters.
		       //
		   _strMsgKey = "PASSWORD_NEW_CONSECUTIVE_REPEAT_CHARACTER";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 13:
		   // The new password is not valid.
		       //
		   _strMsgKey = "PASSWORD_NEW_DISALLOWED";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 14:
		   // The new password must have alphabetic characters other than
		       // the first or last position.
		       //
		   _strMsgKey = "PASSWORD_NEW_NO_ALPHABETIC";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 15:
		   // The new password must have a numeric character other than the first or last position.
		       //
		   _strMsgKey = "PASSWORD_NEW_NO_NUMERIC";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 16:
		   // The new password is not valid.
		       //
		   _strMsgKey = "PASSWORD_NEW_NOT_VALID";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 17:
		   // The new password was recently used and cannot be used again.
		       //
		   _strMsgKey = "PASSWORD_NEW_PREVIOUSLY_USED";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 18:
		   // The new password must not have repeat characters.
		       //
		   _strMsgKey = "PASSWORD_NEW_REPEAT_CHARACTER";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 19:
		   // The new password is longer than the maximum allowed length.
		       //
		   _strMsgKey = "PASSWORD_NEW_TOO_LONG";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 20:
		   // The new password is shorter than the minimum allowed length.
		       //
		   _strMsgKey = "PASSWORD_NEW_TOO_SHORT";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 21:
		   // The new password matches the user profile name, which is not allowed.
		       //
		   _strMsgKey = "PASSWORD_NEW_USERID";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 23:
		   // The old password is not valid.
		       //
		   _strMsgKey = "PASSWORD_OLD_NOT_VALID";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 39:
		   // The new password has a character in the same position as the old one.
		       //
		   _strMsgKey = "PASSWORD_NEW_SAME_POSITION";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
               case 44:
		   // The new password contains characters that are not valid.
		       //
		   _strMsgKey = "PASSWORD_NEW_CHARACTER_NOT_VALID";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
	       default:
		   // An unknown error occurred during the change attempt.
		   _strMsgKey = "UNKNOWN";
		   returnCode = SIGNON_CHANGEPASSWORD;
		   break;
	   }
       }
       catch (IOException | PropertyVetoException e)
       {
	   // don't think we will get here
	   _strMsgKey = "UNKNOWN";
	   returnCode = SIGNON_CHANGEPASSWORD;
       }
       
       _currentStatus = returnCode;
       return returnCode;
   }

   public ActionForward getPromptAction(ActionMapping mapping)
   {
        ActionForward promptAction = null;
        
        if (_currentStatus == SIGNON_RETRY)
	{
	    promptAction = mapping.findForward("webint.signon.prompt");
	}
        else
	{
	    if (_currentStatus == SIGNON_CHANGEPASSWORD)
	    {
		promptAction = mapping.findForward("webint.changePassword.prompt");
	    }
	    else
	    {
		promptAction = mapping.findForward("webint.signon.prompt");
	    }
	}
        
	return promptAction;
   }
   
   /**
    * Method to redirect the user back to their last request.
    */
   public void resumeLastRequest(HttpServletRequest request,
     HttpServletResponse response) throws IOException
   {
     if (_strLastAction == null)
     {
         _strLastAction = "/";   // go to start page
     }
     response.sendRedirect(request.getContextPath() + _strLastAction);
   }


   /**
    * Method to redirect the user back to their last request.
    */
   public ActionForward resumeLastAction(ActionMapping mapping,
     HttpServletRequest request)
   {
     if (_strLastAction == null)
     {
         _strLastAction = "/";   // go to start page
     }

     ActionForward aForward = new ActionForward(_strLastAction, false);
     aForward.setName("resumeLastAction");

     // Null out the lastAction request now that it has been invoked.
     _strLastAction = null;

     return aForward;
   }


   /**
    * Method to reload a saved copy of a form bean and replace the
    * passed in form bean.
    */
   public ActionForm reloadFormBean(ActionForm bean)
   {
     if (_formBean != null)
     {
         // Set the bean back and null out field.
         bean = _formBean;
         _formBean = null;
     }
     return bean;
   }

   public void setHostname(String host)
   {
       _hostname = host;
   }

   public String getErrorMessageKey()
   {
       return _strMsgKey;
   }


   /**
    * Method to set whether or not to use the WebIntSignonPrompt
    * to authenticate the users.
    */
   public void setUseSignonPrompt(boolean prompt)
   {
     _bPromptSignon = prompt;
   }


   /**
    * Method to see if the WebIntSignonPrompt should be used.
    */
   public boolean isUseSignonPrompt()
   {
     return _bPromptSignon;
   }
   
   public String getUserID()
   {
       return _userid;
   }
   
   protected String getPassword()
   {
       return _password;
   }

   
   public void setServletVersion(int version)
   {
       _iServletVersion = version;
   }
   
   public int getServletVersion()
   {
       return _iServletVersion;
   }
   
   private void setupBundle(ServletContext context)
   {
        Object obj = context.getAttribute("WebIntLogonMessages");
        
        if (obj == null || (!(obj instanceof MessageResources)))
	{
            context.setAttribute("WebIntLogonMessages",
                MessageResourcesFactory.createFactory().createResources("WebIntLogonMessages"));
	}

   }


} // end of class
