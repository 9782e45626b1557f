package com.ibm.ps.iwcl.tags.core.markup;

import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public class WHyperlinkTag extends com.ibm.psw.wcl.tags.core.markup.WHyperlinkTag
{

      public static final String Copyright =
    "(C) Copyright Example Company 2002, 2004  All Rights Reserved.";

  private WHyperlink hyperlink = null;
  private String text = null;
  private String url = null;
  private String delimiter = "|";

  public int doStartTag() throws JspException
  {
      int creationStatus = 0;
      String text = this.text;
      String url = this.url;

      // Obtain or create a new WHyperlink depending on if one can be found in scope.
      Object objInScope = getComponentFromObjectScope();
      if (objInScope != null && objInScope instanceof WHyperlink)
      {
          hyperlink = (WHyperlink)objInScope;
      }
      else // must new up a WHyperlink
      {
          hyperlink = getNewWHyperlink();
          putComponentInObjectScope(hyperlink);

          creationStatus = BodyTag.EVAL_BODY_BUFFERED;
      }

      // Look up the runtime value bound to this tag's name.
      String value = WebIntPageViewData.getFieldValue(pageContext, name);
      String displayMessage = null;
      String urlMessage = null;

      if (value != null)
      {
          value = encodeMarkupChars(IWCLUtil.convertAmpersandToHTMLEntity(value.trim()));

          // Set the text and url attributes after substitution of iScript variables and defaultValue.
          int index = value.indexOf(delimiter);
          if (index != -1)
          {
              if ((url != null) && (url.trim().length() > 0))
              {
                  urlMessage = replaceSubVariables(url.trim(), value.substring(0, index).trim());
                  if (urlMessage != null)
                      url = urlMessage;
                  else
                      url = value.substring(0, index);
              }
              else
              {
                  url = value.substring(0, index);
              }

              // label message:
              if ((text != null) && (text.trim().length() > 0))
              {
                  displayMessage = replaceSubVariables(text.trim(), value.substring(index + 1).trim());
                  if (displayMessage != null)
                      text = displayMessage;
                  else
                      text = value.substring(index + 1);
              }
              else
              {
                  text = value.substring(index + 1);
              }
          }
          else // no delimiter found
          {
              if ((url != null) && (url.trim().length() > 0))
              {
                  urlMessage = replaceSubVariables(url.trim(), value.trim());
                  if (urlMessage != null)
                      url = urlMessage;
                  else
                      url = value;
              }
              else
              {
                  url = value;
              }

              // label message:
              if ((text != null) && (text.trim().length() > 0))
              {
                  displayMessage = replaceSubVariables(text.trim(), value.trim());
                  if (displayMessage != null)
                      text = displayMessage;
              }
              else
              {
                  text = url;
              }
          }

          hyperlink.setText(text);
          hyperlink.setURL(url);
      }

      super.doStartTag();
      return creationStatus;

  }

  public int doEndTag() throws JspException
  {
      boolean foundBodyTag = addComponentToContainer(hyperlink);

      // make sure tag gets reused
      this.reset();

      // couldn't find proper container down the chain
      if (!foundBodyTag)
      {
          throw new JspTagException("Error: WHyperlink tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
      }

      return Tag.EVAL_PAGE;
  }

  protected void reset()
  {
    super.reset();

    // reset fields specific to the WHyperlink tag
    this.hyperlink = null;
  }

  private static String encodeMarkupChars(String s)
  {
      StringBuffer sb = new StringBuffer(s.length());
      for (int k = 0; k < s.length(); k++)
      {
          char c = s.charAt(k);
          switch (c)
          {
              case '"':  sb.append("&quot;"); break;
              case '\'': sb.append("&#39;"); break;
              case '<':  sb.append("&lt;"); break;
              case '>':  sb.append("&gt;"); break;
              default:   sb.append(c);
          }
      }
      return sb.toString();
  }

    /**
     * This is a private method to enable WComponent property value substitutions, of the style {varName},
     * to be made at JSP render time.
     * @return String - the passed in string with the substitutions made, or null if nothing was substituted.
     */

  private String replaceSubVariables(String varValue, String value)
  {
      int i = 0, j = 0;
      String temp = null;
      boolean changed = false;

      while (i < varValue.length())
      {
          i = varValue.indexOf('{', i);
          if (i > -1) // found brace char
          {
              while ( ((i + 1) < varValue.length()) && varValue.charAt(i + 1) == '{')
                  i += 1;

              j = varValue.indexOf('}', i);
              if (j > -1) // found closing brace
              {
                  temp = varValue.substring(i + 1, j);
                  if (temp.compareTo(name) == 0)
                  {
                      varValue = varValue.substring(0, i) + value + varValue.substring(j + 1);
                      changed = true;
                      i += value.length();
                  }
                  else
                      i = j + 1;
              }
              else // no closing brace, stop processing
              {
                  i = varValue.length();
              }
          }
          else //no brace char
          {
              i = varValue.length();
          }
      }

      if (changed)
          return varValue.trim();
      else
          return null;
  }

    /**
     * Set the name used to determine the value at runtime which will be used
     * as this component's URL.  In iScript the "name" variable is used to
     * acquire this container's input value from the iScript environment.
     * The "name" is also used to construct the objectScopeId.
     */

  public void setName(String name)
  {
      String pageName = "";

      FoundationTag foundationTag = (FoundationTag)findAncestorWithClass(this, com.ibm.ps.iwcl.tags.core.FoundationTag.class);
      if (foundationTag != null)
          pageName = foundationTag.getPageName();

      super.setName(name);
      super.setObjectScopeId("_i" + name + "_" + pageName);
  }

  /**
   * Sets the text attribute value for this component.  This value will
   * be displayed as the label for this component.
   * If value begins with %, will allow message substitution, otherwise will pass through the text.
   */

  public void setText(String text)
  {
      if (!"".equals(text))
      {
          if (text.startsWith("%"))
              text = IWCLUtil.getMessage(pageContext, text.substring(1));
          this.text = IWCLUtil.convertSpaceToHTMLEntity(text);
          super.setText(this.text);
      }
      else this.text = null;
  }

  /**
     * Used to set the url attribute.  The URL reference used to render this component.
     * A relative or absolute url reference is valid.
     *
     * @param url    The URL of to associate with the default rendering of this component.
  */
    public void setUrl(String url)
    {
        if (!"".equals(url))
        {
            this.url = url;
            super.setUrl(url);
        }
        else this.url = null;
    }

    /**
     * Set the delimiter character to be used to determine the value at runtime which will be used
     * as this component's text or URL.  If the delimiter is missing, both text and URL
     * will be set to the same input value.
     */

    public void setDelimiter(String value)
    {
      if (!"".equals(value))
      {
          this.delimiter = value;
      }
      else this.delimiter = "|";
    }

    /**
     * Set the title attribute of this hyperlink which is used as the mouse-over popup description.
     * If the passed in value begins with % then the value is translated as an IWCL nls string.
     */

    public void setTitle(String title)
    {
        if (title.startsWith("%"))
            title = IWCLUtil.getMessage(pageContext, title.substring(1));
        super.setTitle(title);
    }
}
