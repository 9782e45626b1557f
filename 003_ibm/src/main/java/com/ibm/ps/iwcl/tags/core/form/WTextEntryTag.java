/*
 * Renders a form text entry field whose value and message come from the page's field data, on top
 * of the base text entry tag. Attribute setters record data type, length, symbols, edit code and
 * validation settings. doStartTag takes numeric symbols from the host job or the request locale,
 * creates or reuses a stored WTextEntry, and applies the field message and value. When an edit
 * code is set, it pairs a hidden raw-value component with a visible formatted one. doEndTag
 * prepends validation calls to onBlur at creation time, adds the components to the enclosing
 * container and calls reset so the handler can be used again.
 */
package com.ibm.ps.iwcl.tags.core.form;

import com.ibm.etools.iseries.ui.DataAttributes;
import com.ibm.etools.iseries.ui.EditcodeEditwordFormatter;
import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.ps.iwcl.core.form.WTextEntry;
import com.ibm.ps.iwcl.tags.core.FoundationTag;
import com.ibm.ps.iwcl.tags.core.HostInfoUtil;
import com.ibm.ps.iwcl.tags.core.IWCLConstants;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.tags.core.WJspPage;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * The WTextEntry tag creates an HTML form text entry field.
 */
public class WTextEntryTag extends com.ibm.psw.wcl.tags.core.form.WTextEntryTag
{
    public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";

    private String type;
    private String dataType;
    private String dataLength;
    private String decimalPlaces;
    private String decimalSymbol;
    private String currencySymbol;
    private String thousandSeparator;
    private String dateSeparator;
    private String minusSign;
    private String localeType;

    /**
     * Stored by setPath but not read anywhere in this class.
     */
    private String path;

    /**
     * Any value other than VAL_editcode[0] switches the field to the hidden-plus-display pair and
     * server-side formatting; VAL_editcode[1] means editparm holds an edit word.
     */
    private String editcode;
    private String editparm;

    private String validationType;
    private String comparisonType;
    /**
     * Test values for the comparison or range validation; a leading "%" in the attribute makes
     * them message keys.
     */
    private String value1;
    private String value2;

    private String onChange;  // Need to squirrel away our own

    private String onKeyUp;

    private String text;

    /**
     * Derived from dataLength by setDataLength, and set to null once client formatting takes over
     * length checking; when null, doEndTag adds no goCheckStr call.
     */
    private String maxLength;

    /**
     * Adapter reference
     */
    private WTextEntry textEntry;
    /**
     * Visible component, named "_iwcld" plus the tag name. It is non-null only when an edit code
     * is in use, and most later branches test it to choose between one component and the pair.
     */
    private WTextEntry displayTextEntry;

    private String message;

    /**
     * Data type code: "1" for numeric data, otherwise "0".
     */

    private String dtype;

    /**
     * Return value of doStartTag. It stays EVAL_BODY_BUFFERED only when the component was newly
     * created, and doEndTag uses that to build the validation scripts just once.
     */
    private int iRC;

    /**
     * Object-scope key of the display component, built in setName, so the name attribute must be
     * set before doStartTag looks the component up.
     */
    private String displayObjectScopeId;

    /**
     * Value shown in the field: raw field data at first, then edit-formatted text when the display
     * component exists.
     */
    private String data;

    private String size;
    
    /**
     * Job decimal-format flag passed both to the clientFormat script and to the server-side
     * formatter, so the two agree.
     */
    private boolean decfmtJValue;

