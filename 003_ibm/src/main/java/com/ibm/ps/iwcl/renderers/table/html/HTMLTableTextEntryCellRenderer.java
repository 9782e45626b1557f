/*
 * Renders a table cell backed by a DefaultTextEntryCell as a single-line entry field, and passes
 * other cell types to the parent renderer. It builds a WTextEntry named from the cell id, row and
 * column, and copies the column's data style onto it. It then applies the subfile reserved
 * attributes for that row and column and shows the value through the cell's formatData. The focus
 * and blur handler arguments depend on the data type: "character" cells get a length limit, while
 * other types get digit, decimal and sign settings. Rendering also reads and clears the cursor
 * position kept on the owning WTable.
 */
package com.ibm.ps.iwcl.renderers.table.html;

import com.ibm.ps.iwcl.components.table.WTable;
import com.ibm.ps.iwcl.core.cell.DefaultTextEntryCell;
import com.ibm.ps.iwcl.tags.core.IWCLConstants;
import com.ibm.ps.iwcl.tags.core.IWCLUtil;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;
import com.ibm.psw.wcl.skins.base.BaseComponentStyleInfo;

import java.math.BigDecimal;
import java.util.Iterator;

/**
 * HTML table text entry cell renderer.
 */
public class HTMLTableTextEntryCellRenderer extends HTMLTableCellRenderer
{
   public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";
   
   public HTMLTableTextEntryCellRenderer()
   {
   }

