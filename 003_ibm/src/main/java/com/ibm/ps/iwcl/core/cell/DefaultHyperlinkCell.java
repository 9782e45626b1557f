package com.ibm.ps.iwcl.core.cell;

import com.ibm.psw.wcl.core.cell.AWCell;

/**
 * Cell implementation for hyperlinks: a value url|text, or the cell's url and text.
 */
public class DefaultHyperlinkCell extends AWCell
{
   private String text      = null;
   private String url       = null;
   private String delimiter = "|";

   public String getText()
   { return text; }

   public void setText(String _t)
   { text = _t; }

   public String getUrl()
   { return url; }

   public void setUrl(String _u)
   { url = _u; }

   public String getDelimiter()
   { return delimiter; }

   /** An empty delimiter keeps the one set. */
   public void setDelimiter(String _d)
   {
      if (_d != null && !"".equals(_d))
         delimiter = _d;
   }
}
