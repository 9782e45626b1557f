package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.Option;
import com.ibm.psw.wcl.core.form.WComboBox;

import java.util.Vector;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;

/**
* Implements the WComboBoxTag tag.
*
* The WComboBoxTag.java tag handler processes the WComboBox tag which is
* used in a web application to render a combo-box component.
*/

public class WComboBoxTag extends com.ibm.psw.wcl.tags.core.form.WComboBoxTag {
   public static final String Copyright = "(C) Copyright Sample Vendor 2002, 2004  All Rights Reserved.";

  private String options = "";
  private String delimiter = "";
  private String name = "";
  private WComboBox comboBox = null; 
  private String pageName = "";

 public WComboBoxTag(){}
  public String getDelimiter() {
    return delimiter;
  }
  public String getOptions() {
    return options;
  }
  public void setDelimiter(String d) {
    delimiter = d;
  }
  public void setOptions(String o) {
    options = o;
  }
 
  public void setName(String n) {

    name = n;
  
    // Get pageName
    FoundationTag found = (FoundationTag) findAncestorWithClass(this, FoundationTag.class);
    if (found != null) {
      pageName = found.getPageName();           
    }
    super.setName(name);
    super.setObjectScopeId("_i" + name + "_" + pageName);
    super.setListModelScopeId("_m" + name + "_" + pageName);
    super.setListModelScope("session");
    super.setId(name);
    super.setIsInForm("true");   
  }
  
  /**
   * Sets the label attribute of this tag.
   * <P>
   * @param label  the label caption string.
  */
  public void setLabel(String label) {
    if (label.startsWith("%")) {
      label = IWCLUtil.getMessage(pageContext, label.substring(1));
    }
	  super.setLabel(IWCLUtil.convertSpaceToHTMLEntity(label));
  }

