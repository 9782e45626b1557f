package com.ibm.ps.iwcl.tags.components.table;

import com.ibm.ps.iwcl.components.table.TableField;
import com.ibm.ps.iwcl.components.table.WTable;
import com.ibm.ps.iwcl.core.cell.DefaultCheckBoxCell;
import com.ibm.ps.iwcl.core.cell.DefaultComboBoxCell;
import com.ibm.ps.iwcl.core.cell.DefaultHyperlinkCell;
import com.ibm.ps.iwcl.core.cell.DefaultImageCell;
import com.ibm.ps.iwcl.core.cell.DefaultTextAreaCell;
import com.ibm.ps.iwcl.core.cell.DefaultTextCell;
import com.ibm.ps.iwcl.core.cell.DefaultTextEntryCell;
import com.ibm.ps.iwcl.tags.core.IWCLConstants;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.tags.components.table.ColumnCustomizerTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;

/**
 * TableFieldTag w/GUI enhancements and HTMLRenderer for browser
 * The TableFieldTag corresponds to one field in a record 
 * that is fetched by a WTable component. 
 * This tag must be nested inside of a WTableTag
 */

public class TableFieldTag extends ColumnCustomizerTag {
    public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";

    /** Defines the name of this field in the record */
    private String name = null;
    
    /** 
     * Defines the text string that will be used as the column heading
     * for this field. If no value is specified, the "name" property value
     * will be used instead.
     */
    private String heading = null;
    
    /** 
     * Defines the type attribute for this field.  
     * <p>
     * valid values are:
     * <ul>
     * <li>label (display only text)
     * <li>textEntry (editable text, one line only)
     * <li>textArea (editable text, one or more lines)
     * <li>checkBox
     * <li>comboBox
     * <li>hyperlink
     * <li>image
     * </ul>
     */
    private String type = null;
    
    /**
     * The rendererClassType is used to register the appropriate TableCellRenderer
     * class with the table. (type HTMLTableXXXCellRenderer) 
     */
    private Class rendererClassType = null;
    
    /**
     * The cellType is an object of type AWCell, and is used
     * by the TableCellRenderer to interpret the cell content 
     * for this field.
     */
    private AWCell cellType = null;

    /** Defines the order of this field if sorted */
    private String sortOrder = null;
    
    // data definitions
    /** Defines the data type of this field */
    private String dataType = "character"; 
    /** Defines the data length for this field */
    private int dataLength = 10;
    /** Defines the number of places after the decimal point (if any) on this field */
    private int decimalPlaces = 0;
    private String editcode = IWCLConstants.VAL_editcode[0];
    private String editparm = ""; 
    /** Defines the component Orientation for this field or cell */
    private String orientation = IWCLConstants.VAL_componentOrientation[0];

    // textEntry cell definitions
    /** Defines the logical "size" for a TextEntry cell */
    private int size = 10;

    // textArea cell definitions
    /** Defines the number of rows for a TextArea cell */
    private int rows = 3;
    /** Defines the number of columns for a TextArea cell */
    private int columns = 3;

    // comboBox and hyperlink definitions
    /** Defines the delimiter used for a combo box or hyperlink cell */
    private String delimiter = "";
    /** Defines the options used for a combo box */
    private String options = "";

    // image cell definitions
	/** Defines the alternate text string for an image cell */
    private String altText = "";
	/** Defines the image width for an image cell */
    private String width = "15";
	/** Defines the image height for an image cell */
    private String height = "15";

    // checkBox and hyperlink definition
	/** Defines the text string for a checkbox or hyperlink cell */
    private String text = "";

	// hyperlink definition
	/** Defines the url for a hyperlink cell */
    private String url = "";

	// checkBox definition
	/** Defines the value for a checkbox cell */
    private String value = "1";
    
    // convenience object for quick lookup
    private WTableTag tabletag = null;

    public TableFieldTag() {
        super();
    }