    /**
     * Constructs a tag that can be nested in a container tag
     */
    public WTextEntryTag()
    {
        this.type    = "";

        this.dataType    = IWCLConstants.VAL_dataType[0];
        this.dataLength  = "10";
        
        this.decimalPlaces  = "0";
        this.decimalSymbol    = IWCLConstants.DEFAULT_DECIMALSYMBOL;
        this.currencySymbol    = IWCLConstants.DEFAULT_CURRENCYSYMBOL;
        this.thousandSeparator  = IWCLConstants.DEFAULT_THOUSANDSEPARATOR;
        this .dateSeparator="/";
        this.minusSign=IWCLConstants.DEFAULT_MINUSSIGN;
        this.localeType  = IWCLConstants.VAL_localeType[0];
        

        this.path        = "";

        this.editcode    = IWCLConstants.VAL_editcode[0];
        this.editparm    = "";

        this.validationType     = IWCLConstants.VAL_validationType[0];
        this.comparisonType     = IWCLConstants.VAL_comparisonType[0];
        this.value1     = "";
        this.value2     = "";

        this.onChange    = "";

        this.onKeyUp     = "";

        this.text = "";
        this.maxLength = "10";

        this.textEntry = null;
        this.displayTextEntry = null;

        this.message = null;
        this.dtype = "0";
        this.iRC = EVAL_BODY_BUFFERED;

        this.displayObjectScopeId = null;
        this.data = "";
        
        this.size = "20";
        
        this.decfmtJValue=false;
        
        // Runs the length rule once, so the base tag gets a max length of "10" even when no
        // dataLength attribute is given.
        setDataLength(this.dataLength);        
    }

    /* -------------------- Attribute Methods ---------------------- */
    public String getCurrencySymbol()
    {
        return currencySymbol;
    }
    
    public String getDataType()
    {
        return dataType;
    }
    
    public String getDataLength()
    {
        return dataLength;
    }
    
    public String getDecimalPlaces()
    {
        return decimalPlaces;
    }

    public String getDecimalSymbol()
    {
        return decimalSymbol;
    }

    public String getEditcode()
    {
        return editcode;
    }

    public String getEditparm()
    {
        return editparm;
    }

    public String getLocaleType()
    {
        return localeType;
    }
    
    public String getThousandSeparator()
    {
        return thousandSeparator;
    }
    
    public String getDateSeparator()
    {
        return dateSeparator;
    }
    
    public boolean getDecfmtJValue()
    {
        return decfmtJValue;
    }
   
    
    
    public void setComparisonType(String str)
    {
        this.comparisonType = str;
    }

    public void setCurrencySymbol(String str)
    {
        this.currencySymbol = str;
    }
    
    public void setDataType(String str)
    {
        this.dataType = str;
        // Re-derives maxLength for the new type, so the result does not depend on whether dataType
        // or dataLength is set first.
        setDataLength(dataLength);
    }
        
    public void setDataLength(String str)
    {
        this.dataLength = str;
        // A numeric field gets two characters more than its data length, for example dataLength
        // "7" gives maxLength "9". The string must parse as an integer, or the Integer constructor
        // throws NumberFormatException.
        if(dataType.equalsIgnoreCase(IWCLConstants.VAL_dataType[1]))
        {
            int l = (new Integer(str)).intValue()+2;
            maxLength="" + l;
        }
        else
            maxLength=str;
        
        setMaxLength(maxLength);
    }
    
    public void setDecimalSymbol(String str)
    {
        this.decimalSymbol = str;
    }
    
    public void setThousandSeparator(String str)
    {
        this.thousandSeparator = str;
    }
    
    public void setDateSeparator(String str)
    {
        this.dateSeparator = str;
    }
    
    public void setLocaleType(String str)
    {
        this.localeType = str;
    }
    
    public void setDecimalPlaces(String str)
    {
        this.decimalPlaces = str;
    }

    public void setDecfmtJValue(boolean bool)
    {
        this.decfmtJValue=bool;
    }

    public void setEditcode(String str)
    {
        this.editcode = str;
    }

    public void setEditparm(String str)
    {
        // HTML entities in the attribute are converted here, so the edit word or parameter reaches
        // the formatter and the client script already converted.
        this.editparm = IWCLUtil.convertHTMLEntityString(str);
    }

    public void setOnChange(String str)
    {
        super.setOnChange(str);
        this.onChange = str;
    }

    public void setOnKeyUp(String str)
    {
        super.setOnKeyUp(str);
        // The local copy is needed because doStartTag rebuilds onKeyUp with setRawValue in front
        // of the user handler.
        this.onKeyUp = str;
    }
    
