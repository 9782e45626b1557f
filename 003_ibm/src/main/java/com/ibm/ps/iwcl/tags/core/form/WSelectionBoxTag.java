package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.Option;
import com.ibm.psw.wcl.core.form.WSelectionBox;

import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * Implements the Web selection box component tag.
 * The tag instantiates a Web selection box Java Bean and
 * puts it in object scope.  The attribute values provided
 * for the tag are pushed down to the properties of the
 * Web selection box Java Bean.  The selection box component creates a
 * list box that has a multiple selection list associated with it.
 * The size of the list box may be specified.
 * <P>
 */

public class WSelectionBoxTag extends com.ibm.psw.wcl.tags.core.form.WSelectionBoxTag {

  public final static String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";  

/**
 * options string: array of options.
 * delimiter: delimiter separates the items in the 'options' string.
 * size: the size attribute for the select tag.
 */
  private String options = "";
  private String delimiter = "";
  private String size = "4";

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
  public void setOptions( String s)
  {
    options = s;
  } 
  public void setSize(String attr)
  {
	super.setSize(attr);
    size = attr;
  }


  /**
   * This represents the Web Selection Box Component this Tag corresponds to.
   */
  private WSelectionBox selectionBox = null;

  /**
   * Sets the pageName of the embedding JSP page
   */
  private String pageName = "";

  /**
   * Sets the name of the component in object context.
   * @param  newName  A string containing the name of the component in
   * object context.
   */
  public void setName(String newName)
  {
    FoundationTag embeddingTag = (FoundationTag) this.findAncestorWithClass(this, foundationTagClass != null ? foundationTagClass : (foundationTagClass = classForName("com.ibm.ps.iwcl.tags.core.FoundationTag")));
    if (embeddingTag != null)
    {
      pageName = embeddingTag.getPageName();
    }
    super.setName(newName);
    super.setObjectScopeId("_i" + newName + "_" + pageName);
    super.setListModelScopeId("_m" + newName + "_" + pageName);
    super.setListModelScope("session");

    super.setId(newName);
  
    super.setIsInForm("true");
  }

  /* This is so we can intercept label and check for potential %XXX% value, and extract correct selectionBox text from there */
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

