package com.ibm.ps.iwcl.tags.components.table;

import com.ibm.iseries.webint.WebIntPageViewData;
import com.ibm.iseries.webint.WebIntRuntimeException;
import com.ibm.iseries.webint.WebIntRuntimeSupport;
import com.ibm.ps.iwcl.components.table.TableField;
import com.ibm.ps.iwcl.components.table.TableParm;
import com.ibm.ps.iwcl.components.table.WTable;
import com.ibm.ps.iwcl.components.table.subfile.SubFileBodyRecord;
import com.ibm.ps.iwcl.components.table.subfile.SubFileBodyRecordFormat;
import com.ibm.ps.iwcl.components.table.subfile.SubFileControl;
import com.ibm.ps.iwcl.components.table.subfile.SubFileExitPgmParam;
import com.ibm.ps.iwcl.components.table.subfile.SubFileHeaderRecord;
import com.ibm.ps.iwcl.core.cell.DefaultCheckBoxCell;
import com.ibm.ps.iwcl.tags.core.HostInfoUtil;
import com.ibm.ps.iwcl.tags.core.IWCLConstants;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * <P>WTableTag.java is a tag class that displays a table consisting of rows and 
 * columns. It supports paging, editable cells, check box and hyperlink cells,
 * and tables backed by a subfile.
 * </P>
*/
///////////////////////////////////////////////////////////////////////////////
//Class WTableTag
///////////////////////////////////////////////////////////////////////////////
public class WTableTag extends com.ibm.psw.wcl.tags.components.table.WTableTag
{
	public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";
	private final static String PGDN="PGDN";
	private final static String PGUP="PGUP";
	private final static String CELLCHG="CELLCHG";
	
	private String name=null;
	private boolean isSubfile=false;
	private String srvpgmLib = null;
	private String srvpgmObj = null;
	private boolean readAllRecords=false;
	private boolean clearSpace=true;
	private String selectionMode = "no";
	private int rowsPerPage = Integer.parseInt("10");
	private int features = 0xFFF;
	private String isGridVisible = null;
	private String isCollapsible = null;
	private String isSortable = null;
	private String isFilterable = null;
	private String isPagingEnabled = null;
	private int fieldCount = 0;
	private int fieldOrder = 0;
	private int parmCount = 0;
	private WTable table = null;
	private 	String decimalSymbol= IWCLConstants.DEFAULT_DECIMALSYMBOL;
	private String currencySymbol=IWCLConstants.DEFAULT_CURRENCYSYMBOL;
	private String thousandSeparator=IWCLConstants.DEFAULT_THOUSANDSEPARATOR;
	private String dateSeparator="/";

	
		
	private String localeType=IWCLConstants.VAL_localeType[0];
	/*
	* Specifies whether the DECFMT(J) job parameter is set.
	*/
    private boolean decfmtJValue=false;

	
	////////////////////////////
	//implement this tag specific methods first
	////////////////////////////

	
	/** 
	* Called by the jsp container when the start tag is processed. 
	* 
	* @return int
	* @throws JspException
	*/
	public int doStartTag() throws JspException 
	{
		int result = SKIP_BODY;
		
		// get the decimal symbol from host when it is requested.
		if(localeType.equals(IWCLConstants.VAL_localeType[0]))
		{
			setDecimalSymbol(HostInfoUtil.getHostInfoBean(pageContext).getJobDecimalSeparator());
			setCurrencySymbol(HostInfoUtil.getHostInfoBean(pageContext).getSysCurrencySymbol());
			
			setThousandSeparator(HostInfoUtil.getHostInfoBean(pageContext).getJobThousandSeparator());
			setDateSeparator(HostInfoUtil.getHostInfoBean(pageContext).getJobDateSeparator());
			setDecfmtJValue(HostInfoUtil.getHostInfoBean(pageContext).isJobDecfmtJValue());
		}
		else if(localeType.equals(IWCLConstants.VAL_localeType[1]))
		{	
			Locale locale = pageContext.getRequest().getLocale();
			DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
			
			setCurrencySymbol(symbols.getCurrencySymbol());
		
			setDecimalSymbol(""+symbols.getDecimalSeparator());
			setThousandSeparator(""+symbols.getGroupingSeparator());
			
			if(locale.toString().equals("de")|| locale.toString().equals("fr") || locale.toString().equals("it") || locale.toString().equals("es"))
			{
				setCurrencySymbol("\u20AC");
			}
		}
		

		//if the object scope already has a table, don't create a new one
		table = null;
		if (getComponentFromObjectScope() instanceof WTable)
			table = (WTable) getComponentFromObjectScope(); 

		//if is Subfile
		if(isSubfile)
		{
			// On a new submit, reset the table state of an initialized subfile or of a subfile without a host connection.
			HttpSession session = ((HttpServletRequest) getRequest()).getSession();
			SubFileControl subfileControl = (SubFileControl) session.getAttribute(name.toUpperCase());
			if(((subfileControl != null) && subfileControl.isNewSubmit()) && (subfileControl.isSubfileInitialized()))
			{				
				resetTableState();
			}
	
			if (((subfileControl != null) && subfileControl.isNewSubmit()) && (subfileControl.getAS400() == null))
			{				
				session.removeAttribute(name.toUpperCase());
				resetTableState();
			}
				
		}
				
		//if there is no table, create one and put it into objectScope 
		if (table == null) 
		{
		    isCreationTime = true;
			
			
			//if selectionMode is "no", don't add the selection column
			if (selectionMode.equalsIgnoreCase("no"))
				super.setSelectionMode("no");
			else
				fieldOrder = 1;		//If not "no", reserve the 1st column for selection

			// do not allow sorting or filtering on Subfiles if not reading all the records
			if(isSubfile && !readAllRecords) 
			{
				setIsSortable("false");
				setIsFilterable("false");
			}
	
			//create the table and set its attribute
			table = new WTable(new Integer(features), fieldCount);
			setWTableAttributes();
			addUserActions();
			putComponentInObjectScope(table);
		
			table.initResourceBundle(pageContext);

			result = EVAL_BODY_BUFFERED;
		}
		
		//call super's doStartTag
		super.doStartTag();
		
		return result;
	} // doStartTag

