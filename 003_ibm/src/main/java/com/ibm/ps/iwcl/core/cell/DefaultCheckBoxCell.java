package com.ibm.ps.iwcl.core.cell;

import com.ibm.psw.wcl.core.cell.AWCell;

/**
 * Cell implementation for check boxes: the box is checked when the cell's value equals the cell's value.
 */
public class DefaultCheckBoxCell extends AWCell
{
   private String text  = null;
   private String value = null;

   public String getText()
   { return text; }

   public void setText(String _t)
   { text = _t; }

   /** The value of a checked box. */
   public String getValue()
   { return value; }

   public void setValue(String _v)
   { value = _v; }
}