  /**
   * This method is called by the JSP servlet when processing the tag's start.
   * It extracts the final list model from the options attribute and sets those properties to the Selection Box component.
   * <p>
   * If the selection box component (Java Bean) is not currently defined in scope, it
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
	Vector selectedOptions = new Vector();
	String[] selectedValues = null;
	int selectedIndices[] = new int[0];

    int selected = -1;             
    String data = null;            
    int pos = -1;                  
    int count = 0;                 
    int i = 0;                     
    int rc = SKIP_BODY;            //We won't process the TagBody
    String subString = "";         

    String split = options;
    Vector indices = new Vector();

    if ((options != null) && !"".equals(options)) 
    {
      while (delimiter.length() > 0 && (pos = split.indexOf(delimiter)) >= 0)
      { // while there are more delimiter character(s) to be found
          if (pos == 0)
          {
            subString = "";
          }
          else
          {
            subString = split.substring(0, pos); // get the string up to next delimiter
          }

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
               indices.addElement(new Integer(i));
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
               indices.addElement(new Integer(i));
             }
          }
      }
      // a display text without a following value uses the text as its value
      if (values.size() < texts.size())
      {
          values.addElement(texts.lastElement());
      }

      if (indices.size() > 0)
      {
        selectedIndices = new int[indices.size()];
        for (int index = 0; index < indices.size(); index++)
        {
          selectedIndices[index] = ((Integer)indices.elementAt(index)).intValue();
        }
      }
    }

    pageContext.getSession().setAttribute("_v"+name+"_"+pageName, selectedValues);
    // Update the list model from the page view data.
    DefaultExtendedListModel model = WebIntPageViewData.updateListModel(pageContext, pageName, name, selectedValues, selectedIndices);

    if (model != null && model.getSize() > 0)
    {
    	String displayText = "";
	    String value = "";
	    int actualValue;
	    int pos2 = 0;
	    int pos3 = 0;
		boolean hasNullText = false;  // is there any null setText in Options?
		boolean hasDelimiterInValue = false;  // is there any delimiter in values?
        selectedOptions.clear();

        /* Check if any display text is null */
		for (int i2 = 0; i2 < model.getSize(); i2++)
		{
          Option option = (Option)model.getElementAt(i2);
		  if (option.getDisplayText() == null)
		  {
		  	hasNullText = true;
			actualValue = i2;
			value = option.getValue(); 
			pos2 = value.indexOf(delimiter);
			if (pos2 >= 0)
			{
				hasDelimiterInValue = true;
				break;
			}
		  }
		}
		if (hasNullText)
		{
			if (hasDelimiterInValue)
			{
				texts.clear();
				values.clear();
				for (int i3 = 0; i3 < model.getSize(); i3++)
				{
	          		Option option2 = (Option)model.getElementAt(i3);
	          		value = IWCLUtil.convertAmpersandToHTMLEntity(option2.getValue());
                    pos2 = value.indexOf(delimiter);
					if (pos2 >= 0)
					{
						displayText = value.substring(0, pos2); // from 0 up to the first delimiter
						texts.addElement(displayText);

						pos3 = pos2;                  // save location of 1st delimiter
						pos2 = value.indexOf(delimiter, pos3 + delimiter.length());       // get location of 2nd delimiter, if any
						if (pos2 < 0)                           // if the end of the string is reached
						{
							if (pos3 + delimiter.length() >= value.length())         // if there is nothing behind the first delimiter
							{
								values.addElement(displayText);    // put displayText in 'actual value'
							}
							else                                // if there is more info behind the first delimiter
							{
									values.addElement(value.substring(pos3 + delimiter.length()));
							}
						}
						else                                    // if there is a 2nd delimiter
						{
							values.addElement(value.substring(pos3 + delimiter.length(), pos2));
               		    	pos3 = pos2;
							pos2 = value.indexOf(delimiter, pos3 + delimiter.length());
							if (pos2 < 0)
							{
								if (value.substring(pos3 + delimiter.length()).equalsIgnoreCase("true"))
								{
									selectedOptions.addElement(new Integer(i3));
								}
							}
							else
							{
								if (value.substring(pos3 + delimiter.length(), pos2).equalsIgnoreCase("true"))
								{
									selectedOptions.addElement(new Integer(i3));
								}
							}
						}
					}
					else // if there is no delimiter in the option, use the whole 'value' string as Text as well as value
					{
						texts.addElement(value);
						values.addElement(value);
					}
				}
			}
			else  // if there is no delimiter in the Options
			{
				for (int i4 = 0; i4 < model.getSize(); i4++)
				{
	          		Option option3 = (Option)model.getElementAt(i4);
 		      		value = IWCLUtil.convertAmpersandToHTMLEntity(option3.getValue());
	          		for(int i5 = 0; i5 < values.size(); i5++)
	          		{
		          		if ((((String)values.elementAt(i5)).trim()).equals(value.trim()))
		          		{
			      	        selectedOptions.addElement(new Integer(i5));
		          			break;
		          		}
	          		}
				}
			}
			if (selectedOptions.size() > 0)
			{
				selectedIndices = new int[selectedOptions.size()];
				for (int i6 = 0; i6 < selectedOptions.size(); i6++)
				{
				  selectedIndices[i6] = ((Integer)selectedOptions.elementAt(i6)).intValue();
				}
			}
		}
    }

    // Check if we've already created the component for this page.
    Object object = this.getComponentFromObjectScope();
    if ((null == object) || !(object instanceof WSelectionBox))
    {
      selectionBox = new WSelectionBox();

      this.isCreationTime = true;

      //Allow custom tag attributes to populate the WComponent instance.
      try
      {
        setWSelectionBoxAttributes(selectionBox);
      }
      catch (JspException exception)
      {
        throw exception;
      }

      //Put the selectionBox component instance into the object scope for access by child tags.
      this.putComponentInObjectScope(selectionBox);
      rc = EVAL_BODY_BUFFERED;         //We will process the TagBody
    } 
    else
    {
      selectionBox = (WSelectionBox)object;
    }

    super.doStartTag();
    pageContext.getSession().setAttribute("_v"+name+"_"+pageName, selectedValues);

    DefaultExtendedListModel myModel = (DefaultExtendedListModel)selectionBox.getModel();
    myModel.clear();

    for (int index = 0; index < texts.size(); index++)
    {
      myModel.addElement(new Option((String)values.elementAt(index), IWCLUtil.convertSpaceToHTMLEntity((String)texts.elementAt(index))));
    }

    selectionBox.clearSelection();
    selectionBox.setSelectedIndices(selectedIndices);
    setWSelectionBoxAttributes(selectionBox);

    return rc;
  }


  /**
   * This method is called by the JSP servlet when processing the tag's end.
   * The method attempts to add the selection box component to the component container
   * (nested component or Foundation tag).  An exception is thrown if the present
   * tag is not nested inside a nesting tag.
   * @return An int value which specifies tag processing.
   * @throws JspTagException if the tag is not nested inside a container tag
   */
  public int doEndTag() throws JspException
  {
    boolean add2Container = addComponentToContainer(selectionBox);
    reset();
    if (! add2Container)
      throw new JspTagException ("Error: WSelectionBox tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
    return EVAL_PAGE;
  }

  protected void reset()
  { 
    super.reset(); 
    options = "";
    delimiter = "";
    size = "4";
    selectionBox = null;
    pageName = "";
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
    append("WSelectionBox").
    append(" name=\"").
    append(name).
    append("\" ");

    buff.append("size=\"").
    append(size).
    append("\" ");

    buff.append("delimiter=\"").
    append(delimiter).
    append("\" ");

     buff.append("options=\"").
    append(options).
    append("\" ");

    buff.append(label == null? "" : "label=\"" + label + "\" ");
    buff.append(labelPosition == null? "" : "labelPosition=\"" + labelPosition + "\" ");
    buff.append(">").append("</").append("iwcl").append(":").append("WSelectionBox").append(">");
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