    /** Picks up the nested tag, and uses data in this tag
     *  to set the fields on the WTable component
     */
    public int doStartTag() throws JspException {
		tabletag = (WTableTag) findAncestorWithClass(this, (wTableTagClass == null) ? (wTableTagClass = loadClass("com.ibm.ps.iwcl.tags.components.table.WTableTag")) : wTableTagClass);

		if (tabletag == null) {
			throw new JspTagException("Error. TableFieldTag must be nested inside of a WTable tag.");
		}

		Object obj = tabletag.getComponentFromObjectScope();
		if (obj != null && obj instanceof WTable) {
			WTable table = (WTable) obj;

			initRenderers(); // render objects in effect now

			if (tabletag != null) {
				TableField field = new TableField();
				isCreationTime = true;
				field.setName(name);
				field.setDataLength(dataLength);
				field.setDecimalPlaces(decimalPlaces);
				field.setDataType(dataType);
				field.setComponentOrientation(orientation);
				field.setEditcode(editcode);
				field.setEditparm(editparm);

				// if type is not set, default to label (vanilla text)
				if (type == null) {
					field.setType("label");
				} else {
					field.setType(type);
				}

				// special extended html table attributes
				field.setSize(size);
				field.setRows(rows);
				field.setColumns(columns);
				field.setDelimiter(delimiter);
				field.setOptions(options);
				field.setAltText(altText);
				field.setWidth(width);
				field.setHeight(height);
				field.setText(text);
				field.setValue(value);
				field.setUrl(url);

				table.addField(field);

				if (heading == null) {
					setHeading(name);
				}

				// column number of the field just added
				int cnum = table.getFieldOrder();

				// this tag extends ColumnCustomizerTag; bind it to the new column
				super.setViewColumn(Integer.toString(cnum));

				// register the cell renderer for the column
				if (rendererClassType != null && cellType != null) {
					tabletag.addCellRenderer(cnum, rendererClassType, cellType, RendererInfo.HTML_ALL);
				}
			}

			return super.doStartTag();

		}

		throw new JspTagException("Error. WTable component is missing.");
    }

    /**
	 * Implements the end tag, and calls reset() to clear out various settings.
	 */
    public int doEndTag() {
		reset();

		return EVAL_PAGE;
    }

    /** 
	 * Implements a reset that clears all of the variables defined by this field.
	 */
    protected void reset() {
		super.reset();
		name = null;
		heading = null;
		type = null;
		rendererClassType = null;
		cellType = null;
		sortOrder = null;
		dataType = "character";
		dataLength = 10;
		decimalPlaces = 0;
		editcode = IWCLConstants.VAL_editcode[0];
		editparm = ""; 
		orientation = IWCLConstants.VAL_componentOrientation[0];
		size = 10;
		rows = 3;
		columns = 3;
		delimiter = "";
		options = "";
		altText = "";
		width = "15";
		height = "15";
		text = "";
		url = "";
		value = "1";
		tabletag = null;
    }

    /** Defines the text string that will be used as the column heading
     * for this field. If no value is specified, the "name" property value
     * will be used instead.
     * 
     * @param headingTxt  Heading text for column
     */
    public void setHeading (String headingTxt) {
		if (headingTxt.startsWith("%")) {
			headingTxt = IWCLUtil.getMessage(pageContext, headingTxt.substring(1));
		}
		heading = IWCLUtil.convertSpaceToHTMLEntity(IWCLUtil.convertAmpersandToHTMLEntity(headingTxt));
		super.setHeaderValueString(heading);
    }
    
    /**
     * Defines the name of this field in the record
     * 
     * @param fieldNameTxt  Field name from the record
     */
    public void setName(String fieldNameTxt) {
		name = fieldNameTxt;
    }

    /**
     * Defines the order of this field if sorted.
     * 
     * @param order  Ascending or Descending
     */
    public void setSortOrder(String order) {
		sortOrder = order;
		if (order.equalsIgnoreCase("ascending")) {
			super.setSortAscending("true");
		} else if (order.equalsIgnoreCase("descending")) {
			super.setSortAscending("false");
		}
    }
    
    /**
     * Defines the type attribute for this field.  
     * <p>
     * Valid values are:
     * <ul>
     * <li>label (display only text)
     * <li>textEntry (editable text, one line only)
     * <li>textArea (editable text, one or more lines)
     * <li>checkBox
     * <li>comboBox
     * <li>hyperlink
     * <li>image
     * </ul>
     * 
     * @param typetxt  Cell type for the field
     */
    public void setType(String typetxt) {
		type = typetxt;
    }
    
    /**
     * Defines the data type of this field
     * 
     * @param typetxt  Data type for the field
     */
    public void setDataType(String typetxt) {
		dataType = typetxt;
    }
    
    /**
     * Defines the data length for this field
     * 
     * @param lentxt  Data length for the field
     */
    public void setDataLength(String lentxt) {
		dataLength = Integer.parseInt(lentxt);
    }
    
