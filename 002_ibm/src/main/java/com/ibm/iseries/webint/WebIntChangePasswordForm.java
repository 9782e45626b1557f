package com.ibm.iseries.webint;

/**
************************************************************
This form carries the change-password page: the userid and
the old password of the sign-on form, and the new password.
************************************************************
**/
public class WebIntChangePasswordForm extends WebIntSignonPromptForm {

  private String newPassword = null;

  public String getNewPassword() {
    return this.newPassword;
  }
  public void setNewPassword(String newPassword) {
    this.newPassword = newPassword;
  }
}
