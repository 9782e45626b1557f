package com.ibm.ps.iwcl.tags.core.markup;

import com.ibm.etools.iseries.ui.DataAttributes;
import com.ibm.etools.iseries.ui.EditcodeEditwordFormatter;
import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.HostInfoUtil;
import com.ibm.ps.iwcl.tags.core.IWCLConstants;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.skins.base.BaseTextComponentStyleInfo;
import com.ibm.psw.wcl.tags.core.AWComponentTag;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.beans.PropertyChangeListener;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

public class WLabelTag extends AWComponentTag {
	public static final String Copyright = "(C) Copyright Example Corp. 2002, 2004  All Rights Reserved.";

	private String name = null;
	private String text = ""; //property

	private WTextComponent textComponent = null;
	private String dataType = IWCLConstants.VAL_dataType[0];
	private String dataLength = "10";
	private String decimalPlaces = "0";
	private String decimalSymbol = IWCLConstants.DEFAULT_DECIMALSYMBOL;
	private String currencySymbol = IWCLConstants.DEFAULT_CURRENCYSYMBOL;

	private String thousandSeparator = IWCLConstants.DEFAULT_THOUSANDSEPARATOR;
	private String dateSeparator = "/";
	private String minusSign = IWCLConstants.DEFAULT_MINUSSIGN;
	private String localeType = IWCLConstants.VAL_localeType[0];

	private String path = "";
	private String editcode = IWCLConstants.VAL_editcode[0];
	private String editparm = "";
	private boolean decfmtJValue = false;

	private WTextComponent displayLabel = null; //display label
	private String displayObjectScopeId = null;
	private String data = "";

	static Class iwclFoundationTagClass;
	static Class pswFoundationTagClass;


	// ------------------------------------------------------------------------
	// Tag Attributes
	// ------------------------------------------------------------------------

	/**
	 * WLabel tag attribute text
	 */
	public void setText(String itext) {
		if (! "".equals(itext)) {
			if (itext.startsWith("%")) {
				itext = IWCLUtil.getMessage(pageContext, itext.substring(1));
			}
			this.text = itext;
		}
		this.text = itext;
	}

	// ------------------------------------------------------------------------
	// Tag Attributes
	// ------------------------------------------------------------------------

	/**
	 * WLabel tag attribute name
	 */
	public void setName(String name) {
		this.name = name;
		String pageName = "";

		FoundationTag foundationTag = (FoundationTag)findAncestorWithClass(this,
		  (null != iwclFoundationTagClass) ?
		    iwclFoundationTagClass :
		    (iwclFoundationTagClass = classForName("com.ibm.ps.iwcl.tags.core.FoundationTag")));
		if (null != foundationTag) {
			pageName = foundationTag.getPageName();
		}

		super.setObjectScopeId("_i" + name + "_" + pageName);
		setDisplayObjectScopeId("_i_iwcll" + name + "_" + pageName);
	}

	/**
	 * Sets the identifier to be used to store the display wcl component
	 *
	 * @param displayObjectScopeId The object scope id identifier
	 */
	public void setDisplayObjectScopeId(String displayObjectScopeId) {
		this.displayObjectScopeId = displayObjectScopeId;
	}

	/**
	 * Returns the display component associated with this tag from the page or the object scope.
	 *
	 * @return The display component associated with this tag, or null if it is not in the scope
	 * @throws JspTagException the JSP tag exception
	 */
	public Object getDisplayComponentFromObjectScope()
			throws JspTagException {

		// Look for display component on the page
		Object retval = getObjectFromJspPage(this, displayObjectScopeId);
		if (null != retval) {
			return retval;
		}

		Object comp = null;
		String object_scope;

		try {
			object_scope = getObjectScope();
		} catch (JspTagException jspte) {
			throw jspte;
		}

		// Look in the current object scope for this particular tag's component
		retval = getObjectFromAnyScope(object_scope, displayObjectScopeId);
		
		return retval;
	}

