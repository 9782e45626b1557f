package com.ibm.ps.iwcl.tags.core.markup;

import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.tags.core.AWComponentTag;
import com.ibm.psw.wcl.tags.core.FoundationTag;

import java.beans.PropertyChangeListener;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

public class WImageTag extends AWComponentTag
{

     public static final String Copyright =
    "(C) Copyright Example Company 2002, 2004  All Rights Reserved.";

    private static String[] validExtension = {".jpe", ".jpeg", ".jpg", "jfif", ".gif", ".bmp", ".png"};

	private String name = null;
	private String url = null;
	private String width = null;
	private String height = null;
	private String title = null;
	private String align = null;
	private String border = "0"; // default border to 0
	private String altText = null;
	private WImage image = null;

    protected void setWImageAttributes(WImage image)
    {
        if (image != null)
        {
            if (this.url != null) image.setURL(this.url);
            if (this.width != null) image.setWidth(this.width);
            if (this.height != null) image.setHeight(this.height);
    	    if (this.title != null) image.setTitle(this.title);
    	    if (this.align != null) image.setAlign(this.align);
    	    if (this.border != null) image.setBorder(this.border);
    	    if (this.altText != null) image.setAltText(this.altText);
			setWComponentAttributes(image);
		}
    }

	public int doStartTag() throws JspException
	{
		int creationStatus = 0;
		// Find the enclosing Foundation tag.
        FoundationTag foundationTag = (FoundationTag)findAncestorWithClass(this, WImageTag.pswFoundationTagClass == null ? (WImageTag.pswFoundationTagClass = WImageTag.classForName("com.ibm.psw.wcl.tags.core.FoundationTag")) : WImageTag.pswFoundationTagClass);

		if (foundationTag != null)
		{
			foundationTag.getObjectScope();

            // Obtain or create a new WImage depending on if one can be found in scope.
            Object objInScope = getComponentFromObjectScope();
            if (objInScope != null && objInScope instanceof WImage)
            {
              image = (WImage)objInScope;
            }
            else // must new up an WImage and put it in scope
            {
              if (image == null)
                  image = new WImage();

              isCreationTime = true;
              setWImageAttributes(image);

              putComponentInObjectScope(image);
              creationStatus = BodyTag.EVAL_BODY_BUFFERED;
            }

            // access Image url file from scope
            String value = WebIntPageViewData.getFieldValue(pageContext, name);
            if (value != null)
            {
                value = encodeMarkupChars(IWCLUtil.convertAmpersandToHTMLEntity(value.trim()));

                // a url without an image extension is treated as a prefix for the value
                if ((url != null) && !("".equals(url)) && !(hasValidExtension(url)))
                    url += value;
                else
                    url = value;

                image.setURL(url);
            }

            return creationStatus;
		}
		else {
            throw new JspTagException("Error. WImageTag tag must be nested inside of a WFoundation tag");
		}
	}

	public int doEndTag() throws JspException
	{
	  boolean foundBodyTag = addComponentToContainer(image);

      // make sure tag gets reused
      this.reset();

	  // couldn't find proper container down the chain
      if (!foundBodyTag)
      {
          throw new JspTagException("Error: WImage tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
      }

	  return Tag.EVAL_PAGE;
	}

    public int doAfterBody()
    {
        // The body is not evaluated again.
        return (Tag.SKIP_BODY);
    }

	protected void reset()
	{
		super.reset();

		// reset fields specific to the WImage tag
	  name = null;
	  url = null;
	  width = null;
	  height = null;
	  title = null;
	  align = null;
	  border = "0"; // default to 0
	  altText = null;
	  image = null;
	}

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if (image ==null)
            image = new WImage();

        image.addPropertyChangeListener(listener);
    }
    public void addPropertyChangeListener(String name, PropertyChangeListener listener)
    {
        if (image ==null)
            image = new WImage();
        image.addPropertyChangeListener(name, listener);
    }
    public void setStyleInfo(AStyleInfo styleInfo)
    {
        if (image ==null)
            image = new WImage();
        image.setStyleInfo(styleInfo);
    }

    public String getAlign()
    {
      return this.align;
    }
    public String getHeight()
    {
        return this.height;
    }
    public com.ibm.psw.wcl.core.markup.WImage getImage()
    {
      return this.image;
    }
    public String getTitle()
    {
        return this.title;
    }
    public String getUrl()
    {
        return this.url;
    }
    public String getWidth()
    {
        return this.width;
    }

    public void setAlign(String align)
    {
        if (!"".equals(align)) this.align = align;
    }
    public void setHeight(String height)
    {
        if (!"".equals(height)) this.height = height;
    }
    public void setImage(com.ibm.psw.wcl.core.markup.WImage image)
    {
        this.image = image;
    }
    public void setTitle(String title)
    {
        if (!"".equals(title)) this.title = title;
    }
    public void setUrl(String url)
    {
        if (!"".equals(url)) this.url = url;
    }
    public void setWidth(String width)
    {
        if (!"".equals(width)) this.width = width;
    }

    /**
     * Gets the alternate text to be used by nonvisual user
     * agents or when image is unavailable
     */
    public String getAltText()
    {
        return altText;
    }

    /**
     * Gets the border
     */
    public String getBorder()
    {
        return this.border;
    }

    /**
     * Set the alternate text string to be used by nonvisual user
     * agents or when image is unavailable
     * If the passed in value begins with % then the value is translated as an IWCL nls string.
     */
    public void setAltText(String value)
    {
        if (!"".equals(value))
        {
            if (value.startsWith("%"))
                value = IWCLUtil.getMessage(pageContext, value.substring(1));
            this.altText = IWCLUtil.convertSpaceToHTMLEntity(value);
        }
    }

    /**
     * Set the border.
     */
    public void setBorder(String border)
    {
        if (!"".equals(border)) this.border = border;
    }

    /**
     * Gets the name used to determine the value at runtime which will be used
     * as this component's url.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Set the name used to determine the value at runtime which will be used
     * as this component's URL.
     */
    public void setName(String name)
    {
        if (!"".equals(name))
        {
            this.name = name;
            String pageName = "";

            com.ibm.ps.iwcl.tags.core.FoundationTag foundationTag = (com.ibm.ps.iwcl.tags.core.FoundationTag)findAncestorWithClass(this, iwclFoundationTagClass == null ? (iwclFoundationTagClass = classForName("com.ibm.ps.iwcl.tags.core.FoundationTag")) : iwclFoundationTagClass);
            if (foundationTag != null)
                pageName = foundationTag.getPageName();
            super.setObjectScopeId("_i" + name + "_" + pageName);
        }
    }

    /**
     * Check that a file extension is one of the valid extensions used to indicate an image file.
     */
    private boolean hasValidExtension(String name)
    {
        for (int i = 0; i < validExtension.length; i++)
        {
            if (name.regionMatches(true, name.length() - validExtension[i].length(), validExtension[i], 0, validExtension[i].length()))
                return true;
        }
        return false;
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

    public WComponent getComponent()
    {
		return image;
    }

    static Class iwclFoundationTagClass;
    static Class pswFoundationTagClass;

	static Class classForName(String className)
	{
		Class cls = null;
		try { cls = Class.forName(className); }
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
		return cls;
	}
}
