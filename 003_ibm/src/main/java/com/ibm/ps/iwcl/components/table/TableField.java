/*
 * Holds one table column's settings as plain bean properties: the host field's name, data type,
 * length, decimal places and edit code or edit parameter, plus how the column's component shows it
 * (orientation, size, rows, columns, options, alt text, width, height, text, url and value). Only
 * setType does more than store its argument: it rewrites the type into the spelling kept in TYPES.
 */
package com.ibm.ps.iwcl.components.table;

import java.io.Serializable;

/**
 * A column of a WTable: the subfile field it shows and how (its type: label, textEntry, textArea,
 * checkBox, comboBox, hyperlink or image).
 */
public class TableField implements Serializable
{
   /**
    * The accepted spellings of a column type; setType compares against them ignoring case. No two
    * entries are equal ignoring case, so at most one can match.
    */
   private static final String[] TYPES = {"label", "textEntry", "textArea", "checkBox", "comboBox", "hyperlink", "image"};

   private String name;
   private String dataType;
   private int dataLength;
   private int decimalPlaces;
   private String editcode;
   private String editparm;
   private String type;
   private String componentOrientation;
   private int size;
   private int rows;
   private int columns;
   private String delimiter;
   private String options;
   private String altText;
   private String width;
   private String height;
   private String text;
   private String url;
   private String value;

   public String getName() { return name; }
   public void setName(String _n) { name = _n; }
   public String getDataType() { return dataType; }
   public void setDataType(String _dt) { dataType = _dt; }
   public int getDataLength() { return dataLength; }
   public void setDataLength(int _dl) { dataLength = _dl; }
   public int getDecimalPlaces() { return decimalPlaces; }
   public void setDecimalPlaces(int _dp) { decimalPlaces = _dp; }
   public String getEditcode() { return editcode; }
   public void setEditcode(String _ec) { editcode = _ec; }
   public String getEditparm() { return editparm; }
   public void setEditparm(String _ep) { editparm = _ep; }

   /**
    * The type as one of the literal type names, whatever its case was when set.
    */
   public String getType() { return type; }
   /**
    * The argument is stored first, so a value that matches no entry, such as "slider", is kept as
    * given. A null argument stays null, because equalsIgnoreCase(null) is false. A match replaces
    * the argument with the entry's spelling, so "CHECKBOX" is stored and returned as "checkBox".
    */
   public void setType(String _t)
   {
      type = _t;
      for (int i = 0; i < TYPES.length; i++)
      {
         if (TYPES[i].equalsIgnoreCase(_t))
            type = TYPES[i];
      }
   }
   public void setComponentOrientation(String _o) { componentOrientation = _o; }
   public void setSize(int _s) { size = _s; }
   public void setRows(int _r) { rows = _r; }
   public void setColumns(int _c) { columns = _c; }
   public String getDelimiter() { return delimiter; }
   public void setDelimiter(String _d) { delimiter = _d; }
   public void setOptions(String _o) { options = _o; }
   public void setAltText(String _a) { altText = _a; }
   public void setWidth(String _w) { width = _w; }
   public void setHeight(String _h) { height = _h; }
   public String getText() { return text; }
   public void setText(String _t) { text = _t; }
   public String getUrl() { return url; }
   public void setUrl(String _u) { url = _u; }
   public void setValue(String _v) { value = _v; }
}