	/** 
	* Called by the jsp container to add the table into the parent container.
	* 
	* @exception JspException if the tag is not nested inside a container tag
	*/
	public int doEndTag() throws JspException 
	{
		if (table == null) 
			return EVAL_PAGE;
		
		addWContentMarkup(table, "WTable");
		
		SubFileControl subfileControl = null;
		
		try
		{
			if(isSubfile)
			{
				try
				{
					subfileControl = SubFileControl.getControl(name, (HttpServletRequest)getRequest(), (HttpServlet)pageContext.getPage());
				}
				catch(WebIntRuntimeException rte)
				{
					handleSubfileError(rte);
					return EVAL_PAGE;
				}
	
				if(subfileControl.getAS400() == null)
				{
					String tempName = name;
					
					if (tempName.startsWith("_t"))
						tempName = tempName.substring(tempName.indexOf("_t") + "_t".length());
						
					String[] msgVar = new String[1];
					msgVar[0] = tempName;
	
					handleSubfileError("IWTS0007E", msgVar, null);
	
					return EVAL_PAGE;
				}

				table.setSubfileCtrl(subfileControl);
				
				// If this the first time the subfile has been loaded, initialize the header and body format records.
				if(subfileControl.isNew())
				{
					// Create the subfile format records.
					SubFileBodyRecordFormat bodyRecordFormat = table.createRecordFormat(subfileControl);
					
					SubFileExitPgmParam exitPgmParam = table.createExitProgramParms(subfileControl);
	
					// Add the record format information to the header record.
					String programName = "/QSYS.LIB/" + srvpgmLib + "/" + srvpgmObj;
	
					subfileControl.setRecordInfo(programName, rowsPerPage, getSelectionModeAsInteger(), exitPgmParam, bodyRecordFormat, fieldCount);	
				}

				if (subfileControl.isSubfileInitialized())
				{
					updateSubfileTable(subfileControl);
					subfileControl.setSubfileInitialized(false);
				}

				subfileControl.setIsNewSubmit(false);
				
				if(subfileControl.getMsgId() != null)
					handleSubfileError(subfileControl.getMsgId(), subfileControl.getMsgVar(), subfileControl.getMsgException());
			}
			else
				updateTable();
		}
		catch(Exception e)
		{
			if(!isSubfile)
				pageContext.getServletContext().log("Error updating table " + name, e);
			if(subfileControl != null)
			{
				if(subfileControl.getMsgId() != null)
					handleSubfileError(subfileControl.getMsgId(), subfileControl.getMsgVar(), subfileControl.getMsgException());
			}
		}

		//check all fields have field styles
		int numFields = fieldCount;
		if (selectionMode != "no")
			numFields++;
		
		for (int i=0; i<numFields; i++) {
			try {
				Object obj = table.getCell(0, i);
				AStyleInfo styles = table.getStyleInfo();
				AStyleInfo style = table.getFieldDataStyleInfoAt(i);
				if (style == null) {
					table.putFieldDataStyleInfoAt(i, styles);
				}
			} catch (Exception e) {}
		}		
		
		//add to parent container
		if (!addComponentToContainer(table)) 
			throw new JspTagException("Error: WTable tag must be nested inside a container tag.  The top-most container tag must be a Foundation tag.");
		
		return EVAL_PAGE;
	} // EndTag

	private void resetTableState()
	{
		if (table != null)
		{
			((DefaultExtendedTableModel) table.getModel()).getDataVector().clear();
			table.clearAllFilters();
			table.clearSortedColumns();
			table.clearSelection();
			table.setCurrentPage(0);
		}
	}