    public void setPath(String str)
    {
        this.path = str;
    }
    
    public void setValidationType(String str)
    {
        this.validationType = str;
    }
    
    public void setValue1(String str)
    {
        // Check to see if it's a message key
        if (str.startsWith("%"))
        {
            str = IWCLUtil.getMessage(pageContext, str.substring(1));
        }
        this.value1 = str;
    }

    public void setValue2(String str)
    {
        // Check to see if it's a message key
        if (str.startsWith("%"))
        {
            str = IWCLUtil.getMessage(pageContext, str.substring(1));
        }
        this.value2 = str;
    }

    public void setMessage(String str)
    {
        this.message = str;
    }

    public void setName(String str)
    {
        /*
         * Make the name of the variable in scope unique
         * by prepending "_i" to the name and appending "_<pageName>"
         */
        String pageName="";
        // The page name comes from the nearest enclosing FoundationTag; without one it stays
        // empty. For example, name "qty" on page "ORD" gives scope ids "_iqty_ORD" and
        // "_i_iwcldqty_ORD".
        FoundationTag foundTag = (FoundationTag) findAncestorWithClass(this, FoundationTag.class);
        if(foundTag != null)
        	pageName=foundTag.getPageName();
        super.setName(str);
        super.setObjectScopeId("_i"+str+"_"+pageName);
        //force the super to set the container flags etc.
        super.setIsInForm("true");
        setDisplayObjectScopeId("_i_iwcld"+str+"_"+pageName);
    }

    public void setText(String str)
    {
        // Check to see if it's a message key
        if (str.startsWith("%"))
        {
            str = IWCLUtil.getMessage(pageContext, str.substring(1));
        }
        super.setText(str);
        this.text = str;
    }

    /**
     * The variant of the excluded attribute.
     * This should be one of: hidden or password
     */
    public void setType(String str)
    {
        this.type = str;
        // The match ignores case. Any other value only records the type and leaves the hidden and
        // password flags of the base tag unchanged.
        if (str.equalsIgnoreCase("hidden"))
        {
            super.setIsHidden("true");
        }
        else if (str.equalsIgnoreCase("password"))
        {
            super.setIsPassword("true");
        }
    }

    /**
     *    Maximum length of field in characters
     */
    public void setMaxLength(String str)
    {
        this.maxLength = str;
        // A null argument is allowed and is used by doStartTag to drop the field's own limit once
        // limitText enforces it.
        super.setMaxLength(str);
    }

    public void setSize(String str)
    {
        this.size = str;
        super.setSize(str);
    }

    public void setLabel(String str)
    {
        if (str.startsWith("%"))
        {
            str = IWCLUtil.getMessage(pageContext, str.substring(1));
        }
        // Spaces become HTML entities after the message lookup, so a label taken from a message
        // key is converted too.
        super.setLabel(IWCLUtil.convertSpaceToHTMLEntity(str));
    }

    public void setDescription(String str)
    {
        if (str.startsWith("%"))
        {
            str = IWCLUtil.getMessage(pageContext, str.substring(1));
        }
        super.setDescription(IWCLUtil.convertSpaceToHTMLEntity(str));
    }

