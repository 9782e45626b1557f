package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.form.IExtendedListModel;
import com.ibm.psw.wcl.core.form.Option;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.swing.DefaultListModel;

/**
 * Implements the Web radio button group component tag.
 * The tag instantiates a Web radio button group Java Bean and
 * puts it in object scope.  The attribute values provided
 * for the tag are pushed down to the properties of the
 * Web radio button group Java Bean.  The radio button group
 * component creates multiple radio buttons on a page.  Each
 * radio button is a part of a group.  When one of the radio
 * buttons in the group is selected, the others are automatically
 * deselected.
 * <P>
 */

public class WRadioButtonGroupTag extends com.ibm.psw.wcl.tags.core.form.WRadioButtonGroupTag {

  public final static String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";  

/**
 * delimiter: delimiter separates the items in the 'options' string.
 */
  private String options = "";
  public String getDelimiter()
  {
    return delimiter;
  } 
  public String getOptions()
  {
    return options;
  } 
  public void setDelimiter(String s)
  {
    delimiter = s;
  } 
  public void setOptions(String s)
  {
    options = s;
  } 
  private String   delimiter = "";

  /**
   * This represents the Web Radio Button Group Component this Tag corresponds to.
   */
  private WRadioButtonGroup radioButtonGroup = null;

  /**
   * Sets the name of the component in object context.
   * @param  newName  A string containing the name of the component in
   * object context.
   */
  public void setName(String newName)
  {
    String pageName = "";

    FoundationTag embeddingTag = (FoundationTag) this.findAncestorWithClass(this, foundationTagClass != null ? foundationTagClass : (foundationTagClass = classForName("com.ibm.ps.iwcl.tags.core.FoundationTag")));
    if (embeddingTag != null)
    {

      pageName = embeddingTag.getPageName();

    }
    super.setName(newName);

    super.setObjectScopeId("_i" + newName + "_" + pageName);

    super.setId(newName);
  
    super.setIsInForm("true");
  }

  /* This is so we can intercept label and check for potential %XXX% value, and extract correct RB text from there */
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

  /**
   * This method is called by the JSP servlet when processing the tag's start.
   * It extracts the final list model from the options attribute and sets those properties to the Radio button group component.
   * <p>
   * If the radio button group component (Java Bean) is not currently defined in scope, it
   * is created and placed in scope.  If it is already defined in scope, its list model
   * is simply replaced with the current options.
   * </p>
   * <p>
   * @return value specifies tag processing. 
   * </p>
   */
  public int doStartTag() throws JspException
  {
    Vector values = new Vector();
    Vector texts = new Vector();
    int selected = -1;             
    String data = null;            
    int pos = -1;                  
    int count = 0;                 
    int i = 0;                     
    int rc = SKIP_BODY;            //We won't process the TagBody
    String subString = "";         

    String split = options;

    if ((options != null) && !"".equals(options)) 
    {
      while (delimiter.length() > 0 && (pos = split.indexOf(delimiter)) >= 0)
      { 
          if (pos == 0)
            subString = "";
          else
            subString = split.substring(0, pos);

          count++;
          if (count == 1)
          {  //text string
             if (subString.startsWith("%")) // MSG value inlined
		 	 {
			   subString = IWCLUtil.getMessage(pageContext, subString.substring(1));
			 }
             texts.addElement(subString);
          }
          else if (count == 2)
          { //value string
             values.addElement(subString);
          }
          else
          {  //selected string
             if (subString.equalsIgnoreCase("true"))
             {
                selected = i;
             }
             i++;
             count = 0;
          }
          split = split.substring(pos + delimiter.length());
      }

      // the remainder after the last delimiter is the next item
      if (split.length() > 0)
      {
          count++;
          if (count == 1)
          {
             texts.addElement(split);
          }
          else if (count == 2)
          {
             values.addElement(split);
          }
          else
          {
             if (split.equalsIgnoreCase("true"))
             {
                selected = i;
             }
          }
      }
      // a display text without a following value uses the text as its value
      if (values.size() < texts.size())
      {
          values.addElement(texts.lastElement());
      }
    }

    String value = null;
    value = WebIntPageViewData.getFieldValue(pageContext, name); 

    if (value != null)
    {

      // convert any "&" characters in the string to entity
      // (which is "&amp;").  Server puts them back to "&" in
      // request, which confuses things.
      String entityValue = IWCLUtil.convertAmpersandToHTMLEntity(value);

      for (int index = 0; index < values.size(); index++)
      {
        if (entityValue.equals((String)values.elementAt(index)))
        {
          selected = index;
          break;
        }
      }
    }

    try
    {
      //Process any unique setup (Option array, selectedIndex) required to instantiate the componentType
      Vector options = new Vector();
      Option option = null;
      for (int index = 0; index < texts.size(); index++)
      {
        options.addElement(new Option((String)values.elementAt(index), IWCLUtil.convertSpaceToHTMLEntity((String)texts.elementAt(index))));
      }

      // Check if we've already create the component for this page.
      Object object = this.getComponentFromObjectScope();
      if ((null == object) || !(object instanceof WRadioButtonGroup))
      {
        radioButtonGroup = new WRadioButtonGroup(name, options);

        this.isCreationTime = true;

        //Allow custom tag attributes to populate the WComponent instance.
        setWRadioButtonGroupAttributes(radioButtonGroup);

        //Put the radiobutton component instance into the object scope for access by child tags.
        this.putComponentInObjectScope(radioButtonGroup);
        rc = EVAL_BODY_BUFFERED;  //We will process the TagBody
      }
      else
      {
        radioButtonGroup = (WRadioButtonGroup)object;
        IExtendedListModel model = radioButtonGroup.getModel();
        if (model instanceof DefaultListModel)
        {
          ((DefaultListModel)model).clear();
          for (int index = 0; index < options.size(); index++)
          {
            ((DefaultListModel)model).addElement(options.get(index));
          }
        }
      }

      radioButtonGroup.setSelectedIndex(selected);
	  //Allow custom tag attributes to populate the WComponent instance.
      setWRadioButtonGroupAttributes(radioButtonGroup);

    } 

    catch (JspException exception)
    {
      throw exception;
    }

    super.doStartTag();

    return rc;
  }


  /**
   * This method is called by the JSP servlet when processing the tag's end.
   * The method attempts to add the radio button group component to the component container
   * (nested component or Foundation tag).  An exception is thrown if the present
   * tag is not nested inside a nesting tag.
   * @return An int value which specifies tag processing.
   * @throws JspTagException if the tag is not nested inside a container tag
   */
  public int doEndTag() throws JspException
  {
    boolean add2Container = addComponentToContainer(radioButtonGroup);
    reset();
    if (!add2Container)
      throw new JspTagException ("Error: WRadioButtonGroup tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
    return EVAL_PAGE;
  }

  protected void reset()
  { 
    super.reset(); 
  
    options = "";
    delimiter = "";
    radioButtonGroup = null;
  }

  public String toString()
  {
    StringBuffer buff = new StringBuffer(200);
    buff.append("<").
    append("iwcl").
    append(":").
    append("WRadioButtonGroup").
    append(" name=\"").
    append(name).
    append("\" ");

    buff.append("delimiter=\"").
    append(delimiter).
    append("\" ");

    buff.append("options=\"").
    append(options).
    append("\" ");

    buff.append(label == null? "" : "label=\"" + label + "\" ");
    buff.append(labelPosition == null? "" : "labelPosition=\"" + labelPosition + "\" ");
    buff.append(">").append("</").append("iwcl").append(":").append("WRadioButtonGroup").append(">");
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