	private void handleSubfileError(String msgId, String[] msgVar, Throwable msgException)
	{
		try
		{
			//Writing Error to Trace logs.
			WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(((HttpServletRequest)getRequest()).getSession(), true);	
			rts.setContextRoot(((HttpServletRequest)getRequest()).getContextPath());
			rts.logMessage(msgId, msgVar, msgException);
			rts.resetTrace();
			rts.saveTraceToSession();      
			
			//Redirecting to Error Page
			redirectToErrorPage();
		}
		catch(Exception e)
		{
	
		}
	
	}

	private void handleSubfileError(WebIntRuntimeException rte)
	{
		try
		{
			WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(((HttpServletRequest)getRequest()).getSession(), true);
			rts.setContextRoot(((HttpServletRequest)getRequest()).getContextPath());
			rts.handleException(rte);
			
			redirectToErrorPage();
		}
		catch(Exception e)
		{
		
		}
	}

	private void redirectToErrorPage()
	{
		try
		{
			WebIntRuntimeSupport rts = WebIntRuntimeSupport.getInstance(((HttpServletRequest)getRequest()).getSession(), true);
	
			String redirectTo = rts.getErrorPage();
			
			if (!redirectTo.startsWith("/"))
				redirectTo = "/" + redirectTo;
			
			// if no .jsp extension add it automatically
			int index = redirectTo.lastIndexOf('.');
			if (index < 0 || (index > -1 && redirectTo.substring(index).compareToIgnoreCase(".jsp") != 0))
				redirectTo += ".jsp";
				
			String redirectURL = ((HttpServletRequest)getRequest()).getContextPath() + redirectTo;
			rts.setPrjName(((HttpServletRequest) getRequest()).getContextPath());
			
			String tempName = name;
			
			if (tempName.startsWith("_t"))
				tempName = tempName.substring(tempName.indexOf("_t") + "_t".length());
			
			rts.setSubfileName(tempName);
			((HttpServletResponse)getResponse()).sendRedirect(redirectURL);
		}
		catch(Exception e)
		{
	
		}
	
	}
	  
	/**
	* To add one field (a column) into WTable component
	*
	* @param field <code>TableField</code> the field to be added
	*/
	public void addField(TableField field)
	{
		if (table != null)
			table.addField(field);
	}

    /**
	* To add an AStyleInfo to a field name.
	*
	*/
	public void putFieldDataStyleInfo(String field, AStyleInfo style)
	{
		if (table != null) {
			table.putFieldDataStyleInfo(field,style);
		}
	}

	// add one parm into WTable component
	public void addParm(TableParm parm)
	{
		if (table != null)
			table.addParm(parm);
	}

	public void updateTable()
	{
		DefaultExtendedTableModel tModel = (DefaultExtendedTableModel)table.getModel();
		
		if (tModel == null)
			return;
		
		int fieldCount = table.getNumFields();
		
		String[] cNames = new String[fieldCount];
		Vector newColNames=new Vector(fieldCount);
		
		TableField tableField=null;
		
		for (int i = 0; i < fieldCount; i++)
		{
			tableField= table.getFieldAt(i);
			cNames[i] = tableField.getName();
			newColNames.add(tableField.getName());
		}
		
		TableModel model = WebIntPageViewData.updateTableModel(pageContext, name, newColNames, cNames);
		Vector dataVector = new Vector(20, 20);
		int rowCnt = model.getRowCount();
		String tempValue = null;

		for (int i = 0; i < rowCnt; i++)
		{
			Vector rowVector = new Vector(fieldCount);

			for (int j = 0; j < fieldCount; j++)
			{
				tableField= table.getFieldAt(j);
				
				try
				{
					tempValue = (String)model.getValueAt(i, j);
				}
				catch (Exception e)
				{
					tempValue = "";
				}
				
				if (tempValue.length() > 0)
				{
					String dataType = tableField.getDataType();
					
					dataType = dataType.toUpperCase();
					dataType = dataType.trim();
								
					if ((dataType.compareTo("ZONEDDECIMAL") == 0 || dataType.compareTo("PACKEDDECIMAL") == 0))
					{
						try
						{
							BigDecimal bdVal = new BigDecimal(tempValue);
							rowVector.add(bdVal);
						}
						catch(NumberFormatException nfNum)
						{
							rowVector.add(tempValue);
						}
					}
					else	
						rowVector.add(tempValue);
				}
				else
					rowVector.add(tempValue);
				
			}

			// After the entire row has been built, now do the hyperlink sub variable replacements.
			
			handleHypLinkSubVariables(rowVector);
			
			// After all the sub variables have been replaced,
			// check for ampersands and convert them to HTML understandable entities if the ampersands need to be displayed in the output.
			
			for (int j = 0; j < fieldCount; j++)
			{
				if (rowVector.get(j) instanceof String)
					rowVector.set(j, IWCLUtil.convertAmpersandToHTMLEntity((String)rowVector.get(j)));
			}
			
			dataVector.add(rowVector);
		}

		tModel.setDataVector(dataVector, newColNames);
		tModel.tableStateChanged(0, table);
		tModel.fireTableChanged(new TableModelEvent(tModel));
	}
	