  public void setDescription(String d) {
    if (d.startsWith("%")) {
      d = IWCLUtil.getMessage(pageContext, d.substring(1));
    }
    super.setDescription(d);
  }     
  
  
  /*
			 * Processes the start of the tag.  The options of the combo-box
			 * are built from the options attribute, whose entries are label,
			 * value and selected flag separated by the delimiter.
			 * <P>
			 * @return SKIP_BODY, or EVAL_BODY_BUFFERED when the WComboBox was created
			 * @exception javax.servlet.jsp.JspException
	*/
  public int doStartTag() throws JspException {
    Vector v = new Vector();
    Vector k = new Vector();

    int i=0;
    int j=0;
    String[] values = null;
    int pos = -1;
    String text_value = "";
    String field_value = "";
    int selectedIndex = 0;
    int ret = BodyTag.SKIP_BODY;

    if(options != null && !"".equals(options)) {
       String opt = options;
       while(delimiter.length() > 0 && (pos = opt.indexOf(delimiter)) >= 0) {
           if(pos == 0) {
             text_value = "";
           }
           else {
             text_value = opt.substring(0, pos);
           }
           i++;
           if (i==1) {
              if (text_value.startsWith("%")) {
                text_value = IWCLUtil.getMessage(pageContext, text_value.substring(1));
              }
             k.addElement(text_value);
           }
           else if (i==2) {
             v.addElement(text_value);
           }
           else {
             // used as flag
             if (text_value.equalsIgnoreCase("true")) {
                selectedIndex = j;
             }
             j++;
             i=0;
           }
           opt = opt.substring(pos+delimiter.length());           
        } // end while
       if (opt.length() > 0) {
          // remaining text after the last delimiter
          text_value = opt;
          i++;
          if (i==1) {
                 k.addElement(text_value);
          }
          else if (i==2) {
                 v.addElement(text_value);
          }
          else {
                 // used as flag
             if (text_value.equalsIgnoreCase("true")) {
                selectedIndex = j;
             }
          }          
       }
       // a display text without a following value uses the text as its value
       if (v.size() < k.size()) v.addElement(k.lastElement());
    } // endif
    
    HttpSession session = pageContext.getSession();
    session.setAttribute("_v"+name+"_"+pageName, values);
    DefaultExtendedListModel model = WebIntPageViewData.updateComboListModel(pageContext, pageName, name, values, selectedIndex);   
    
    if (model != null && model.getSize() > 0) {
        String k_entry="";
        String v_entry="";
        i=0;
        j=0;
        Option o = (Option) model.getElementAt(0);
        if (o.getDisplayText() == null) {
          if ((model.getSize() == 1) && (o.getValue().indexOf(delimiter) < 0) ) {          
            // Select the option whose value matches the single model entry
            String value = IWCLUtil.convertAmpersandToHTMLEntity(o.getValue());
            for (int indx=0; indx<v.size(); indx++) {
              if(((String)v.elementAt(indx)).trim().equals(value.trim())) {
                selectedIndex = indx;
                break;
              }
            }
          }
          else {
            k.clear();
            v.clear();
            for (i=0; i<model.getSize(); i++) {
              String value = IWCLUtil.convertAmpersandToHTMLEntity(((Option) model.getElementAt(i)).getValue());
              pos = value.indexOf(delimiter);
              if (pos >= 0) {
                k_entry = value.substring(0,pos);
                k.addElement(k_entry);
                int prev_pos=pos;
                pos = value.indexOf(delimiter,prev_pos+delimiter.length());
                if (pos < 0) {
                  if (prev_pos+delimiter.length() >= value.length()) {
                    v_entry = k_entry;
                  }
                  else {
                    v_entry = value.substring(prev_pos+delimiter.length());
                  }
                  v.addElement(v_entry);
                }
                else {
                  v_entry = value.substring(prev_pos+delimiter.length(), pos);
                  v.addElement(v_entry);
                  prev_pos=pos;
                  pos = value.indexOf(delimiter,prev_pos+delimiter.length());
                  if (pos < 0) {
                    if ((value.substring(prev_pos+delimiter.length())).equalsIgnoreCase("true")) {
                      selectedIndex=i;
                    }
                  }
                  else if((value.substring(prev_pos+delimiter.length(), pos)).equalsIgnoreCase("true")) {
                    selectedIndex=i;
                  }
                }
              }
              else {

                k.addElement(value);
                v.addElement(value);
              }
            }           
          }   
        }
      }
     
    Object businessObject = getComponentFromObjectScope();
    if (businessObject != null && businessObject instanceof WComboBox) {
			comboBox = (WComboBox) businessObject;
    }
        else {
            comboBox = getNewWComboBox();
        try {
          setWComboBoxAttributes(comboBox);
        }
        catch (JspException je) {
          throw je;
        }
            putComponentInObjectScope(comboBox);
            ret = BodyTag.EVAL_BODY_BUFFERED;
        }

        
    
        super.doStartTag();
    
    session.setAttribute("_v"+name+"_"+pageName, values);
    DefaultExtendedListModel comboModel = (DefaultExtendedListModel) comboBox.getModel();
           
    comboModel.clear(); 
    for(i=0; i<k.size(); i++) {
           comboModel.addElement(new Option((String) v.elementAt(i),IWCLUtil.convertSpaceToHTMLEntity((String) k.elementAt(i))));
    }
    comboBox.setSelectedIndex(selectedIndex);
        setWComboBoxAttributes(comboBox);

         return ret ;

  } // end doStartTag 

   /*
	* Processes the end of the tag.  The WComboBox object is added
	* to the enclosing container and the tag handler is reset.
	* <P>
	* @param none
	* @return javax.servlet.jsp.tagext.Tag.EVAL_PAGE
	* @exception javax.servlet.jsp.JspException if the tag is not nested inside a container tag
	*/ 
	public int doEndTag() throws JspException {
         boolean isInContainer = addComponentToContainer(comboBox);
         reset();
         if(!isInContainer) {
               throw new JspTagException("Error: WComboBox tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
         }
      else {
        // continue processing the rest of the JSP page
        return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;    
      }
	}

   /*
	* Resets the tag handler to default values for tag reuse
	*
	* @param none
	* @return void
	* @exception none
	*/
	protected void reset() {
        super.reset();
        options = "";
        delimiter = "";
        name = "";
        comboBox = null; 
		pageName = "";
	} // end reset

   /*
	* Returns a JSP source representation of this tag.
	*
	* @param none
	* @return java.lang.String
	* @exception none
	*/ 
  public String toString() {
     StringBuffer sb = new StringBuffer(200);
     sb.append("<")
       .append("iwcl").append(":").append("WComboBox")
       .append(" name=\"").append(name)
       .append("\" delimiter=\"").append(delimiter)
       .append("\" options=\"").append(options)
       .append("\" ")
       .append(label == null ? "" : "label=\"" + label + "\" ")
       .append(labelPosition == null ? "" : "labelPosition=\"" +labelPosition + "\" ")
       .append(">")
       .append("</")
       .append("iwcl").append(":").append("WComboBox")
       .append(">");
     return sb.toString();                                                  
  } // end toString

} // WComboBox
