package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

import java.util.Iterator;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;

/**
 * Implements the WCheckBoxTag tag.
 */

public class WCheckBoxTag extends com.ibm.psw.wcl.tags.core.form.WCheckBoxTag
{
  public static final String Copyright = "(C) Copyright Sample Vendor 2002, 2004  All Rights Reserved.";

  // The component corresponding to this tag
  private WCheckBox checkBox;

  // Attribute variables
  private String value = "1";
  private String text = "";

	public int doStartTag() throws JspException {

		int ret = BodyTag.SKIP_BODY;

        Object obj = getComponentFromObjectScope();
        if (obj != null && obj instanceof WCheckBox) {
            checkBox = (WCheckBox) obj;
        }
        else {
            checkBox = getNewCheckBox();
            putComponentInObjectScope(checkBox);
			      super.setValue(value);
            ret = BodyTag.EVAL_BODY_BUFFERED;
        }
        
        String fieldValue = WebIntPageViewData.getFieldValue(pageContext, name);
        if (fieldValue != null) {
          fieldValue = IWCLUtil.convertAmpersandToHTMLEntity(fieldValue.trim());
          if ( ((value != null) && (fieldValue.equalsIgnoreCase(value))) ||
               ((value == null) && (fieldValue.equals("1"))) ) {
            setIsChecked("true");
          }
          else {
            setIsChecked("false");
          }
        }
        
		    setWCheckBoxAttributes(checkBox);
        super.doStartTag();		    
	 
			return ret;
	}	

	public int doEndTag() throws JspException {
              boolean isInContainer = addComponentToContainer(checkBox);
              reset();
              if(!isInContainer) {
                  throw new JspTagException("Error: WCheckBox tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");           
              }
              else {
                  // continue processing the rest of the JSP page
                  return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
              }   
	} // end doEndTag       

	/**
	 * Returns the tag handler to the original default state.  Superclass attributes are
	 * reset by calling super.reset().  Attribute data unique to this tag handler are set
	 * to their defaults.  This enables tag handlers to be reused from a tag handler pool.
	 */
	protected void reset()
	{
		super.reset();
		checkBox = null;
		value = "1";       
    text = "";
	}       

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

  /**
   * Sets the value attribute of this tag.
   * <P>
   * @param string that contains the checkbox value
  */
  public void setValue(String value) {
    if (! "".equals(value)) {
      this.value = value;
		  super.setValue(value);
    }
  }

  public void setText(String t) {
    if (! "".equals(t)) {
      if (t.startsWith("%")) {
        t = IWCLUtil.getMessage(pageContext, t.substring(1));
      }
      this.text = IWCLUtil.convertSpaceToHTMLEntity(t);
      super.setText(this.text);
    }
  }

  public void setDescription(String d) {
    if (d.startsWith("%")) {
      d = IWCLUtil.getMessage(pageContext, d.substring(1));
    }
    super.setDescription(d);
  }

  /**
   * Sets the style information object used by this tag.
   * This method is overridden to copy the iwChk styles into
   * the iwCmpLbl style descriptor.
   * @param info  The container style information object
  */
  public void setStyleInfo(AStyleInfo info)
  {
    StyleDescriptor desc = info.getStyleDescriptor("iwCmpLbl");
    StyleDescriptor td = info.getStyleDescriptor("iwChk");
    Iterator styles = td.getAllStyles();

    String currStyle;
    while (styles.hasNext())
    {
      currStyle = (String) styles.next();
      desc.setStyleValue(currStyle, td.getStyleValue(currStyle));
    }

    super.setStyleInfo(info);
  }

  public String toString(){
    StringBuffer sb = new StringBuffer(200);
    sb.append("<")
      .append("iwcl").append(":").append("WCheckBox")
      .append(" name=\"").append(name)
      .append("\" value=\"").append(value != null ? value : "1")
      .append("\" text=\"").append(text)
      .append("\"")
      .append(">")
      .append("</")
      .append("iwcl").append(":").append("WCheckBox")
      .append(">");
    return sb.toString();
  }   

}