	// Returns the trimmed value of the named field; for hyperlinks, the part before or after the delimiter.
	private String getSubValue(Vector rowVector, String fieldName, boolean firstSplitValue)
	{
		String retVal=null;
		
		TableField field=null;
		String tempValue=null;
		int delimIndex=-1;
		
		for(int i = 0; i < table.getNumFields(); i++)
		{
			field= table.getFieldAt(i);
			if(fieldName.compareTo(field.getName()) == 0)
			{
				tempValue = rowVector.get(i).toString().trim();
				if(field.getType() == "hyperlink")
				{
					delimIndex=tempValue.indexOf(field.getDelimiter());
					if(delimIndex > -1)
					{
						if(firstSplitValue)
							tempValue = tempValue.substring(0, delimIndex);
						else
							tempValue = tempValue.substring(delimIndex + 1);	
					}
					retVal = tempValue.trim();	
				}
				else
					retVal = tempValue.trim();
				break;
			}
		}
		
		return retVal;
	}
	
	private String replaceSubVariable(Vector rowVector, String text, boolean firstSplitValue)
	{
		int startIndex = 0;
		int endIndex=0;
		boolean bChanged = false;
		while(startIndex < text.length())
		{ 
		    startIndex = text.indexOf('{', startIndex);
						
		    if(startIndex > -1)
		    {
		    	// Skip the extra braces.
		    	
		    	while(startIndex+1 < text.length() && text.charAt(startIndex+1)  == '{')
		    		startIndex++;
		    	
		    	endIndex = text.indexOf('}', startIndex);
			   
			    String newValue = null;
				
				if(endIndex > -1)
				{
					// Look up the string between the braces as a field name.
					
					String varName = text.substring(startIndex + 1, endIndex);
					newValue = getSubValue(rowVector, varName, firstSplitValue);
										
					if (newValue != null)
					{							
						String firstPart = text.substring(0, startIndex);
						String lastPart = text.substring(endIndex + 1);
	
						text = firstPart.concat(newValue);
						text = text.concat(lastPart);
						
						bChanged = true;
					}
				}
					
				if (newValue == null)
					startIndex += 1;
				else
					startIndex += newValue.length();
		    }
		   	else
		   		startIndex = text.length();
		}
		
		if (bChanged)
			return text.trim();
		else
			return null;
	}

	private void handleHypLinkSubVariables(Vector rowVector)
	{
		TableField field = null;
		String text = null;
		String url = null;
	    int delimIndex=-1;
	    String tempValue=null;
	    
		for(int i = 0; i < table.getNumFields(); i++)
		{
			field= table.getFieldAt(i);
			
			if (field.getType() == "hyperlink")
			{
				if(field.getDelimiter() == null || field.getDelimiter().length() < 1)
				  field.setDelimiter("|");
				
				tempValue = rowVector.get(i).toString().trim();
				delimIndex=tempValue.indexOf(field.getDelimiter());
							
				url = field.getUrl().trim();
				
				if(url.length() > 0)
				{					
					url = replaceSubVariable(rowVector, url, true);
				
					if(url != null)
					{
						if(delimIndex > -1)
							tempValue = url + tempValue.substring(delimIndex);
						else
							tempValue = url;
					}
				}

				text = field.getText().trim();
				delimIndex=tempValue.indexOf(field.getDelimiter());
				
				if(text.length() > 0)
				{					
					text = replaceSubVariable(rowVector, text, false);
				
					if(text != null)
					{
						if(delimIndex > -1)	
							tempValue = tempValue.substring(0, delimIndex + 1) + text;
						else
							tempValue = tempValue + field.getDelimiter() + text;
					}
				}
				
				rowVector.set(i, tempValue.trim());
			}
		}

	}

