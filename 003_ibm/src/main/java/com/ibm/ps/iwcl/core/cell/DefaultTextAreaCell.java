/*
 * A cell carrying a text area's size in rows and columns and its field's data length, each 0 until
 * set; it adds only these plain properties to AWCell.
 */
package com.ibm.ps.iwcl.core.cell;

import com.ibm.psw.wcl.core.cell.AWCell;

/**
 * Cell implementation for text areas.
 */
public class DefaultTextAreaCell extends AWCell
{
   private int rows       = 0;
   private int columns    = 0;
   private int dataLength = 0;

   public int getRows()
   { return rows; }

   public void setRows(int _r)
   { rows = _r; }

   public int getColumns()
   { return columns; }

   public void setColumns(int _c)
   { columns = _c; }

   public int getDataLength()
   { return dataLength; }

   public void setDataLength(int _dl)
   { dataLength = _dl; }
}