	/**
	 * Stores the display component in the current JspPage.
	 *
	 * @param wComponent The component to store
	 * @exception JspTagException the JSP tag exception
	 */
	public void putDisplayComponentInObjectScope(Object wComponent)
			throws JspTagException {
		com.ibm.psw.wcl.tags.core.FoundationTag foundationTag = (com.ibm.psw.wcl.tags.core.FoundationTag)findAncestorWithClass(this,
		  (null != pswFoundationTagClass) ?
		    pswFoundationTagClass :
		    (pswFoundationTagClass = classForName("com.ibm.psw.wcl.tags.core.FoundationTag")));
		if (null != foundationTag) {
			WContainer wcontainer = foundationTag.getJspPage(pageContext);
			WJspPage jspPage = null;

			if (wcontainer instanceof WJspPage) {
				jspPage = (WJspPage)wcontainer;
			}
			else if (wcontainer != null) {
				WJspPage currentJspPage = null;
				RenderingContext rc = null;

				try {
					rc = foundationTag.getRenderingContext();
				}
				catch (JspException e) {
					throw new JspTagException("Could not create a rendering context.");
				}

				currentJspPage = (WJspPage)getScopeHelper().getAttribute(pageContext,
					rc, "wclTopJspPage", "r");
				jspPage = currentJspPage;
			}
			if (null != jspPage) {
				jspPage.setAttribute(displayObjectScopeId, wComponent);
			}
		}
	}

	/**
	 * WLabel tag attribute currencySymbol. That is the symbol used to
	 * represent the currency format
	 */
	public void setCurrencySymbol(String affix) {
		currencySymbol = affix;
	}

	/**
	 * WLabel tag attribute dataType
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * WLabel tag attribute dataLength
	 */
	public void setDataLength(String dataLength) {
		this.dataLength = dataLength;
	}

	/**
	 * WLabel tag attribute decimalSymbol
	 */
	public void setDecimalSymbol(String decimalSymbol) {
		this.decimalSymbol = decimalSymbol;
	}

	/**
	 * WLabel tag attribute decimalPlaces
	 */
	public void setDecimalPlaces(String decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}

	/**
	 * WLabel tag attribute editcode
	 */
	public void setEditcode(String string) {
		editcode = string;
	}

	/**
	 * WLabel tag attribute editparm
	 */
	public void setEditparm(String string) {
		editparm = IWCLUtil.convertHTMLEntityString(string);
	}

	/**
	 *  WLabel tag path attribute
	 *
	 **/
	public void setPath(String newPath) {
		path = newPath;
	}
	/**
	 * WLabel tag attribute of international.
	 * @return Returns the localeType
	 */
	public String getLocaleType() {
		return localeType;
	}
	/**
	 * WLabel tag attribute - thousandSeparator
	 * @return Returns the thousandSeparator.
	 */
	public String getThousandSeparator() {
		return thousandSeparator;
	}
	/**
	 * WLabel tag attribute dateSeparator
	 * @return Returns the dateSeparator.
	 */
	public String getDateSeparator() {
		return dateSeparator;
	}
	/**
	 *@return Returns the decfmtJValue.
	 */
	public boolean getDecfmtJValue() {
		return decfmtJValue;
	}
	/**
	 * WLabel tag  attribute thousandSeparator
	 * @param thousandSeparator The thousandSeparator to set.
	 */
	public void setThousandSeparator(String thousandSeparator) {
		this.thousandSeparator = thousandSeparator;
	}
	/**
	 * WLabel tag attribute dateSeparator
	 * @param dateSeparator The dateSeparator to set.
	 */
	public void setDateSeparator(String dateSeparator) {
		this.dateSeparator = dateSeparator;
	}
	/**
	 * WLabel tag attribute localeType
	 * @param localeType The localeType to set.
	 */
	public void setLocaleType(String localeType) {
		this.localeType = localeType;
	}
	public void setDecfmtJValue(boolean decfmtJValue) {
		this.decfmtJValue = decfmtJValue;
	}
	/**
	 * Set properties based on attributes provided in the WLabel tag.
	 */
	protected void setWTextComponentAttributes(WTextComponent comp) {
		if (comp != null) {
			if (text != null) {
				comp.setText(text);
			}

			setWComponentAttributes(comp);
		}
	}