    /* =========================== processing methods =========================== */
    public int doStartTag() throws JspException
    {
        // SKIP_BODY unless a new component is created below; the body is then never evaluated for
        // a component reused from scope.
        iRC = SKIP_BODY;

        // Note if numeric ...
        dtype = "0";
        if (dataType.equalsIgnoreCase(IWCLConstants.VAL_dataType[1]))
            dtype = "1";

        if(dataType.equalsIgnoreCase(IWCLConstants.VAL_dataType[1])) // Numeric
        {
            // Get the symbols from the host job attributes
            // if the Attribute is set to Job
            if(localeType.equals(IWCLConstants.VAL_localeType[0]))
            {
                setDecimalSymbol(HostInfoUtil.getHostInfoBean(this.pageContext).getJobDecimalSeparator());
                setCurrencySymbol(HostInfoUtil.getHostInfoBean(this.pageContext).getSysCurrencySymbol());
                setThousandSeparator(HostInfoUtil.getHostInfoBean(this.pageContext).getJobThousandSeparator());
                setDateSeparator(HostInfoUtil.getHostInfoBean(this.pageContext).getJobDateSeparator());
                setDecfmtJValue(HostInfoUtil.getHostInfoBean(this.pageContext).isJobDecfmtJValue());
            }
            //
            // Get the symbols from the request locale
            // if the Attribute is set to Locale
            else if(localeType.equals(IWCLConstants.VAL_localeType[1]))
            {
                // Java's DecimalFormatSymbols gives the locale's currency, decimal, grouping and
                // minus characters; the date separator keeps its current value in this branch.
                Locale locale = this.pageContext.getRequest().getLocale();
                DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
                setCurrencySymbol(dfs.getCurrencySymbol());
                setDecimalSymbol("" + dfs.getDecimalSeparator());
                setThousandSeparator("" + dfs.getGroupingSeparator());
                minusSign = "" + dfs.getMinusSign();
                
                // Hard-code the currency symbol to the euro sign 
                // if the locale is one that uses the euro as currency
                if (locale.toString().equals("de") || locale.toString().equals("fr") || 
                    locale.toString().equals("it") || locale.toString().equals("es"))
                    setCurrencySymbol("\u20AC");
            }
        }

        // If a WTextEntry is already stored under this tag's scope id, it is reused and all
        // creation-time setup, including script building, is skipped.
        Object wComp = getComponentFromObjectScope();

        if ( wComp == null || !(wComp instanceof WTextEntry) )
        {
            // The initial value is the tag's text attribute; it is replaced further down if the
            // page data holds a value for this field.
            this.data = this.text;
            this.textEntry = new WTextEntry();
            isCreationTime = true;
            putComponentInObjectScope(this.textEntry);

            // If onBlur is null, we need to initialize it to the empty string.
            if ( super.onBlur == null )
                super.onBlur = "";
                
            // With an edit code, the component stored under the tag name turns into a hidden field
            // holding the raw value, and a second, visible component shows the formatted value.
            if( !editcode.equalsIgnoreCase(IWCLConstants.VAL_editcode[0])) //editcode not the default
            {
                setHiddenWTextEntryAttributes(this.textEntry);
                this.displayTextEntry = new WTextEntry();
                putDisplayComponentInObjectScope(this.displayTextEntry);

                // Show the raw value on focus and the formatted value on blur,
                // ahead of or after the user-defined handlers.
                String clientFormatStr = "this.value=clientFormat(this, '" + dtype + "', '" + editcode + "', '" + editparm + "', '" + dataLength + "', '" + decimalPlaces + "', '" + IWCLUtil.getSymbolChar(decimalSymbol) + "', '" + IWCLUtil.getSymbolChar(thousandSeparator) + "', '" +
                    IWCLUtil.getSymbolString(currencySymbol) + "', '" + IWCLUtil.getSymbolChar(dateSeparator) + "', " + getDecfmtJValue() + ");";
                setOnBlur(super.onBlur+""+clientFormatStr);

                // The stored onKeyUp is the user's handler, so setRawValue runs before it on each
                // key release.
                setOnKeyUp("setRawValue(this);"+onKeyUp);

                // If onFocus is null, we need to initialize it to the empty string.
                if ( super.onFocus == null )
                    super.onFocus = "";
                setOnFocus("this.value=getRawValue(this);setCaretAtEnd(this);"+ super.onFocus);
                // The limit is read before setMaxLength(null) below clears it, so limitText
                // receives the numeric limit. From then on the keypress script, not the field
                // attribute, enforces the length.
                setOnKeyPressed("return limitText(this, "+getMaxLength()+",'" +IWCLUtil.getSymbolChar(minusSign)+"','" + IWCLUtil.getSymbolChar(decimalSymbol) + "', event);");
                setMaxLength(null);

                // Called after the scripts are set, so the display component takes on the onBlur,
                // onFocus and keypress handlers.
                setDisplayWTextEntryAttributes(this.displayTextEntry);
            }
            else
                setWTextEntryAttributes(this.textEntry);
            iRC = EVAL_BODY_BUFFERED;
        }
        else
            this.textEntry = (WTextEntry) wComp;

        // Always update the message.
        String msg = null;
        // Look up the message by the tag's own name, not the scoped id.
        msg = WebIntPageViewData.getFieldMessage(this.pageContext, this.name);

        if ( msg != null )
        {
            // Any non-null message puts the field into error status; otherwise the status is reset
            // to normal, clearing an earlier error.
            super.setStatus("error");
            msg = IWCLUtil.convertSpaceToHTMLEntity(msg);
        }
        else
        {
            super.setStatus("normal");
        }
        setMessage(msg);

        wComp = getDisplayComponentFromObjectScope();
        // When there is no display component, the message and attributes go to the single
        // component. Otherwise the visible component gets the text and message, and the hidden one
        // keeps just the raw value.
        if ( wComp == null || !(wComp instanceof WTextEntry) )
        {
            this.textEntry.setMessage(msg);
            setWTextEntryAttributes(this.textEntry);
        }
        else{
            this.displayTextEntry = ((WTextEntry) wComp);

            displayTextEntry.setText(this.text);
            displayTextEntry.setMessage(msg);
            setDisplayWTextEntryAttributes(this.displayTextEntry);
        }

        super.doStartTag();

        // Get the field value, then perform appropriate formatting
        this.data=WebIntPageViewData.getFieldValue(this.pageContext, this.name);

        if (this.data != null)
        {
            this.data = IWCLUtil.convertAmpersandToHTMLEntity(this.data);
            // For numeric data, show the configured decimal symbol in place of '.'
            if(dataType.equalsIgnoreCase(IWCLConstants.VAL_dataType[1]) && IWCLUtil.getSymbolChar(decimalSymbol) != '.')
            {
                data = data.replace('.',IWCLUtil.getSymbolChar(decimalSymbol));
            }

            if(this.displayTextEntry != null)
                displayTextEntry.setText(data);
            else { super.setText(data); this.text = data; }
        }
        else
        {
            // With no page data, the value already stored on the reused component is kept, and the
            // tag text is used only if that is null.
            if (this.textEntry.getText() != null )
            {
                this.data = this.textEntry.getText();
            }
            else
                this.data = this.text;
        }

        if(this.displayTextEntry != null)
        {
            // The hidden component keeps the raw value and only the display copy is
            // edit-formatted, so the submitted value is not changed by formatting.
            textEntry.setText(data);
            data= formatData(data, dtype);
            this.displayTextEntry.setText(data);
        }
        else setWTextEntryAttributes(this.textEntry);

        return iRC;
    }