   /**
    * Render the cell.
    * <p>
    * @param context rendering context object
    * @param cell the AWCell to be rendered.
    * @param cellInfo information about the cell that this renderer is responsible
    *        for.
    * @return HTMLOutput object.
    * @throws RendererException
    */
   public IOutput renderCell(RenderingContext context,
                             AWCell cell,
                             CellInfo cellInfo) throws RendererException
   {
      if((cell instanceof DefaultTextEntryCell) == false)
         return super.renderCell(context, cell, cellInfo);

      DefaultTextEntryCell delegatingCell = (DefaultTextEntryCell) cell;
      int row = ((TableCellInfo) cellInfo).getRow();
      int col = ((TableCellInfo) cellInfo).getColumn();
      // For cell id "c1" at row 0, column 4 the id is "TEXTENTRYc1_0_4". It names the field and is
      // also passed through table.makeUnique for the blur arguments.
      String id = "TEXTENTRY"+ delegatingCell.getID() + "_"  + row  + "_"  +  col ;
      WTextEntry textentry = new WTextEntry(id, null);
      textentry.setComponentOrientation(delegatingCell.getComponentOrientation());
      WTable table = (WTable)cellInfo.getOwnerComponent();
      String hiddenName = table.getTableComponent("action").getName();
      WForm form = table.getForm();                  

      String editcode = delegatingCell.getEditcode();
      
      if(editcode == null || editcode.length() < 1){
         editcode = IWCLConstants.VAL_editcode[0];
      }
      
      // Set the style info for the text entry from the table style info
      String key;
      Object value;
      // data stays empty when the value is neither a String nor a BigDecimal, which includes null.
      // A BigDecimal uses toString, which can give exponent form such as 1E+3.
      String data = "";
      if(cellInfo.getValue() instanceof String)
         data = (String)cellInfo.getValue();
      else if(cellInfo.getValue() instanceof BigDecimal )
         data= ((BigDecimal)cellInfo.getValue()).toString();
      AStyleInfo tableStyle = table.getFieldDataStyleInfoAt(col);
      if(tableStyle != null)
      {
         StyleDescriptor sd = null;

       // If grid lines are turned off for the table, use a style descriptor that doesn't have bordered
       // cells.

       if(table.isFeatureEnabled(8))
         sd =  tableStyle.getStyleDescriptor("iwTbDat");
       else
         sd =  tableStyle.getStyleDescriptor("iwTbDatNoGrd");

         for(Iterator keysIterator = sd.getAllStyles(); keysIterator.hasNext();)
         {
            key = (String)keysIterator.next();
            value = sd.getStyleValue(key);
            // Each descriptor entry is copied onto the field's "iwTe" class.
            this.getStyleInfo(textentry).setStyleValue("iwTe",key, value);
         }      
      }

      //focus to the textentry on which cursor set
      int dspRow = table.getModelRowIndex(row);
      // The row is compared as a model-row index and the column directly. Resetting both to -1
      // uses up the cursor, so only this render emits the focus script.
      if(table.getCursorRow() == dspRow && table.getCursorCol() == col){
         StringBuffer delayedScript = new StringBuffer("document.");
         delayedScript.append(form.getName()).append(".").append(textentry.getName()).append(".focus();");
         textentry.setDelayedScript(delayedScript.toString());
         table.setCursorRow(-1); // reset position
         table.setCursorCol(-1);
      }
      //set readOnly
      if(table.findSubfileCellReservedAttr(row, col,"*PR"))
      {
         // This is set before the *HI and *UL checks, because they choose "iwTeRO" or "iwTe"
         // according to the read-only state.
         textentry.setReadOnly(true);
      }
      //Reverse image
      if(table.findSubfileCellReservedAttr(row, col,"*RI"))
      {
      }
      //Set High Intensity (font-weight: bold)
      if(table.findSubfileCellReservedAttr(row, col,"*HI"))
      {
         BaseComponentStyleInfo dco = this.getStyleInfo(textentry);
         if(textentry.isReadOnly()){
            dco.setStyleValue("iwTeRO","font-weight","bold");
         }else{
            dco.setStyleValue("iwTe","font-weight","bold");
         }
      }
      //Non-display password
      if(table.findSubfileCellReservedAttr(row, col,"*ND")){
    	         // *ND turns the field into a password input that masks the value, instead of
    	         // hiding the field.
    	         textentry.setPassword(true); 
      }
      //Output Under line (text-decoration: underline)
      if(table.findSubfileCellReservedAttr(row, col,"*UL"))
      {
         BaseComponentStyleInfo dco = this.getStyleInfo(textentry);
         if(textentry.isReadOnly()){
            dco.setStyleValue("iwTeRO","text-decoration","underline");
         }else{
            dco.setStyleValue("iwTe","text-decoration","underline");
         }
      }

      // The field shows the cell's formatted form of data, while the handlers below also use the
      // raw data.
      textentry.setText(delegatingCell.formatData(data));

      //Make onFocus, onBlur scripts
      StringBuffer tableOptions = new StringBuffer();
      String objectType ="user(2)";      

      // The order is: encoded form name, raw hidden name, object type, encoded unique id, encoded
      // hidden name, encoded "wh", then an unquoted null.
      tableOptions.append("'").append(context.encodeName(form.getName()));
      tableOptions.append("', '").append(hiddenName);
      tableOptions.append("', '").append(objectType);
      tableOptions.append("', '").append(context.encodeName(table.makeUnique(id)));
      tableOptions.append("', '").append(context.encodeName(hiddenName));
      tableOptions.append("', '").append(context.encodeName("wh")).append("', ");
     	tableOptions.append("null");
      
      StringBuffer onFocus = new StringBuffer("doSFInputOnFocus");
      StringBuffer onBlur = new StringBuffer("doSFInputOnBlur");        
      
      if(delegatingCell.getDataType().equalsIgnoreCase("character"))
      {
      	// The maximum length is the data length and the visible size is two wider, so a length of
      	// 10 gives maxlength 10 and size 12, with options '10', '', '', ''.
      	textentry.setMaxLength(delegatingCell.getDataLength());
      	textentry.setSize(delegatingCell.getDataLength() + 2);
      	
      	StringBuffer options = new StringBuffer();
      	int mlength = delegatingCell.getDataLength();
      	options.append("'").append(mlength).append("', '").append("', '").append("', '").append("'");

      	// Escape quotes and backslashes in String before calling doSFInputOnFocus() and doSFInputOnBlur() for string data type
      	String msg = this.replaceQuote(data);

      	textentry.setOnFocus(onFocus.append("(this, '").append(msg).append("');").toString());
        // For character data, focus and blur both receive the same escaped raw text.
        textentry.setOnBlur(onBlur.append("(this,").append(options).append(", '").append(msg).append("', '").append("iwclhidden").append("', ").append(tableOptions).append(");").toString());
      } else {
      	// Numeric cells use the default decimal symbol and minus sign, each turned into its
      	// character by IWCLUtil.getSymbolChar.
      	String decimalSymbol = IWCLConstants.DEFAULT_DECIMALSYMBOL; 
      	String minusSign = IWCLConstants.DEFAULT_MINUSSIGN;

      	StringBuffer options = new StringBuffer();
      	int totalDigits = delegatingCell.getDataLength();
      	int decimalPlace = delegatingCell.getDecimalPlaces();      	

      	// With 7 total digits and 2 decimal places this yields '7','2', then the minus character
      	// and the decimal character, each quoted, with no spaces after the commas.
      	options.append("'").append(totalDigits).append("','");
      	options.append(decimalPlace).append("','");
      	options.append(IWCLUtil.getSymbolChar(minusSign)).append("','");
      	options.append(IWCLUtil.getSymbolChar(decimalSymbol)).append("'"); 

      	// Escape quotes and backslashes in String before calling doSFInputOnFocus() and doSFInputOnBlur() for number data type
      	String msgb = this.replaceQuote(delegatingCell.formatData(data));
      	// The focus handler gets the escaped raw value (msga), while the blur handler gets the
      	// escaped formatted value (msgb).
      	String msga = this.replaceQuote(data);

      	textentry.setOnFocus(onFocus.append("(this, '").append(msga).append("');").toString());
        textentry.setOnBlur(onBlur.append("(this,").append(options).append(", '").append(msgb).append("', '").append("iwclhidden").append("', ").append(tableOptions).append(");").toString());
      }
      return textentry.getOutput(context);
   }
   /**
    * Returns the component's style info, attaching a new BaseComponentStyleInfo when it has none,
    * so later style values for the same field add to one object.
    */
   private BaseComponentStyleInfo getStyleInfo(WComponent c)
   {
      BaseComponentStyleInfo si = (BaseComponentStyleInfo) c.getStyleInfo();
      if(si == null )
      {
         si = new BaseComponentStyleInfo();
         c.setStyleInfo(si);
      }
      return si;
   }
   
   /*
    * Treat single-quote from back-end properly
    */
    private String replaceQuote(String text){               
   	 // A backslash is inserted before each single quote or backslash, and i++ then skips the
   	 // original character so it is not escaped again. For example, O'Neil becomes O\'Neil. Line
   	 // breaks are left as they are.
   	 StringBuffer sb = new StringBuffer(text); 
   	 for(int i=0;i<sb.length();i++)
   	 {
   		 if(sb.charAt(i)=='\'' || sb.charAt(i)=='\\')
   		 {
   			 sb.insert(i,'\\');
   			 i++;
   		 }
   	 }       
   	 return sb.toString();
    }   
}
