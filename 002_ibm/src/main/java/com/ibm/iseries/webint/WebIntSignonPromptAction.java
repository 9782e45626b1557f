package com.ibm.iseries.webint;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
************************************************************
Action that validates the userid and password entered on
the signon prompt page.
************************************************************
**/
public class WebIntSignonPromptAction extends Action
{
    static public final String Copyright =
    "(C) Copyright Example Vendor 2002, 2004  All Rights Reserved.";


   /**
    * Main public contract between the WebIntSignonPrompt and
    * the calling program.
    */
   public ActionForward perform(ActionMapping mapping,
				 ActionForm form,
				 HttpServletRequest request,
				 HttpServletResponse response)
	  throws IOException, ServletException
   {
   	ActionErrors errors = new ActionErrors();
    ActionForward forward = new ActionForward();

	WebIntSignonPromptForm intform = (WebIntSignonPromptForm) form;

	try
	{
	    WebIntSignonPrompt signon =
		WebIntSignonPrompt.getInstance(request.getSession(true), this);
	    
	    if (!signon.isAuthenticated())
	    {
		//Validate the user and password
		int status = signon.validateSignon(intform.getUserid(),
						   intform.getPassword());
		if (status != WebIntSignonPrompt.SIGNON_SUCCESS)
		{
		    String msgKey = signon.getErrorMessageKey();
                    errors.add(ActionErrors.GLOBAL_ERROR,
                                new ActionError(msgKey));
		    forward = signon.getPromptAction(mapping);
		}
		else
		{
		    //get the action forward to move to the next page
    	    	forward = signon.resumeLastAction(mapping, request);
		}
	    }
	    else
		forward = signon.resumeLastAction(mapping, request);

	}
	catch(Exception exc)
	{
		//report the failure to the container
		throw new ServletException(exc.getMessage(), exc);
	}
	
        if (!errors.empty())
        {
            saveErrors(request, errors);
        }

		return forward;
    
   }



} // end of class
