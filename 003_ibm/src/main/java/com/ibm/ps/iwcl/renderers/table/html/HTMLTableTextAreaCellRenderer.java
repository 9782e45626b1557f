/*
 * Renders a table cell backed by a DefaultTextAreaCell as a multi-line text area, and passes any
 * other cell type to the parent renderer. Each call builds a new WTextArea whose id is made from
 * the cell id, row and column. It copies the column's data style onto the area and applies the
 * subfile reserved attributes found for that row and column. It then attaches focus and blur
 * handlers whose arguments name the table's form and action component. The focus cursor stored on
 * the owning WTable is read and then cleared here, so rendering also changes table state.
 */
package com.ibm.ps.iwcl.renderers.table.html;

import com.ibm.ps.iwcl.components.table.WTable;
import com.ibm.ps.iwcl.core.cell.DefaultTextAreaCell;
import com.ibm.psw.wcl.components.table.TableCellInfo;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import com.ibm.psw.wcl.renderers.table.html.HTMLTableCellRenderer;
import com.ibm.psw.wcl.skins.base.BaseComponentStyleInfo;

import java.util.Iterator;

/**
 * HTML table text area cell renderer.
 */
public class HTMLTableTextAreaCellRenderer extends HTMLTableCellRenderer
{
   public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";
   
   public HTMLTableTextAreaCellRenderer()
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
      if((cell instanceof DefaultTextAreaCell) == false)
         return super.renderCell(context, cell, cellInfo);

      DefaultTextAreaCell delegatingCell = (DefaultTextAreaCell) cell;
      int row = ((TableCellInfo) cellInfo).getRow();
      int col = ((TableCellInfo) cellInfo).getColumn();
      // The id keeps each rendered cell distinct within the table. For cell id "c1" at row 3,
      // column 2 it is "TEXTAREAc1_3_2", and the same id is passed through table.makeUnique for
      // the blur arguments.
      String id = "TEXTAREA" + delegatingCell.getID() + "_"  + row  + "_"  +  col ;
      WTextArea textarea = new WTextArea(id, delegatingCell.getRows(), delegatingCell.getColumns());
      // The casts require that the cell info is a TableCellInfo owned by a WTable. The name of the
      // "action" component is passed to the blur script twice: once as it is and once encoded.
      WTable table = (WTable)cellInfo.getOwnerComponent();
      String hiddenName = table.getTableComponent("action").getName();
      WForm form = table.getForm();

      // Set the style info for the text area from the table style info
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

