package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.form.WTextArea;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * Implements the Web text area component tag.
 * The tag instantiates a Web text area Java Bean and
 * puts it in object scope.  The attribute values provided
 * for the tag are pushed down to the properties of the
 * Web text area Java Bean.  The text area component creates a region
 * on a page for multi-line text.
 * <P>
 */

public class WTextAreaTag extends com.ibm.psw.wcl.tags.core.form.WTextAreaTag {

  public final static String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";  

  /**
   * This represents the Web Text Area Component this Tag corresponds to.
   */
  private WTextArea textArea = null;
  private String onChange = "";

  private int maxLength = Integer.MAX_VALUE;
  private String wrap = null;
  private String rows = null;
  private String columns = null;

  /**
   * This method is called by the JSP servlet when processing the tag's start.
   * It takes the text area text from the page view data, if present,
   * and sets it on the Text Area component.
   * <p>
   * If the text area component (Java Bean) is not currently defined in scope, it
   * is created and placed in scope.  If it is already defined in scope, it's properties are
   * simply updated.
   * </p>
   * <p>
   * @return value specifies tag processing. 
   * </p>
   */
  public int doStartTag() throws JspException
  {
    int rc = SKIP_BODY;            //We won't process the TagBody

    // Check if we've already create the component for this page.
    Object object = this.getComponentFromObjectScope();
    if ((null == object) || !(object instanceof WTextArea))
    {
      textArea = new WTextArea();

      if (maxLength != Integer.MAX_VALUE)
      {
        String maxCheck = "goCheckStr(this, '" + maxLength + "');";
        setOnChange(maxCheck + onChange);
      }

      if (wrap == null)
        setWrap("off");

      //Allow custom tag attributes to populate the WComponent instance.
      setWTextAreaAttributes(textArea);

      //Put the textArea component instance into the object scope for access by child tags.
      this.putComponentInObjectScope(textArea);
      rc = EVAL_BODY_BUFFERED;         //We will process the TagBody
    }
    else
      textArea = (WTextArea) object;
	String value = WebIntPageViewData.getFieldValue(pageContext, name);
    if (value != null)
	{
      value = value.trim();
	  textArea.setText(IWCLUtil.convertAmpersandToHTMLEntity(value));
	}

    super.doStartTag();

    return rc;
  }


  /**
   * This method is called by the JSP servlet when processing the tag's end.
   * The method attempts to add the text area component to the component container
   * (nested component or Foundation tag).  An exception is thrown if the present
   * tag is not nested inside a nesting tag.
   * @return An int value which specifies tag processing.
   * @throws JspTagException if the tag is not nested inside a container tag
   */
  public int doEndTag() throws JspException
  {
    boolean add2Container = addComponentToContainer(textArea);
    reset();
    if (! add2Container)
      throw new JspTagException ("Error: WTextArea tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
    return EVAL_PAGE;
  }

  protected void reset()
  { 
    super.reset(); 
    textArea = null;
    onChange = "";
    maxLength = Integer.MAX_VALUE;
    wrap = null; rows = null; columns = null;
  }
  /**
  * set the maxLength attribute setter method.
  * @param  value - value of the maxLength property
  */
  public void setMaxLength(String value)
  {
    if (!"".equals(value))
    {
      maxLength = Integer.parseInt(value);
    }
  }

  /**
  * Override Composed tag method to store value called on. Store what developer
  * said, before IWCL tag processing adds stuff of their own...
  */
  public void setOnChange(String s)
  {
    if (!"".equals(s))
    {
      super.setOnChange(s);
      onChange = s;
    }
  }
  
  /**
  * set the wrap attribute setter method.
  * @param  value - value of the wrap property
  */
  public void setWrap(String value)
  {
    if (!"".equals(value))
    {
      wrap = value;
      super.setWrap(value);
   }
  }

  /**
  * set the columns attribute setter method.
  * @param  value - value of the columns property
  */
  public void setColumns(String value)
  {
    if (!"".equals(value))
    {
      columns = value;
      super.setColumns(value);
    }
  }

  /**
  * set the rows attribute setter method.
  * @param  value - value of the rows property
  */
  public void setRows(String value)
  {
    if (!"".equals(value))
    {
      rows = value;
      super.setRows(value);
    }
  }


  /**
   * Sets the name of the component and scopes its object id by the page name
   * of the enclosing Foundation tag.
   */
  public void setName(String newName)
  {
    String pageName = "";

    FoundationTag embeddingTag = (FoundationTag) this.findAncestorWithClass(this, 
                                                                     foundationTagClass != null ? foundationTagClass :
                                                                     (foundationTagClass = 
                                                                     classForName("com.ibm.ps.iwcl.tags.core.FoundationTag")));
    if (embeddingTag != null)
    {
      pageName = embeddingTag.getPageName();

    }

    super.setName(newName);

    super.setObjectScopeId("_i" + newName + "_" + pageName);
    super.setIsInForm("true");
  }

  /* This is so we can intercept label and check for potential %XXX% value, and extract correct label from there */
  public void setLabel(String value)
  {
    if (value.startsWith("%"))
	{
	   // If there is a leading % on this value, it means the developer is using this as a special syntax to say
	   // this should be treated as a MSG KEY and not Simple Text ... so get the REAL value now.
	   value = IWCLUtil.getMessage(pageContext, value.substring(1));
	}
    super.setLabel(IWCLUtil.convertSpaceToHTMLEntity(value)); // pass down the "actual data" String value
  }
  /* This is so we can intercept text and check for potential %XXX% value, and extract correct text from there */
  public void setText(String value)
  {
    if (value.startsWith("%"))
	{
	   // If there is a leading % on this value, it means the developer is using this as a special syntax to say
	   // this should be treated as a MSG KEY and not Simple Text ... so get the REAL value now.
	   value = IWCLUtil.getMessage(pageContext, value.substring(1));
	}
    super.setText(value);
  }

  /* This is so we can intercept description and check for potential %XXX% value, and extract correct value from there */
  public void setDescription(String value)
  {
    if (value.startsWith("%"))
	{
	   // If there is a leading % on this value, it means the developer is using this as a special syntax to say
	   // this should be treated as a MSG KEY and not Simple Text ... so get the REAL value now.
	   value = IWCLUtil.getMessage(pageContext, value.substring(1));
	}
    super.setDescription(value); // pass down the "actual data" String value
  }




  public String toString()
  {
    StringBuffer buff = new StringBuffer(200);
    buff.append("<").
    append("iwcl").
    append(":").
    append("WTextArea").
    append(" name=\"").
    append(name).
    append("\" ");

    buff.append( rows == null? "" : "rows=\"" + rows + "\" ");
    buff.append( columns == null? "" : "columns=\"" + columns + "\" ");
    buff.append( maxLength == Integer.MAX_VALUE ? " " : "maxLength=\"" + maxLength + "\" ");
    buff.append(label == null? "" : "label=\"" + label + "\" ");
    buff.append(labelPosition == null? "" : "labelPosition=\"" + labelPosition + "\" ");
    buff.append(">").append("</").append("iwcl").append(":").append("WTextArea").append(">");
    return buff.toString();
  }
  static Class foundationTagClass;
  static Class classForName(String className)
  { 
     try
     { 
       return Class.forName(className);
     }
     catch (ClassNotFoundException e)
     { 
       throw new NoClassDefFoundError(e.getMessage());
     }
   }

}
