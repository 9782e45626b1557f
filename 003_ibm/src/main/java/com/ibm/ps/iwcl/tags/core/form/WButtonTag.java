package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.form.WButton;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;

/**
* Tag handler that creates and renders a button (push button) control on a web page that
* processes some action on a server.  The WButtonTag is used in a
* Web application to create and render a button (push button) control.
*/

public class WButtonTag extends com.ibm.psw.wcl.tags.core.form.WButtonTag {
  public static final String Copyright = "(C) Copyright Sample Vendor 2002, 2004  All Rights Reserved.";
  
  // Attribute variables
  private String type = "submit"; 
  private String text = "";

  // Instance variable containing a reference to the WButton.
  private WButton button = null;  

  /**
	 * Default constructor.
	 */
	public WButtonTag() {
	}	
  
	/**
   * Sets the name attribute of the WButtonTag and derives the object
   * scope id from the page name of the enclosing Foundation tag.
   */
	public void setName(java.lang.String n) {

		String pageName = "";
		FoundationTag found = (FoundationTag) findAncestorWithClass(this, FoundationTag.class);
		if (found != null) {
		    pageName = found.getPageName();			
		}
    
		super.setName(n);
		super.setObjectScopeId("_i" + n + "_" + pageName);
    super.setIsInForm("true");
	}
  
  /*
   * Sets the type attribute of this tag. 
   *
   * @param string that contains the button type.  Valid values are: "submit," "reset," or "button."
   * @exception (none)
   */
  public void setType(String type) {
    this.type = type;
    if(type.equalsIgnoreCase("reset")) {
        super.setIsReset("true");
        super.setIsSubmit("false");
    }
    else if(type.equalsIgnoreCase("submit")) {
        super.setIsReset("false");
        super.setIsSubmit("true");
    }
    else {
        super.setIsReset("false");
        super.setIsSubmit("false");
    }
  }

  /*
   * Sets the text attribute of this tag. 
   *
   * @param string that contains the button text.
   * @exception (none)
   */
  public void setText(String t) {
    if (t.startsWith("%")) {
      t = IWCLUtil.getMessage(pageContext, t.substring(1));
    }
    this.text = IWCLUtil.convertSpaceToHTMLEntity(t);
    super.setText(this.text);
  }

  public void setDescription(String d) {
    if (d.startsWith("%")) {
      d = IWCLUtil.getMessage(pageContext, d.substring(1));
    }
    super.setDescription(d);
  }  
  
  /**
           * Processes the start of the tag.  The WButton object is taken
           * from the object scope, or created and stored there if it
           * does not exist yet.
           * <P>
           * @return SKIP_BODY, or EVAL_BODY_BUFFERED when the WButton was created
           * @exception javax.servlet.jsp.JspException
   */
	public int doStartTag() throws JspException {
		int ret = BodyTag.SKIP_BODY;
		Object obj = getComponentFromObjectScope();
		if (obj != null && obj instanceof WButton) {
			button = (WButton) obj;			
		}
		else {
			button = getNewWButton();
			putComponentInObjectScope(button);
			ret = BodyTag.EVAL_BODY_BUFFERED;
		}
    
		super.doStartTag();
		return ret;
	}
  
  /*
			 * Processes the end of the tag.  The WButton object is added
			 * to the enclosing container and the tag handler is reset.
			 * <P>
			 * @return javax.servlet.jsp.tagext.Tag.EVAL_PAGE
			 * @exception javax.servlet.jsp.JspException if the tag is not nested inside a container tag
	*/  
  public int doEndTag() throws JspException {
  		boolean isInContainer = addComponentToContainer(button);
  	    reset();
  	    if(!isInContainer) {
  	       throw new JspTagException("Error: WButton tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
  	    }
      	else {
        	// continue processing the rest of the JSP page
        	return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;   
      	}
  } // end doEndTag           

 /**
  * Resets the tag handler to the defaults for tag pooling.
  */
  protected void reset() {
  	  super.reset();
  	  text = ""; // clear any text since the tag could be reused.
  	  button = null;
  } 

  /*
          * Returns a representative JSP source code for this JSP tag.
          *
          * @return String containing a representative JSP source code for this JSP tag.
  */
  public String toString(){
    StringBuffer sb = new StringBuffer(100);
    sb.append("<")
      .append("iwcl").append(":").append("WButton")
      .append(" name=\"").append(name)
      .append("\" type=\"").append(type)
      .append("\" text=\"").append(text != null ? text : (type.equalsIgnoreCase("submit") ? "Submit" : "Reset")).append("\"")
      .append(">")
      .append("</")
      .append("iwcl").append(":").append("WButton")
      .append(">");
    return sb.toString();
  }  
}