	/**
	 * Set properties based on attributes provided in the WLabel tag and hide the component.
	 */
	protected void setHiddenWTextComponentAttributes(WTextComponent comp) {
		if (comp != null) {
			if (text != null) {
				comp.setText(text);
			}
			comp.setVisible(false);

			setWComponentAttributes(comp);
		}
	}

	/**
	 * Set the data and properties provided in the WLabel tag on the visible display component.
	 */
	protected void setDisplayWTextComponentAttributes(WTextComponent comp) {
		comp.setText(data);
		comp.setVisible(true);
		setWComponentAttributes(comp);
	}

	/**
	 * Starting sequence of the tag, this method is invoked from the
	 * generated servlet, when the WLabelTag is encountered in the input
	 * jsp file.
	 * <p>
	 * This method looks for the text component of this tag in the object scope.
	 * If found, it uses that component by reference to apply the attributes
	 * as specified in the input jsp file.
	 * <p>
	 * If it is not found, a new text component is created and put in the object scope.
	 *
	 * @return SKIP_BODY, or EVAL_BODY_BUFFERED when the component was newly created.
	 */
	public int doStartTag() throws JspException {
		int retVal = SKIP_BODY;
		Object objScope = null;
		String path = new String();

		com.ibm.psw.wcl.tags.core.FoundationTag foundationTag = (com.ibm.psw.wcl.tags.core.FoundationTag)findAncestorWithClass(this,
		  (null != pswFoundationTagClass) ?
		    pswFoundationTagClass :
		    (pswFoundationTagClass = classForName("com.ibm.psw.wcl.tags.core.FoundationTag")));
		if (null != foundationTag) {
			objScope = foundationTag.getObjectScope(); //returns session or application
		} else {
			//Error
			throw new JspTagException(
				"Error. WLabelTag tag must be nested inside of a WFoundation tag");
		}
		//set locale Information
		//either from the host job settings or from the request locale
		if (IWCLConstants.VAL_dataType[1].equals(dataType)) {
			if (localeType.equals(IWCLConstants.VAL_localeType[0])) {
				setDecimalSymbol(
					HostInfoUtil.getHostInfoBean(pageContext).getJobDecimalSeparator());
				setCurrencySymbol(
					HostInfoUtil.getHostInfoBean(pageContext).getSysCurrencySymbol());
				setThousandSeparator(
					HostInfoUtil.getHostInfoBean(pageContext).getJobThousandSeparator());
				setDateSeparator(
					HostInfoUtil.getHostInfoBean(pageContext).getJobDateSeparator());
				setDecfmtJValue(HostInfoUtil.getHostInfoBean(pageContext).isJobDecfmtJValue());
            }
			else if (localeType.equals(IWCLConstants.VAL_localeType[1])) {

				Locale locale = pageContext.getRequest().getLocale();
				DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);

				setCurrencySymbol(symbols.getCurrencySymbol());
				setDecimalSymbol(symbols.getDecimalSeparator() + "");
				setThousandSeparator(symbols.getGroupingSeparator() + "");
				minusSign = symbols.getMinusSign() + "";

				if (locale.toString().equals("de")
					|| locale.toString().equals("fr")
					|| locale.toString().equals("it")
					|| locale.toString().equals("es")) {
					setCurrencySymbol("\u20ac");
				}
			}
		}

		// Initialize the WTextComponent
		Object wComp = getComponentFromObjectScope();

		if (wComp != null && wComp instanceof WTextComponent) {
			textComponent = (WTextComponent)wComp;
		} else {
			textComponent = new WTextComponent("");
			isCreationTime = true;

			if(!editcode.equalsIgnoreCase(IWCLConstants.VAL_editcode[0])){
				
				setHiddenWTextComponentAttributes(textComponent);
				putComponentInObjectScope(textComponent);
				setWTextComponentAttributes(textComponent);
	            displayLabel = new WTextComponent("");
	            putDisplayComponentInObjectScope(displayLabel);
	            setDisplayWTextComponentAttributes(displayLabel);
			}
			
			putComponentInObjectScope(textComponent);

			retVal = EVAL_BODY_BUFFERED;
		}

