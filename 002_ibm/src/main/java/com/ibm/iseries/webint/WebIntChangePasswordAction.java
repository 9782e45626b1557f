/*
 * Handles the post of the change password page. For a user not yet authenticated it tries the
 * change, then either resumes the action that needed sign-on or shows the prompt again with the
 * error.
 */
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
Action that changes the expired password entered on the
change password page and then resumes the action asked for.
************************************************************
**/
public class WebIntChangePasswordAction extends Action
{
   public ActionForward perform(ActionMapping mapping,
				 ActionForm form,
				 HttpServletRequest request,
				 HttpServletResponse response)
	  throws IOException, ServletException
   {
	WebIntChangePasswordForm intform = (WebIntChangePasswordForm) form;
	WebIntSignonPrompt signon =
	    WebIntSignonPrompt.getInstance(request.getSession(true), this);

	// For a session that is already authenticated, changePassword is not called and control goes
	// straight to resume.
	if (!signon.isAuthenticated() &&
	    signon.changePassword(intform.getPassword(), intform.getNewPassword())
		!= WebIntSignonPrompt.SIGNON_SUCCESS)
	{
	    // The error key comes from the sign-on prompt, for example the message for a new password
	    // that is too short.
	    ActionErrors errors = new ActionErrors();
	    errors.add(ActionErrors.GLOBAL_ERROR,
			new ActionError(signon.getErrorMessageKey()));
	    saveErrors(request, errors);
	    return signon.getPromptAction(mapping);
	}
	// Reached when the change returns SIGNON_SUCCESS or the session was already authenticated.
	return signon.resumeLastAction(mapping, request);
   }

} // end of class