    /**
     * Defines the decimal places for this field
     * 
     * @param posstxt  Decimal positions for the field
     */
    public void setDecimalPlaces(String posstxt) {
		decimalPlaces = Integer.parseInt(posstxt);
    }
   
	/**
     * Defines the editcode for this field
     * 
	 * @param codetxt
	 */
	public void setEditcode(String codetxt) {
		editcode = codetxt;
	}

	/**
     * Defines the editparm for this field
     * 
	 * @param partxt
	 */
	public void setEditparm(String partxt) {
		editparm = partxt;
	}

   /** Defines the size of the text entry cell */
    public void setSize(String sizetxt) {
		size = Integer.parseInt(sizetxt);
    }
    
   /** Defines the number of rows for the text area cell */
    public void setRows(String rowstxt) {
		rows = Integer.parseInt(rowstxt);
    }
    
   /** Defines the number of columns for the text area cell */
    public void setColumns(String colstxt) {
		columns = Integer.parseInt(colstxt);
    }
    
   /** Defines the delimiter for a combo box or hyperlink cell */
    public void setDelimiter(String delimitertxt) {
		delimiter = delimitertxt;
    }
    
   /** Defines the options used for a combo box cell */
    public void setOptions(String optionstxt) {
		options = optionstxt;
    }
    
   /** Defines the image height for an image cell */
    public void setHeight(String heighttxt) {
		height = heighttxt;
    }
    
   /** Defines the image width for an image cell */
    public void setWidth(String widthtxt) {
		width = widthtxt;
    }
    
   /** Defines the alternate text for an image cell */
    public void setAltText(String alttext) {
		altText = alttext;
    }
    
   /** Defines the label text for checkbox or hyperlink cell */
    public void setText(String transtxt) {
		text = transtxt;
    }
    
   /** Defines the url for a hyperlink cell */
    public void setUrl(String urltxt) {
		url = urltxt;
    }
    
   /** Defines the current value for a checkbox cell */
    public void setValue(String valuetxt) {
		value = valuetxt;
    }
   
	/**
     * Defines the Component Orientation type for this field
     * @param orientation  ltr or rtl
     */
    public void setComponentOrientation(String orientation) {
		this.orientation = orientation;
    }
    

    /** 
     * Returns the name of this field in the record.
     * 
     *  @return String name value
     */
    public String getName() {
        return name;
    }

	// cached Class objects, loaded on first use
	static Class wTableTagClass;