		setWTextComponentAttributes(textComponent);
        wComp = getDisplayComponentFromObjectScope();
        if (wComp != null && wComp instanceof WTextComponent) {
            displayLabel = (WTextComponent)wComp;
            displayLabel.setText(this.text);
            setDisplayWTextComponentAttributes(displayLabel);
        }

		data = WebIntPageViewData.getFieldValue(pageContext,name);

		if (data != null) {
			// replace ampersands with entity
			data = IWCLUtil.convertAmpersandToHTMLEntity(data);

			// replace dot with decimalsymbol
			if (IWCLConstants.VAL_dataType[1].equals(dataType)) {
				if(IWCLUtil.getSymbolChar(decimalSymbol) != '.')
				{
					data = data.replace('.', IWCLUtil.getSymbolChar(decimalSymbol));
				}
			} 
			if (displayLabel != null) {
				displayLabel.setText(data);
			} else {
				this.text = data; // so setWTextComponentAttributes sets text in component
			}
		} 
		else {
			//No field value: fall back to the component text, then the tag text


			if (textComponent.getText() != null)
			{
				data = textComponent.getText();				
			}
			else
			{
				data = text;
			}
		}

		definePreserveWhiteSpaceProperty();

		//format the data and set the style properties
		if (displayLabel != null) {
			textComponent.setText(data);
			setWTextComponentAttributes(textComponent);

			data = getFormattedData(data);
			displayLabel.setText(data);
			setDisplayWTextComponentAttributes(displayLabel);
		} else {
			setWTextComponentAttributes(textComponent);
		}
        