       // Each key and value in the chosen descriptor is copied onto the area's "iwTa" class, so
       // the field picks up the look of the column's data cells.
       Iterator keysIterator = sd.getAllStyles(); 
       while(keysIterator.hasNext())
       {
         String key = (String)keysIterator.next();
         Object value = sd.getStyleValue(key);
         this.getStyleInfo(textarea).setStyleValue("iwTa",key, value); 
       }
      }

      //focus to the textarea on which cursor set
      int dspRow = table.getModelRowIndex(row);
      // The row is compared in model-row terms through getModelRowIndex, but the column is
      // compared directly. Setting both to -1 afterwards uses up the cursor, so the focus script
      // is emitted for this render only.
      if(table.getCursorRow() == dspRow && table.getCursorCol() == col){
         StringBuffer delayedScript = new StringBuffer("document.");
         delayedScript.append(form.getName()).append(".").append(textarea.getName()).append(".focus();");
         textarea.setDelayedScript(delayedScript.toString());
         table.setCursorRow(-1); // reset position
         table.setCursorCol(-1); // reset position
      }
      //set readOnly
      if(table.findSubfileCellReservedAttr(row, col,"*PR"))
      {
         // Read-only must be set before the *HI and *UL checks, because they choose the "iwTaRO"
         // class when the area is read-only and "iwTa" otherwise.
         textarea.setReadOnly(true);
      }
      //Set High Intensity (font-weight: bold)
      if(table.findSubfileCellReservedAttr(row, col,"*HI"))
      {
         BaseComponentStyleInfo dco = this.getStyleInfo(textarea);
         if(textarea.isReadOnly()){
            dco.setStyleValue("iwTaRO","font-weight","bold");
         }else{
            dco.setStyleValue("iwTa","font-weight","bold");
         }
      }
      //Non-display
      if(table.findSubfileCellReservedAttr(row, col,"*ND"))
      {
         // *ND hides the whole text area rather than masking its text.
         textarea.setVisible(false);
      }
      //Output Under line (text-decoration: underline)
      if(table.findSubfileCellReservedAttr(row, col,"*UL"))
      {
         BaseComponentStyleInfo dco = this.getStyleInfo(textarea);
         if(textarea.isReadOnly()){
            dco.setStyleValue("iwTaRO","text-decoration","underline");
         }else{
            dco.setStyleValue("iwTa","text-decoration","underline");
         }
      }
      // The value is cast to String. It becomes the displayed text and, once escaped, the original
      // value passed to both handlers.
      String data = (String)cellInfo.getValue();
      textarea.setText(data);

      String objectType ="user(2)";
      StringBuffer options = new StringBuffer();
      int mlength = delegatingCell.getDataLength();
      // The options hold the maximum length followed by three empty slots, so a length of 10 gives
      // '10', '', '', ''.
      options.append("'").append(mlength).append("', '").append("', '").append("', '").append("'");
      StringBuffer tableOptions = new StringBuffer();
      // The table options come out in this order: encoded form name, raw hidden name, object type,
      // encoded unique id, encoded hidden name, encoded "wh", then an unquoted null.
      tableOptions.append("'").append(context.encodeName(form.getName())).append("', '");
      tableOptions.append(hiddenName).append("', '");
      tableOptions.append(objectType).append("', '");    
      tableOptions.append(context.encodeName(table.makeUnique(id))).append("', '"); 
      tableOptions.append(context.encodeName(hiddenName)).append("', '");
      tableOptions.append(context.encodeName("wh")).append("', ");
     	tableOptions.append("null");
     	
      StringBuffer onFocus = new StringBuffer("doSFInputOnFocus");
      StringBuffer onBlur = new StringBuffer("doSFInputOnBlur");        

      // Escape quotes, backslashes and line breaks in String before calling doSFInputOnBlur()
      String msg = this.replaceQuote(data);

      textarea.setOnFocus(onFocus.append("(this, '").append(msg).append("');").toString());
      // The call takes the form doSFInputOnBlur(this, options, 'text', 'iwclhidden',
      // tableOptions). Because the text sits inside single quotes, it has to be escaped first.
      textarea.setOnBlur(onBlur.append("(this,").append(options).append(", '").append(msg).append("', '").append("iwclhidden").append("', ").append(tableOptions).append(");").toString());
      
      return textarea.getOutput(context);
   }

   /**
    * Returns the component's style info, creating and attaching a BaseComponentStyleInfo when it
    * has none. Repeated calls for one component therefore add values to the same object.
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
	 // Escapes text for a single-quoted JavaScript literal. A backslash is inserted before each
	 // quote or backslash, and newline and carriage return become \n and \r. The i++ after each
	 // edit steps past the added characters; without it, the same quote would be found again and
	 // escaped without end. For example, a'b followed by a newline becomes a\'b\n.
	 StringBuffer sb = new StringBuffer(text); 
	 for(int i=0;i<sb.length();i++)
	 {
		 if(sb.charAt(i)=='\'' || sb.charAt(i)=='\\')
		 {
			 sb.insert(i,'\\');
			 i++;
		 }
		 else if(sb.charAt(i)=='\n')
		 {
			 sb.replace(i,i+1,"\\n");
			 i++;
		 }
		 else if(sb.charAt(i)=='\r')
		 {
			 sb.replace(i,i+1,"\\r");
			 i++;
		 }
	 }       
	 return sb.toString();
 }

}