	/**
	* To update subfile table.
	*
	*/
	public void updateSubfileTable(SubFileControl subfileControl)
	{		
		boolean updated = true;
	
		try
		{						
			DefaultExtendedTableModel tModel = (DefaultExtendedTableModel)table.getModel();
	
			SubFileHeaderRecord header = subfileControl.getHeader();
				
			int currentNumRows = tModel.getRowCount();
	
			int nextRecord = header.getSubfileSize();
	
			int start = 1;
			
			boolean append = false;
			
			if(!readAllRecords)
			{
				if(nextRecord == 0 && clearSpace)
				{						
					return;
				}
				else if(currentNumRows > 0 && nextRecord > currentNumRows && !clearSpace)
				{
					append = true;
					
					start = currentNumRows + 1;
				}
			}			
	
			Vector dataVector = tModel.getDataVector();
	
			if(dataVector == null)
				dataVector = new Vector(20, 20);
	
			if(!append)
				dataVector.clear();
	
			Vector newRow=null;
			for(int i = start; i <= nextRecord; i++)
			{
				SubFileBodyRecord rcrd = subfileControl.getRecord(i);
				
			if(rcrd != null)
			{
				    newRow = getFieldsFromRecord(rcrd, subfileControl);
	
				if(newRow == null)
					updated = false;
				else
					dataVector.add(newRow);
			}
			}
			
			int[] selectedRows=table.getSelectedRows();
			
			tModel.setDataVector(dataVector, table.getTableColumnNames());
			tModel.tableStateChanged(0, table);
			tModel.fireTableChanged(new TableModelEvent(tModel));
			
			for(int i=0; i<selectedRows.length;i++){
				table.addRowSelectionInterval(selectedRows[i],selectedRows[i]);
					}
	
			int page = header.getCurrentPage();
			
			if((page > 0) && (rowsPerPage > 0))
			{
				int pageOfCurrPos = page / rowsPerPage;
				
				if((page % rowsPerPage) > 0)
					pageOfCurrPos++;
				
				if(pageOfCurrPos > table.getPageCount())
					pageOfCurrPos = table.getPageCount();
								
				table.setCurrentPage(pageOfCurrPos - 1);
				header.setCurrentPage(0);
				subfileControl.updateHeader(header);
			}
			
			int cursorRow = header.getCursorRow();
			int cursorCol = header.getCursorCol();
			
			if( !table.selectionColumnExists() && (cursorCol > 0))
				cursorCol--;
			
			if((cursorRow > -1) && (cursorCol > -1))
			{
				table.setCursorRow(cursorRow);
				table.setCursorCol(cursorCol);
				header.setCursorRow(-1);
				header.setCursorCol(-1);
				subfileControl.updateHeader(header);
			}
			
			subfileControl.resetCellAttrTable();				

		}
		catch(Exception e)
		{
			updated = false;
		}

		if(updated == true)
		{
			subfileControl.setMsgId(null);
			subfileControl.setMsgVar(null);
			subfileControl.setMsgException(null);
		}
	}

private Vector getFieldsFromRecord(SubFileBodyRecord rcrd, SubFileControl subfileControl)
	{
		Vector rowVector = new Vector(table.getNumFields());
		
		String tempValue=null;
		String dataType=null;
		TableField field=null;
		
		for(Iterator fieldIter = table.getFields(); fieldIter.hasNext(); )
		{
			field= (TableField)fieldIter.next();
			
			try
			{
				tempValue = rcrd.getStringField(field.getName(), field.getDataType(), field.getEditcode(), field.getEditparm(), field.getDataLength(), field.getDecimalPlaces());
			}
			catch(Exception e)
			{
				tempValue = "";

				if(rcrd.errFieldName != null)
				{
					String[] errMsgVar = new String[3];
					String tempName = getName();
					
					if (tempName.startsWith("_t"))
						tempName = tempName.substring(tempName.indexOf("_t") + "_t".length());

					errMsgVar[0] = tempName;
					errMsgVar[1] = rcrd.errFieldName;
					errMsgVar[2] = new StringBuffer().append("").append(rcrd.getRRN()).toString();
					
					subfileControl.setMsgId("IWTS0010E");
					subfileControl.setMsgVar(errMsgVar);
					subfileControl.setMsgException(rcrd.errException);
						
					return null;
				}
			}
					
			if(tempValue.length() > 0)
			{
				dataType = field.getDataType();
				
				dataType = dataType.toUpperCase();
				dataType = dataType.trim();
				
				if(dataType.compareTo("ZONEDDECIMAL") == 0 || dataType.compareTo("PACKEDDECIMAL") == 0)
				{
					try
					{
						BigDecimal bdVal = new BigDecimal(tempValue);
						rowVector.add(bdVal);
					}
					catch(NumberFormatException nfNum)
					{
						rowVector.add(tempValue);
					}
				}
				else
				{
					if(((field.getType() == "textEntry") || (field.getType() == "textArea")) && (tempValue.length() > 0))
					{					
						// Chop off the trailing spaces for these types of fields.
						
						int lastChar = tempValue.length() - 1;
						while(lastChar > -1 && tempValue.charAt(lastChar) == ' ')
							lastChar--;
						lastChar++;
	
							tempValue = tempValue.substring(0, lastChar);
					}
					
					rowVector.add(tempValue);
				}
			}
			else
				rowVector.add(tempValue);
		}

		handleHypLinkSubVariables(rowVector);
		
		// After all the sub variables have been replaced,
		// check for ampersands and convert them to HTML understandable entities if the ampersands need to be displayed in the output.
		
		for (int i = 0; i < rowVector.size(); i++)
		{
			if (rowVector.get(i) instanceof String)
				rowVector.set(i, IWCLUtil.convertAmpersandToHTMLEntity((String)rowVector.get(i)));
		}
		
		return rowVector;
	}

	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Tells whether this table is a Subfile.
	 */
	//@ibm-private-end
	public void setIsSubfile(String val)
	{
		if (val.equalsIgnoreCase("true"))
			isSubfile = true;
		else	
			isSubfile = false;
	}

	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Tells whether the entire subfile is read.
	 */
	//@ibm-private-end
	public void setReadAllRecords(String val)
	{
		if (val.equalsIgnoreCase("true"))
			readAllRecords = true;
		else	
			readAllRecords = false;
	}

	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Tells whether the subfile space is cleared when submitted.
	 */
	//@ibm-private-end
	public void setClearSpace(String val)
	{
		if (val.equalsIgnoreCase("true"))
			clearSpace = true;
		else	
			clearSpace = false;
	}

	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Get the selection Mode.
	 */
	//@ibm-private-end
	public String getSelectionMode()
	{
		return selectionMode;
	}

