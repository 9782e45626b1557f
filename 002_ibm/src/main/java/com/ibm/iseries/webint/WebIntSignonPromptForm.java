package com.ibm.iseries.webint;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
************************************************************
This form is used to handle authorizing the user with their
userid and password.
************************************************************
**/
public class WebIntSignonPromptForm extends ActionForm {
    static public final String Copyright =
    "(C) Copyright Example Vendor 2002, 2004  All Rights Reserved.";

  //---------------------------------------------------------
  // Member variables
  //---------------------------------------------------------

  private String password = null;
  private String userid = null;

  private String signon = null;        // the value of the submit button pressed
  private String cancelSignon = null;  // the value of the submit button pressed

  //---------------------------------------------------------
  // Property methods
  //---------------------------------------------------------

  public String getPassword() {
    return this.password;
  }
  public void setPassword(String password) {
    this.password = password;
  }

  public String getUserid() {
    return this.userid;
  }
  public void setUserid(String userid) {
    this.userid = userid;
  }

  public String getSignon() {
    return this.signon;
  }
  public void setSignon(String signon) {
    this.signon = signon;
  }
  public String getCancelSignon() {
    return this.cancelSignon;
  }
  public void setCancelSignon(String cancelSignon) {
    this.cancelSignon = cancelSignon;
  }


  //---------------------------------------------------------
  // Override methods
  //---------------------------------------------------------

  /**
   * Reset all properties to their default values.
   *
   * @param mapping The mapping used to select this instance
   * @param request The servlet request we are processing
   */
  public void reset(ActionMapping mapping, HttpServletRequest request)
  {
    password = null;
    userid   = null;
    signon = null;
    cancelSignon = null;
  }


  /**
   * Validate the properties that have been set from this HTTP request,
   * and return an <code>ActionErrors</code> object that encapsulates any
   * validation errors that have been found.  If no errors are found, the
   * returned <code>ActionErrors</code> object has no recorded error messages.
   *
   * @param mapping The mapping used to select this instance
   * @param request The servlet request we are processing
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
  {
    ActionErrors errors = new ActionErrors();
    if ((userid == null) || (userid.trim().equals("")))
    {
      errors.add(ActionErrors.GLOBAL_ERROR,
        new ActionError("webint.error.userid.required"));
    }

    if ((password == null) || (password.trim().equals("")))
    {
      errors.add(ActionErrors.GLOBAL_ERROR,
        new ActionError("webint.error.password.required"));
    }
    return errors;
  }



} // end of form
