package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.ps.iwcl.tags.core.IWCLConstants;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
* A tag that adds validators for a text entry control to a form.
* 
* The ValidatorTag.java tag handler processes the iwcl:Validator tag and sets
* attributes on the parent WTextEntryTag to validate the given text entry
* component in a form.
*/

public class ValidatorTag extends BodyTagSupport {
  public static final String Copyright = "(C) Copyright Sample Vendor 2002, 2004  All Rights Reserved.";
  
  private String validationType = IWCLConstants.VAL_validationType[0];
  private String comparisonType = IWCLConstants.VAL_comparisonType[0];
  private String value1         = "";
  private String value2         = "";

  /**
    * Constructs a new ValidatorTag object. 
  */
  public ValidatorTag(){}

  /**
    * Sets the comparisonType attribute of this tag. 
    *
    * @param string that contains the comparison type
    * @exception (none)
  */
  public void setComparisonType(String cType) {
    comparisonType = cType;
  }

  /**
    * Sets the validationType attribute of this tag. 
    *
    * @param string that contains the validation type
  */
  public void setValidationType(java.lang.String valType) throws JspTagException {
    validationType = valType;
  }

  /**
    * Sets the value1 attribute of this tag. 
    *
    * @param string that contains the first value used for comparison or the low end of a range of values.
    * @exception (none)
  */
  public void setValue1(String v) {
    value1 = v;
  }

  /**
    * Sets the value2 attribute of this tag. 
    *
    * @param string that contains the second value used for comparison or the high end of a range of values.
    * @exception (none)
  */
  public void setValue2(String v) {
    value2 = v;
  }

  /**
    * Executes the start tag. The parent WTextEntryTag is
    * retrieved and its values for comparisonType, validationType,
    * value1, and value2 are set from this tag.
   * @return int value that states whether the tag body will be executed
   * @exception JspTagException if the parent tag is not a WTextEntryTag.
  */
  public int doStartTag() throws JspException {
      
    WTextEntryTag tag = null;
    Tag t = getParent();
    if (t instanceof WTextEntryTag) {
      tag = (WTextEntryTag) t;
    } else {
      throw new JspTagException("Error.  Validator tag must be nested inside of a WTextEntry tag.");
    }
      
    if (tag != null) {
      tag.setValidationType(validationType);
      tag.setComparisonType(comparisonType);
      tag.setValue1(value1);
      tag.setValue2(value2);                
    }
      
    return BodyTag.SKIP_BODY;
  } 
  /**
    * Required method to end this tag. The values of this tag are reset. 
   * @return int value that states to continue processing the rest of the page
  */
  public int doEndTag() {
    reset();
    return Tag.EVAL_PAGE;
  } 

  /**
    * Resets the tag handler to default values for tag reuse
  */
  protected void reset() {
    value1 = "";
    value2 = "";
  } 

}