		return retVal;
	}

	/**
	 * Sets the 'white-space' style to 'pre' on the displayed component.
	 */
	private void definePreserveWhiteSpaceProperty(){
			
		if (displayLabel != null) {

			AStyleInfo sInfo = displayLabel.getStyleInfo();
			if (sInfo != null) {
				sInfo.setStyleValue(
					"iwLbl",
					"white-space",
					"pre");
			} else {
				AStyleInfo bInfo = new BaseTextComponentStyleInfo();
				bInfo.setStyleValue("iwLbl", "white-space", "pre");

				displayLabel.setStyleInfo(bInfo);
			}
		} else {

			AStyleInfo sInfo = textComponent.getStyleInfo();
			if (sInfo != null) {
				sInfo.setStyleValue(
					"iwLbl",
					"white-space",
					"pre");
			} else {
				AStyleInfo bInfo = new BaseTextComponentStyleInfo();
				bInfo.setStyleValue("iwLbl", "white-space", "pre");

				textComponent.setStyleInfo(bInfo);
			}

		}
	}

	/**
	 * Ending sequence of the tag, this method is invoked from the
	 * generated servlet, when the /WLabelTag is encountered in the input
	 * jsp file.
	 * <p>
	 * Tries to add the TextComponent to its parent container.
	 *
	 * @return the EVAL_PAGE to indicate that the rest of the page content be processed
	 * 	by JspEngine.
	 */
	public int doEndTag() throws JspException {
		int retVal = EVAL_PAGE;
		boolean ok = false;
        
		if (displayLabel != null) {
			ok = addComponentToContainer(displayLabel);
		} else {
			ok = addComponentToContainer(textComponent);
		}
		reset();

		if (ok) {
			return EVAL_PAGE;
		} else {
			String msg =
				"Error: WTextComponent tag must be nested inside a container tag."
					+ "  The top-most container tag must be a Foundation tag.";
			throw new JspTagException(msg);
		}
	}

	/**
	 * Defines the evaluation behavior of the content of the bodyTag.
	 * @return skip body
	 */
	public int doAfterBody() {
		return SKIP_BODY;
	}

	/**
	 * Reset internal state in preparation for possible body tag reuse.
	 */
	protected void reset() {
		super.reset();
		name = null;
		text = "";

		textComponent = null;
		dataType = IWCLConstants.VAL_dataType[0];
		dataLength = "10";
		decimalPlaces = "0";
		decimalSymbol = IWCLConstants.DEFAULT_DECIMALSYMBOL;
		currencySymbol = IWCLConstants.DEFAULT_CURRENCYSYMBOL;
		thousandSeparator = IWCLConstants.DEFAULT_THOUSANDSEPARATOR;
		dateSeparator = "/";
		minusSign = IWCLConstants.DEFAULT_MINUSSIGN;
		localeType = IWCLConstants.VAL_localeType[0];

		path = "";
		editcode = IWCLConstants.VAL_editcode[0];
		editparm = "";
		decfmtJValue = false;

		displayLabel = null;
		displayObjectScopeId = null;
		data = "";
	}

	/**
	 * Adds a Property Change Listener to the ValueChanged Event.
	 * @param pcl the property change listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		if (textComponent == null) {
			textComponent = new WTextComponent();
		}
		textComponent.addPropertyChangeListener(pcl);
	}

	/**
	 * Adds a Property Change Listener to the ValueChanged Event.
	 * @param property the property
	 * @param pcl the property change listener
	 */
	public void addPropertyChangeListener(String property, PropertyChangeListener pcl) {
		if (textComponent == null) {
			textComponent = new WTextComponent();
		}
		textComponent.addPropertyChangeListener(property, pcl);
	}

	/**
	 * Formats the data with the properties specified in the WLabel tag.
	 * @param data the String value for the data
     * @return String data
	 */
	public String getFormattedData(String data) {

		//format the data
		if (!editcode.equalsIgnoreCase(IWCLConstants.VAL_editcode[0])) {

			DataAttributes bAttr = new DataAttributes(
				new Integer(IWCLConstants.VAL_dataType[1].equals(dataType) ? "1" : "0"),
				new Integer(dataLength),
				new Integer(decimalPlaces),
				IWCLUtil.getSymbolChar(decimalSymbol));

			EditcodeEditwordFormatter epf = new EditcodeEditwordFormatter(bAttr);
			
			epf.setCurrencySymbolStr(IWCLUtil.getSymbolString(currencySymbol));
			epf.setThousandSeparator(IWCLUtil.getSymbolChar(thousandSeparator));
			epf.setDateSeparator(IWCLUtil.getSymbolChar(dateSeparator));
			epf.setQdecfmtJValue(decfmtJValue);
	
	
			if (editcode.equalsIgnoreCase(IWCLConstants.VAL_editcode[1])) {
				//editword
				epf.setEditWord(editparm);
			} else {
				try {
					epf.setEditCode(editcode.charAt(0));
					if (editparm.equals(IWCLConstants.VAL_editparm[0])) {
					epf.setEditCodeParmType(0);

				} else if (editparm.equals(IWCLConstants.VAL_editparm[1])) {
					epf.setEditCodeParmType(1);

				} else {
					epf.setEditCodeParmType(2);

				}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			//	set data
			data = epf.formatString(data);
		
		} 
		return data;
	}

	/**
	 * Sets the style related attributes
	 * @param info the style information
	 */
	public void setStyleInfo(AStyleInfo info) {
		if (textComponent == null) {
			textComponent = new WTextComponent();
		}
		if (displayLabel == null) {
			textComponent.setStyleInfo(info);
		} else {
			displayLabel.setStyleInfo(info);
		}
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer(200);
		buffer
			.append("<")
			.append("iwcl")
			.append(":")
			.append("WLabel")
			.append(" name=\"")
			.append(name)
			.append("\" text=\"")
			.append(text)
			.append("\" dataType=\"")
			.append(dataType)
			.append("\" dataLength=\"")
			.append(dataLength)
			.append("\" decimalPlaces=\"")
			.append(decimalPlaces)
			.append("\" localeType=\"")
			.append(localeType)
			.append("\" ")
			.append(
				">")
			.append(
				"</")
			.append(
				"iwcl")
			.append(
				":")
			.append(
				"WLabel")
			.append(
				">");
		return buffer.toString();
	}

	/**
	 * @return Returns the wTextComponent.
	 */
	public WComponent getComponent() {
		return textComponent;
	}
	
	// == NON-IWCL SPECIFIC BELOW ==
	
	static Class classForName(String name) {
	    try {
	      return Class.forName(name);
	    }
	    catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError (e.getMessage());
	    }
	  }	
}
