/*
 * Builds a form image button for a JSP page, or reuses one, and attaches it to its enclosing
 * container. setName keys the component in object scope by its name and the page name of the
 * enclosing Foundation tag. doStartTag takes the button from that scope, or creates, configures
 * and stores a new one. doEndTag adds it to the container and resets the handler, throwing
 * JspTagException when addComponentToContainer returns false.
 */
package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.form.WImageButton;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;

/**
 * Implements the WImageButtonTag tag.
 */
public class WImageButtonTag extends com.ibm.psw.wcl.tags.core.form.WImageButtonTag 
{
    public static final String Copyright = "(C) Copyright Sample Vendor 2002, 2004  All Rights Reserved.";

    private WImageButton button = null;

	/**
	 * Constructs a new WImageButtonTag object.
	 */
	public WImageButtonTag()
	{
	}
	
	// Attribute methods
	public void setName(java.lang.String n) {

    // With no Foundation ancestor the page name stays empty, so name "ok" gives id "_iok_"; on
    // page "main" it gives "_iok_main".
    String pageName = "";
    FoundationTag found = (FoundationTag) findAncestorWithClass(this, FoundationTag.class);
    if (found != null) {
      pageName = found.getPageName();			
    }
		super.setName(n);
		super.setObjectScopeId("_i" + n + "_" + pageName);
    super.setIsInForm("true");
  }

	public void setAltText(String text) {
    // A leading "%" marks a message key: the rest is looked up before spaces become HTML entities.
    if (text.startsWith("%")) {
      text = IWCLUtil.getMessage(pageContext, text.substring(1));
    }
		super.setAltText(IWCLUtil.convertSpaceToHTMLEntity(text));
        }
	
	public int doStartTag() throws JspException {
        
		int ret = BodyTag.SKIP_BODY;
		Object obj = getComponentFromObjectScope();
		if (obj != null && obj instanceof WImageButton) {
			button = (WImageButton) obj;			
		}
		else {
			// Only a newly created button is configured and stored, and only this branch returns
			// EVAL_BODY_BUFFERED.
			button = new WImageButton();                
			isCreationTime = true;
      try {
        setWImageButtonAttributes(button);
      }
      catch (JspException je) {
        throw je;
      }
			putComponentInObjectScope(button);
			ret = BodyTag.EVAL_BODY_BUFFERED;
		}
		super.doStartTag();
		return ret;
	}

    public int doEndTag() throws JspException {

			boolean isInContainer = addComponentToContainer(button);
			// Reset runs before the container check, so the handler is cleared even when the
			// exception is thrown.
			reset();
			if(!isInContainer) {
				throw new JspTagException("Error: WImageButton tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
			}
			else {
				// continue processing the rest of the JSP page
				return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;    
			}
    }
        
    protected void reset() {
		super.reset();
        // Clearing button keeps a pooled handler from carrying the last component into its next
        // use.
        button = null;
  }

} // WImageButtonTag
