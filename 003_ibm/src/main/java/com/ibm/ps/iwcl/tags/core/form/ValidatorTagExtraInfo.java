package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.psw.wcl.tags.core.ObjectClassTagExtraInfo;

import javax.servlet.jsp.tagext.TagData;

/**
* Extension of class ObjectClassTagExtraInfo used for validation of attributes set on a Validator tag.
*/

public class ValidatorTagExtraInfo extends ObjectClassTagExtraInfo {
  public static final String Copyright = "(C) Copyright Sample Vendor 2002,2004  All Rights Reserved.";

  /**
   * The isValid method ensures that the validationType attribute value is correct.
   * This prevents runtime errors when the JSP is executed.
   * <P>
   * @param data  the TagData that contains the values for the attributes, if any.
   * @return boolean - true if no errors, false if errors.
   */
  public boolean isValid(TagData data) {
    if (super.isValid(data) == false) {
      return false;
    }

    String type = data.getAttribute("validationType").toString();
    if(!type.equalsIgnoreCase("range")) { // default is range
      if(type.equalsIgnoreCase("comparison")) {
        // Nothing to do
      } else {
        System.out.println("Error. validationType must be either range or comparison");
        return false;
      }
    }
    return true;
  }
}