	public int getSelectionModeAsInteger()
	{
		if (selectionMode.equalsIgnoreCase("no"))
			return 0;
		else if (selectionMode.equalsIgnoreCase("single"))
			return 1;
		else
			return -1;
	}

	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Set the Selection Mode.
	 */
	//@ibm-private-end
	public void setSelectionMode(String val)
	{
		selectionMode = val;
		super.setSelectionMode(val);
	}
	
	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Set the rows per page for the table
	 */
	//@ibm-private-end
	public void setRowsPerPage(String val)
	{
		super.setRowsPerPage(val); 
		rowsPerPage = (Integer.parseInt(val));
	}	

	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Get the name of the table.
	 */
	//@ibm-private-end
	public String getName()
	{
		return name;
	}
	
	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Set the name of the table.
	 */
	//@ibm-private-end
	public void setName(String val)
	{
		name = "_t" + val;
		super.setObjectScopeId("_t" + name);
	}

	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Get the name of the Server Library.
	 */
	//@ibm-private-end
	public String getSrvpgmLib()
	{
		return srvpgmLib;
	}
	
	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Set the name of the Server Library.
	 */
	//@ibm-private-end
	public void setSrvpgmLib(String val)
	{
		if(!val.endsWith(".LIB"))
			val = val + ".LIB";
		
		srvpgmLib = val.toUpperCase();
	}
	
	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Get the name of the Server Object.
	 */
	//@ibm-private-end
	public String getSrvpgmObj()
	{
		return srvpgmObj;
	}
	
	//@ibm-private-begin
	/**
	 * This method is used by the tag library.
	 * Set the name of the Server Object.
	 */
	//@ibm-private-end
	public void setSrvpgmObj(String val)
	{
		if(!val.endsWith(".SRVPGM"))
			val = val + ".SRVPGM";
		
		srvpgmObj = val.toUpperCase();
	}

		
	/**
	 * Determines whether we can collapse the table or not. Default is <code>true</code>.
	 * 
	 * @param val
	 * 				new collapse state.
	 */
	public void setIsCollapsible(String val) {
		isCollapsible = val;
		if (val.equalsIgnoreCase("false"))
			features = features & (~0x10);
	}

	
	/**
	 * Determines whether we can filter the table or not. Default is <code>true</code>.
	 * 
	 * @param val
	 * 				new filter value.
	 */
	public void setIsFilterable(String val) {
		isFilterable = val;
		if (val.equalsIgnoreCase("false"))
			features = features & (~2);
	}

	public boolean isGridVisible()
	{
		if ((isGridVisible != null) && (isGridVisible.equalsIgnoreCase("false")))
			return false;
		else
			return true;
	}
	
	/**
	 * Determines whether this table's gridVisible is <code>true</code> or <code>false</code>.
	 * Default is <code>true</code>.
	 * 
	 * @param val
	 * 				new grid visible state.
	 */
	public void setIsGridVisible(String val) {
		isGridVisible = val;
		if (val.equalsIgnoreCase("false")) {
			features = features & (~8);
		}
	}

	/**
	 * Determines whether we use paging or not. Default is <code>true</code>.
	 * 
	 * @param val
	 * 				new paging state.
	 */
	public void setIsPagingEnabled(String val) {
		isPagingEnabled = val;
		if (val.equalsIgnoreCase("false"))
			features = features & (~4);
	}

	/**
	 * Determines whether we can sort this table or not. Default is <code>true</code>.
	 * 
	 * @param val
	 * 				new sorting state.
	 */
	public void setIsSortable(String val) {
		isSortable = val;
		if (val.equalsIgnoreCase("false"))
			features = features & (~1);
	}