	static Class labelCellRendererClass;
	static Class textEntryCellRendererClass;
	static Class textAreaCellRendererClass;
	static Class checkBoxCellRendererClass;
	static Class comboBoxCellRendererClass;
	static Class hyperlinkCellRendererClass;
	static Class imageCellRendererClass;

	
   /**
	* Examines the type string and set the interpreters appropriately for Browser.
	*/
    public void initRenderers() {

		if (type == null || "".equals(type) || type.equalsIgnoreCase("label")) {
			rendererClassType = (labelCellRendererClass == null) ? (labelCellRendererClass = loadClass("com.ibm.ps.iwcl.renderers.table.html.HTMLTableLabelCellRenderer")) : labelCellRendererClass;
			cellType = new DefaultTextCell();
			((DefaultTextCell) cellType).setDataType(dataType);
			((DefaultTextCell) cellType).setDataLength(dataLength);
			((DefaultTextCell) cellType).setDecimalPlaces(decimalPlaces);
			((DefaultTextCell) cellType).setComponentOrientation(orientation);
			((DefaultTextCell) cellType).setEditcode(editcode);
			((DefaultTextCell) cellType).setEditparm(editparm);
			if (tabletag != null) {
				((DefaultTextCell) cellType).setCurrencySymbolString(IWCLUtil.getSymbolString(tabletag.getCurrencySymbol()));
				((DefaultTextCell) cellType).setDecimalSymbolChar(IWCLUtil.getSymbolChar(tabletag.getDecimalSymbol()));
				((DefaultTextCell) cellType).setThousandSeparatorChar(IWCLUtil.getSymbolChar(tabletag.getThousandSeparator()));
				((DefaultTextCell) cellType).setDateSeparatorChar(IWCLUtil.getSymbolChar(tabletag.getDateSeparator()));
				((DefaultTextCell) cellType).setDecfmtJValue(tabletag.getDecfmtJValue());
			}
		} else if (type.equalsIgnoreCase("textEntry")) {
			rendererClassType = (textEntryCellRendererClass == null) ? (textEntryCellRendererClass = loadClass("com.ibm.ps.iwcl.renderers.table.html.HTMLTableTextEntryCellRenderer")) : textEntryCellRendererClass;
			cellType = new DefaultTextEntryCell();
			cellType.setID(name);
			((DefaultTextEntryCell) cellType).setDataType(dataType);
			((DefaultTextEntryCell) cellType).setDataLength(dataLength);
			((DefaultTextEntryCell) cellType).setComponentOrientation(orientation);
			((DefaultTextEntryCell) cellType).setDecimalPlaces(decimalPlaces);
			((DefaultTextEntryCell) cellType).setEditcode(editcode);
			((DefaultTextEntryCell) cellType).setEditparm(editparm);
			if (tabletag != null) {
				((DefaultTextEntryCell) cellType).setCurrencySymbolChar(IWCLUtil.getSymbolChar(tabletag.getCurrencySymbol()));
				((DefaultTextEntryCell) cellType).setDecimalSymbolChar(IWCLUtil.getSymbolChar(tabletag.getDecimalSymbol()));
				((DefaultTextEntryCell) cellType).setThousandSeparatorChar(IWCLUtil.getSymbolChar(tabletag.getThousandSeparator()));
				((DefaultTextEntryCell) cellType).setDateSeparatorChar(IWCLUtil.getSymbolChar(tabletag.getDateSeparator()));
				((DefaultTextEntryCell) cellType).setDecfmtJValue(tabletag.getDecfmtJValue());
			}
		} else if (type.equalsIgnoreCase("textArea")) {
			rendererClassType = (textAreaCellRendererClass == null) ? (textAreaCellRendererClass = loadClass("com.ibm.ps.iwcl.renderers.table.html.HTMLTableTextAreaCellRenderer")) : textAreaCellRendererClass;
			cellType = new DefaultTextAreaCell();
			cellType.setID(name);
			((DefaultTextAreaCell) cellType).setRows(rows);
			((DefaultTextAreaCell) cellType).setColumns(columns);
			((DefaultTextAreaCell) cellType).setDataLength(dataLength);
		} else if (type.equalsIgnoreCase("checkBox")) {
			rendererClassType = (checkBoxCellRendererClass == null) ? (checkBoxCellRendererClass = loadClass("com.ibm.ps.iwcl.renderers.table.html.HTMLTableCheckBoxCellRenderer")) : checkBoxCellRendererClass;
			cellType = new DefaultCheckBoxCell();
			cellType.setID(name);
			((DefaultCheckBoxCell) cellType).setText(text);
			((DefaultCheckBoxCell) cellType).setValue(value);
		} else if (type.equalsIgnoreCase("comboBox")) {
			rendererClassType = (comboBoxCellRendererClass == null) ? (comboBoxCellRendererClass = loadClass("com.ibm.ps.iwcl.renderers.table.html.HTMLTableComboBoxCellRenderer")) : comboBoxCellRendererClass;
			cellType = new DefaultComboBoxCell();
			cellType.setID(name);
			((DefaultComboBoxCell) cellType).setDelimiter(delimiter);
			((DefaultComboBoxCell) cellType).setOptions(options);
		} else if (type.equalsIgnoreCase("hyperlink")) {
			rendererClassType = (hyperlinkCellRendererClass == null) ? (hyperlinkCellRendererClass = loadClass("com.ibm.ps.iwcl.renderers.table.html.HTMLTableHyperlinkCellRenderer")) : hyperlinkCellRendererClass;
			cellType = new DefaultHyperlinkCell();
			((DefaultHyperlinkCell) cellType).setText(text);
			((DefaultHyperlinkCell) cellType).setUrl(url);
			((DefaultHyperlinkCell) cellType).setDelimiter(delimiter);
		} else if (type.equalsIgnoreCase("image")) {
			rendererClassType = (imageCellRendererClass == null) ? (imageCellRendererClass = loadClass("com.ibm.ps.iwcl.renderers.table.html.HTMLTableImageCellRenderer")) : imageCellRendererClass;
			cellType = new DefaultImageCell();
			((DefaultImageCell) cellType).setAltText(altText);
			((DefaultImageCell) cellType).setWidth(width);
			((DefaultImageCell) cellType).setHeight(height);
		}
    }


    static Class loadClass(String className) {
		try {
		    return Class.forName(className);
		} catch(ClassNotFoundException e) {
	    	// report a missing class as an error rather than returning null
	    	throw new NoClassDefFoundError(e.getMessage());
		}
    }

}