    /**
     * doEndTag()
     *
     * Adds the client-side validation calls to the onBlur handler and adds
     * the text entry components to the enclosing container.
     *
     * @exception JspException if the tag is not nested inside a container tag
     */
    public int doEndTag() throws JspException
    {
        // add the onBlur attribute
        if ((iRC == EVAL_BODY_BUFFERED) )
        {
            // Each check is put in front of the existing onBlur, so the last one added runs first.
            // For a numeric field the order is goCheckNum, then the comparison or range check,
            // then earlier handlers such as clientFormat.
            if( dtype.equals("1" ))
            {
                if(this.validationType.equalsIgnoreCase(IWCLConstants.VAL_validationType[1])) // Compares with the test value
                {
                    String validStr = "checkNumericComp(this, '" + this.comparisonType + "', '" + this.value1 + "', '" + this.dataLength + "', '" + this.decimalPlaces + "', '" + IWCLUtil.getSymbolChar(decimalSymbol) + "');";
                    this.onBlur = validStr+this.onBlur;
                }
                else if(this.validationType.equalsIgnoreCase(IWCLConstants.VAL_validationType[2]))   // Tests if user entered value between 'test 1' and 'test 2'
                {
                    String validStr = "checkNumericRange(this, '" + this.value1 + "', '" + this.value2 + "', '" + this.dataLength + "', '" + this.decimalPlaces + "', '" + IWCLUtil.getSymbolChar(decimalSymbol) + "');";
                    this.onBlur = validStr+this.onBlur;
                }
                String validStr = "goCheckNum(this, '" + this.dataLength + "','" + this.decimalPlaces + "','"+IWCLUtil.getSymbolChar(minusSign)+"','" + IWCLUtil.getSymbolChar(decimalSymbol) + "');";
                this.onBlur = validStr + this.onBlur;
            }
            else
            {

                if( this.validationType.equalsIgnoreCase(IWCLConstants.VAL_validationType[1]) )
                {
                    // String test values are wrapped in double quotes, while numeric ones use
                    // single quotes.
                    String validStr = "checkStringComp(this, '" + this.comparisonType + "', \"" + this.value1 + "\");";
                    this.onBlur = validStr+this.onBlur;
                }
                else if(this.validationType.equalsIgnoreCase(IWCLConstants.VAL_validationType[2]) )
                {
                    String validStr = "checkStringRange(this, \"" + this.value1 + "\", \"" + this.value2 + "\");";
                    this.onBlur = validStr+this.onBlur;
                }
                // maxLength is null when an edit code cleared it in doStartTag, and then no string
                // length check is added.
                if(this.maxLength != null)
                {
                    String validStr = "goCheckStr(this, '" +this.maxLength +   "');";
                    this.onBlur = validStr+this.onBlur;
                }
            }

            // If the onBlur has changed -- update it
            setOnBlur(this.onBlur);
            if(this.displayTextEntry == null)
                setWTextEntryAttributes(this.textEntry);
            else{
                setDisplayWTextEntryAttributes(this.displayTextEntry);
            }

        }
        int ret = EVAL_PAGE;
        boolean added = true;
        if(this.displayTextEntry != null)
            addComponentToContainer(this.displayTextEntry);
        if(this.textEntry != null)
            added = addComponentToContainer(this.textEntry);

        // reset runs before any exception is thrown, so the handler returns to its defaults even
        // when it was not nested in a container.
        reset();

        if ( !added )
        {
            throw new JspTagException("Error: display WTextEntry tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
        }

        if ( !added )
        {
            throw new JspTagException("Error: WTextEntry tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
        }

        return ret;
    }

    protected void reset()
    {
        // Puts back the same defaults as the constructor so a reused tag handler does not carry
        // attributes from its previous use. Unlike the constructor, it does not call
        // setDataLength.
        super.reset();

        this.type    = "";

        this.dataType    = IWCLConstants.VAL_dataType[0];
        this.dataLength  = "10";
        this.decimalPlaces  = "0";
        this.decimalSymbol    = IWCLConstants.DEFAULT_DECIMALSYMBOL;
        this.currencySymbol    = IWCLConstants.DEFAULT_CURRENCYSYMBOL;
        this.thousandSeparator  = IWCLConstants.DEFAULT_THOUSANDSEPARATOR;
        this .dateSeparator="/";
        this.minusSign=IWCLConstants.DEFAULT_MINUSSIGN;
        this.localeType  = IWCLConstants.VAL_localeType[0];
        
        this.path        = "";

        this.editcode    = IWCLConstants.VAL_editcode[0];
        this.editparm    = "";

        this.validationType     = IWCLConstants.VAL_validationType[0];
        this.comparisonType     = IWCLConstants.VAL_comparisonType[0];
        this.value1     = "";
        this.value2     = "";

        this.onChange    = "";

        this.onKeyUp     = "";

        this.text = "";
        this.maxLength = "10";

        this.textEntry = null;
        this.displayTextEntry = null;

        this.message = null;
        this.dtype = "0";
        this.iRC = EVAL_BODY_BUFFERED;

        this.displayObjectScopeId = null;
        this.data = "";
        this.size = "20";
      
        this.decfmtJValue=false;
    }

    // Start Edcode/Edword functions
    /**
     * Formats a <code>String</code> with the edit code or edit word,
     * if one is set.
     * @param data  The <code>String</code> to format.
     * @param signed The data type code ("1" for numeric data).
     * @return  The formatted <code>String</code>
     */
    private String formatData(String data, String signed)
    {
        // there may be no formatting
        if(!editcode.equalsIgnoreCase(IWCLConstants.VAL_editcode[0]))
        {
            // Update the 'display' text
            if(this.displayTextEntry != null)
                this.displayTextEntry.setText(data);

            // signed, dataLength and decimalPlaces must parse as integers; a non-numeric attribute
            // throws NumberFormatException here, not inside the try block below.
            DataAttributes dataAttributes = new DataAttributes(new Integer(signed),
                    new Integer(dataLength), new Integer(decimalPlaces),
                    IWCLUtil.getSymbolChar(decimalSymbol));

            EditcodeEditwordFormatter formatter = new EditcodeEditwordFormatter(dataAttributes);
            formatter.setCurrencySymbolStr(IWCLUtil.getSymbolString(currencySymbol));
            formatter.setThousandSeparator(IWCLUtil.getSymbolChar(thousandSeparator));
            formatter.setDateSeparator(IWCLUtil.getSymbolChar(dateSeparator));
            formatter.setQdecfmtJValue(decfmtJValue);
            
            if(editcode.equalsIgnoreCase(IWCLConstants.VAL_editcode[1])) //Edit word specified
            {
                formatter.setEditWord(editparm);
            }
            else //Edit code specified
            {
                try
                {
                    // Only the first character of the editcode attribute is used as the edit code.
                    formatter.setEditCode(editcode.charAt(0));

                    // editparm equal to VAL_editparm[0] or [1] picks parameter type 0 or 1; any
                    // other value, including the empty default, picks 2.
                    if(editparm.equals(IWCLConstants.VAL_editparm[0]))
                        formatter.setEditCodeParmType(0);
                    else if(editparm.equals(IWCLConstants.VAL_editparm[1]))
                        formatter.setEditCodeParmType(1);
                    else
                        formatter.setEditCodeParmType(2);
                } catch(Exception ex){ex.printStackTrace();}
            }
            data = formatter.formatString(data);
        }
        return data;
    }

    // End Edcode/Edword functions

    protected void setWTextEntryAttributes(com.ibm.psw.wcl.core.form.WTextEntry wte)
    {
        super.setWTextEntryAttributes( wte );

        // The message is applied only when non-null, so a null message here leaves any message
        // already on the component in place; doStartTag sets the message directly before this call
        // for that reason.
        if ( wte != null && wte instanceof WTextEntry )
        {
            WTextEntry textEntry = (WTextEntry) wte;

            if(this.message != null)
                textEntry.setMessage(this.message);
        }
    }

    /**
     * Used by description / style code to learn more specifics about the specific tag.
     * @return A string that generically describes this type of tag.
     */
    public String toString()
    {
        StringBuffer buff = new StringBuffer(200);

        // For example, it gives <iwcl:WTextEntry name="qty" type="" dataType="..."
        // ...></iwcl:WTextEntry>. decimalPlaces is written only for a non-default data type, and
        // label and labelPosition only when set.
        buff.append("<").append("iwcl").append(":").append("WTextEntry").append(" name=\"").append(this.name).
                append("\" type=\"").append(this.type).
                append("\" dataType=\"").append(this.dataType).
                append("\" dataLength=\"").append(this.dataLength).
                append("\" localeType=\"").append(this.localeType).
                append("\" size=\"").append(this.size).
                append("\" ").
                append(this.dataType.equals(IWCLConstants.VAL_dataType[0]) ? "" :
            "decimalPlaces=\""+ this.decimalPlaces + "\" ").
                append(this.label == null ?"":
            "label=\""+ this.label + "\" ").
                append(this.labelPosition == null ?"":
            "labelPosition=\""+ this.labelPosition + "\" ").
                append(">").
                append("</").append("iwcl").append(":").append("WTextEntry").
                append(">");

        return( buff.toString() );
    }

    public void setDisplayObjectScopeId(String key)
    {
        this.displayObjectScopeId = key;
    }

    /**
     * Similar to getComponentFromObjectScope()
     * However, this uses a different unique id.
     */
    public Object getDisplayComponentFromObjectScope() throws JspTagException
    {
        // The page-level store is searched first, the same place putDisplayComponentInObjectScope
        // prefers, and the tag's object scope is used only when nothing is found there.
        Object obj = getObjectFromJspPage(this, this.displayObjectScopeId);

        if ( null != obj )
        {
            return obj;
        }

        Object scopeHelper = null;
        String scope = "r";
        try
        {
            scope = getObjectScope();
        }
        catch (JspTagException e)
        {
            throw e;
        }

        return getObjectFromAnyScope(scope, this.displayObjectScopeId);
    }

    /**
     * Similar to putComponentInObjectScope(Object)
     * However, this uses a different unique id.
     */
    public void putDisplayComponentInObjectScope(Object obj) throws JspTagException
    {
        com.ibm.psw.wcl.tags.core.FoundationTag foundTag = (com.ibm.psw.wcl.tags.core.FoundationTag)findAncestorWithClass(this, com.ibm.psw.wcl.tags.core.FoundationTag.class);

        if ( null != foundTag )
        {
            // If the top page is not a WJspPage itself, the page is read from the "wclTopJspPage"
            // attribute in request scope through the scope helper.
            WContainer topJspPage = foundTag.getJspPage(this.pageContext);

            WJspPage wJspPage = null;

            if ( topJspPage instanceof WJspPage)
                wJspPage = (WJspPage) topJspPage;
            else if (topJspPage != null)
            {
                RenderingContext rc = null;
                Object scopeHelper = null;

                try
                {
                    rc = foundTag.getRenderingContext();
                }
                catch (JspException e)
                {
                    throw new JspTagException("Could not create a rendering context.");
                }
                wJspPage = (WJspPage) getScopeHelper().getAttribute(this.pageContext, rc, "wclTopJspPage", "r");
            }

            // When no page object can be found, the component is stored in the tag's object scope
            // under the display id, where the lookup method falls back to as well.
            if ( null != wJspPage )
            {
                wJspPage.setAttribute(this.displayObjectScopeId, obj);
                return;
            }
        }

        Object scopeHelper = null;
        String scope = "r";
        try
        {
            scope = getObjectScope();
        }
        catch (JspTagException e)
        {
            throw e;
        }

        putObjectInAnyScope(obj, scope, this.displayObjectScopeId);
    }

// Set the attributes
    protected void setDisplayWTextEntryAttributes(com.ibm.psw.wcl.core.form.WTextEntry wte)
    {
        setWTextEntryAttributes( wte );
        // Prefix the name so it doesn't collide with the hidden field
        wte.setName("_iwcld"+this.name);
        // Sets the value from data, so what is shown is whatever doStartTag has computed by the
        // time this is called.
        wte.setText(this.data);
    }

    // Holds the raw value in a hidden field under the tag's own name
    protected void setHiddenWTextEntryAttributes(com.ibm.psw.wcl.core.form.WTextEntry wte)
    {
        if( wte != null )
        {
            if( this.text != null )
                wte.setText(this.text);
            wte.setName(this.name);
            // Marking it hidden keeps the raw value under the plain tag name, so it is what
            // WebIntPageViewData reads back on the next request.
            wte.setHidden(true);
        }
    }

    // we need to make sure that we set the correct top-level AStyleInfo
    public void setStyleInfo(AStyleInfo styleInfo) {
        // With the pair in use, the style goes to the visible display component and not to the
        // hidden one held by the base tag.
        if (displayTextEntry == null) {
            super.setStyleInfo(styleInfo);
        } else {
            this.displayTextEntry.setStyleInfo(styleInfo);
        }
    }
}