	/**
	 * Determines how many fields this table can hold at init time. This number 
	 * changes dynamically as the table is loaded with columns of data.  
	 * Passing this param tells the table to allocate enough room at init time to
	 * avoid having to do reallocations as data is added to the table.
	 * 
	 * @param val
	 * 				new field count state.
	 */
	public void setFieldCount(String val) {
		fieldCount = Integer.parseInt(val);
	}

	/**
	 * Determines how many parms this table can hold at init time.
	 * 
	 * @param val
	 * 				new parm count.
	 */
	public void setParmCount(String val) {
		parmCount = Integer.parseInt(val);
	}
		
	/**
	 * This method is used by the tag library.
	 * Set the currency symbol.
	 */
	public void setCurrencySymbol(String value){
		currencySymbol=value;
	}
	/**
	 * This method is used by the tag library.
	 * Set the decimal separator
	 */
	public void setDecimalSymbol(String value){
		decimalSymbol=value;
	}
	/**
	 * This method is used by the tag library.
	 *Set the thousand separator
	 */
	public void setThousandSeparator(String value){
		thousandSeparator=value;
	}
	
	/**
	 * This method is used by the tag library.
	 *Set the date separator
	 */
	public void setDateSeparator(String value){
		dateSeparator=value;
	}
	/**
	 * This method is used by the tag library.
	 *Set the localeType attribute
	 */
	public void setLocaleType(String value){
		localeType=value;
	}
	/**
	 * This method is used by the tag library.
	 *Set the DecfmtJValue attribute
	 */
	public void setDecfmtJValue(boolean value){
		decfmtJValue=value;
	}
	public String getLocaleType(){
		return localeType;
	}
	public boolean getDecfmtJValue(){
		return decfmtJValue;
	}
	
	public String getCurrencySymbol(){
		return currencySymbol;
	}
	public String getDecimalSymbol(){
		return decimalSymbol;
	}
	public String getThousandSeparator(){
		return thousandSeparator;
	}
	
	public String getDateSeparator(){
		return dateSeparator;
	}
	
	public void setWTableAttributes() throws JspException
	{
		if(isSubfile)
		{
			table.setIsSubfile(true);
			
			if(!readAllRecords)
				table.setShowDetailedFooter(false);
		}
		table.setFieldOrder(fieldOrder);
		super.setWTableAttributes(table);
	}  // setWTableAttributes

	/**
	* <P>Sets the value of the description attribute.
	* A value starting with % is looked up as a message key.
	*/
	public void setDescription(String description)
	{
		if (description.startsWith("%"))
			description = IWCLUtil.getMessage(pageContext, description.substring(1));

		super.setDescription(description);
	}

    public void addUserActions() {
      table.addUserAction(table.getResourceBundle().getString("ALT_TAG_IMAGE_PREVIOUS"),PGUP, "WTABLE_ACTION_ITEM", new PagingListener());
      table.addUserAction(table.getResourceBundle().getString("ALT_TAG_IMAGE_NEXT"),PGDN, "WTABLE_ACTION_ITEM", new PagingListener());
      table.addUserAction(CELLCHG, CELLCHG, "WTABLE_ACTION_ITEM", new CellChangeListener());
    
      table.setUserActionVisible(CELLCHG, false);

      if (!isSubfile || (isSubfile && readAllRecords)) {
        table.setUserActionVisible(PGUP, false);
        table.setUserActionVisible(PGDN, false);
      }
    }

	/**
	* Sets the StyleInfo of the render component.
	* The data cell style (with or without grid) is copied to the data descriptors;
	* the non-border, non-background values are also copied to the selected data descriptors.
	* 
	* @param styleInfo      The AStyleInfo that contains the new style attributes to be incorporated into the existing style.
	*/
	public void setStyleInfo(AStyleInfo styleInfo)
	{
	    Object val = null;
	    StyleDescriptor styleDesc=null;
	    if (isGridVisible())
	    {
	    	styleDesc = styleInfo.getStyleDescriptor("iwTbDat");
	    }
	    else
	    {
	    	styleDesc = styleInfo.getStyleDescriptor("iwTbDatNoGrd");
	    }
	      
		Iterator styleNames = styleDesc.getAllStyles();
		String styleName = null;		
		while(styleNames.hasNext())
		{
			styleName = (String)styleNames.next();
			val = styleDesc.getStyleValue(styleName);		
			
			if(styleName.equals("border-color") || styleName.equals("border-style") || styleName.equals("border-width")|| styleName.equals("background-color"))	
			{
			    styleInfo.setStyleValue("iwTbDat", styleName, val);
			    styleInfo.setStyleValue("iwTbDatNoGrd", styleName, val); 
			}
			else
			{				
			    styleInfo.setStyleValue("iwTbSelDat", styleName, val);
			    styleInfo.setStyleValue("iwTbSelDatNoGrd", styleName, val); 			    
			    styleInfo.setStyleValue("iwTbDat", styleName, val);
			    styleInfo.setStyleValue("iwTbDatNoGrd", styleName, val);
			}
		}
		super.setStyleInfo(styleInfo);
	}
	
	//////////////
	// handle events
	//////////////
	public class CellChangeListener implements ICommandListener, Serializable
	{
	    public void commandPerformed(CommandEvent commandEvent) {
				
	        TriggerContext trgCtx = commandEvent.getTriggerContext();
	        
            if (isSubfile)
			{                          
                try
				{
                      SubFileControl subfileControl = SubFileControl.getControl(name, (HttpServletRequest) trgCtx.getRequest(), (HttpServlet) pageContext.getPage());
					  table.setSubfileCtrl(subfileControl);					  
                      String val = null;
                      String currentValue=null;
                      String tCellValue=null;
                      String param= ((HttpServletRequest) trgCtx.getRequest()).getParameter("iwclhidden");
                      String formName=null;
                      String cellID=null;
                      String cellValue=null;                      
                      int firstCommaIndex=-1;
                      int secondCommaIndex=-1;
                      
                      // The hidden parameter has the form "formName,cellID,cellValue".
                      if(param!=null)
                      {
                          firstCommaIndex=param.indexOf(",");
                          secondCommaIndex=param.indexOf(",", firstCommaIndex+1);
                          formName=param.substring(0, firstCommaIndex);
                          cellID=param.substring(firstCommaIndex+1, secondCommaIndex);
                          cellValue=param.substring(secondCommaIndex + 1);                          
                      
	                      if(formName!=null && formName.compareTo(table.getForm().getName()) == 0)
	                      {		  
	                          int row = -1;
	                          int col = -1;	                          
	                          int lengthOfSep=1;
	                          
	                          try
	                          {
		                          String separator="_";
		                          
		                          lengthOfSep=separator.length();
		                          
		                          col =Integer.parseInt(cellID.substring(cellID.lastIndexOf(separator)+lengthOfSep));			  
		                          String tCellID=cellID.substring(0, cellID.lastIndexOf(separator));
		                          row=Integer.parseInt(tCellID.substring(tCellID.lastIndexOf(separator)+lengthOfSep));
	                          }
	                          catch(Exception e)
	                          {		  
	                          }			
	                          
	                          if(row > -1 && col > -1)
	                          {
	                               if(table.getValueAt(row,col) instanceof String)
		                               currentValue=(String)table.getValueAt(row,col);
	                               else if(table.getValueAt(row,col) instanceof BigDecimal)
	                            	   currentValue=((BigDecimal)table.getValueAt(row,col)).toString();
	                               
	                               tCellValue=cellValue;
		                          if(table.getCell(row, col) instanceof DefaultCheckBoxCell)
		                          {
			                          val = ((DefaultCheckBoxCell)table.getCell(row, col)).getValue();
			                          
			                          if (tCellValue.compareTo("true") == 0)
			                        	  table.setValueAt(val, row, col);
			                          else
			                          {
			                            if (val.compareTo("") == 0)
			                                table.setValueAt("0", row, col);
			                            else			                                
			                                table.setValueAt("",row,col);
			                          }
					                      
		                          }
		                          else if(currentValue!=null && tCellValue!=null && tCellValue.compareTo(currentValue)!=0)
		                          {
		                              table.setValueAt(tCellValue,row,col);
		                          }
                          }
                          }
                      }
				}
                catch(Exception e)
				{
				}
			}            
	    }
	};
	
  public class PagingListener implements ICommandListener, Serializable 
  {
      public void commandPerformed(CommandEvent commandEvent)
	  {		
		// Get the session out of the event and from the session get the subfile control.	  
		TriggerContext trgCtx = commandEvent.getTriggerContext();
		HttpSession session = trgCtx.getSession();
		
		try
		{
			SubFileControl subfileControl = SubFileControl.getControl(name, (HttpServletRequest) trgCtx.getRequest(), (HttpServlet) pageContext.getPage());
			
			int newPage = 0;
		  
			int currentPage = table.getCurrentPage();
			  
			if (commandEvent.getCommandName().equals(PGDN)) 
			{
				if (currentPage == table.getPageCount() - 1)
					subfileControl.pageDown(session);
				
				newPage=currentPage+1;
			}
			else // assume PGUP
			{
				if (currentPage == 0 && clearSpace)
					subfileControl.pageUp(session);
			  
				newPage=currentPage-1;
			}
		
			table.setCurrentPage(newPage);
						
			if(subfileControl != null  && clearSpace)
				table.clearSelection();
		}
		catch(Exception e)
		{
		}	  
	  }
  };
}

///////////////////////////////////////////////////////////////////////////////
//End of class
///////////////////////////////////////////////////////////////////////////////
