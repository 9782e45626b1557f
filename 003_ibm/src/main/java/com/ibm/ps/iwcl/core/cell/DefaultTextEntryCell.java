package com.ibm.ps.iwcl.core.cell;

import com.ibm.etools.iseries.ui.DataAttributes;
import com.ibm.etools.iseries.ui.EditcodeEditwordFormatter;
import com.ibm.ps.iwcl.tags.core.IWCLConstants;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.awt.ComponentOrientation;
import java.beans.PropertyVetoException;

/**
 * A default implementation for text entry cells.
 */
public class DefaultTextEntryCell extends DefaultCell
{
   public static final String Copyright="(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";

   private String dataType 					= null; // Data type
   private int dataLength				   	= 0; // Data length
   private int decimalPlaces				= 0; //data decimal places
   private String editcode               	= null; // editcode value
   private String editparm               	= ""; // editcode parameter
   private String orientation            	= IWCLConstants.VAL_componentOrientation[0]; // DEFAULT text orientation
   private char decimalSymbolChar 		 	= IWCLConstants.DEFAULT_DECIMALSYMBOL.charAt(0); // decimal symbol character
   private char currencySymbolChar 		 	= IWCLConstants.DEFAULT_CURRENCYSYMBOL.charAt(0); // set currency symbol character
   private char thousandSeparatorChar 		= IWCLConstants.DEFAULT_THOUSANDSEPARATOR.charAt(0); // set thousand separator
   private char dateSeparatorChar 		 	= "/".charAt(0); // set date separator
   private boolean decfmtJValue				= false; //set j value of decimal format

   /**
    * Default constructor.
    */
   public DefaultTextEntryCell()
   {
      super();
   }

   /**
    * Set the data length (required for formatting).
    * @param Data length
    */
   public void setDataLength(int _dl)
   {
      dataLength = _dl;
   }

   /**
    * Returns dataLength.
    */
   public int getDataLength()
   {
      return dataLength;
   }

   /**
    * Get the data type (required for formatting) <BR>
    * @return String - Return Data Type.
    */
   public String getDataType()
   {
      return dataType;
   }

   /**
    * Set the data type (required for formatting) <BR>
    * example: "character", "packed", "zoned"
    * @param Data type
    */
   public void setDataType(String _dt)
   {
      dataType = _dt;
   }

   /**
    * Get decimal places.
    * @return Decimal places value
    */
   public int getDecimalPlaces()
   {
      return decimalPlaces;
   }

   /**
    * Set decimal places (required for formatting)
    * @param Decimal places value
    */
   public void setDecimalPlaces(int _dp)
   {
      decimalPlaces = _dp;
   }

   /**
    * Set the decimal symbol (required for formatting)
    * @param Decimal symbol
    */
   public void setDecimalSymbolChar(char _ds)
   {
      decimalSymbolChar = _ds;
   }

   /**
    * Set the currency symbol (required for formatting)
    * @param Currency symbol
    */
   public void setCurrencySymbolChar(char _cs)
   {
      currencySymbolChar = _cs;
   }

   /**
    * 设置日期分隔符，用来格式化日期数据
    * @param date separator
    */
   public void setDateSeparatorChar(char _ds)
   {
      dateSeparatorChar = _ds;
   }

   /**
    * 设置千位用的分隔符，用来格式化数字类型
    * @param thousand separator
    */
   public void setThousandSeparatorChar(char _ts)
   {
      thousandSeparatorChar = _ts;
   }

   /**
    * 设置十进制格式的符号， 用来格式化数字类型
    * @param _dfjval - decimal format j value
    */
   public void setDecfmtJValue(boolean _dfjval)
   {
      decfmtJValue = _dfjval;
   }

   /**
    * Returns the edit code.
    */
   public String getEditcode()
   { return editcode; }

   /**
    * (optional setter for formatting) <br>
    */
   public void setEditcode( String _ecode )
   {
      editcode = _ecode;
   }

   /**
    * (optional setter for formatting) <br>
    */
   public void setEditparm( String _ep )
   {
      editparm = _ep;
   }

   /**
    * 设置文本方向.
    */
   public void setComponentOrientation(String _orientation)
   {
      orientation = _orientation;
      WTextComponent tc = getTextComponent();
      if (_orientation.equals(IWCLConstants.VAL_componentOrientation[0]))
      {
         setComponentOrientation(ComponentOrientation.UNKNOWN);
         tc.setComponentOrientation(ComponentOrientation.UNKNOWN);
      }
      else if (_orientation.equals(IWCLConstants.VAL_componentOrientation[1]))
      {
         setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
         tc.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
      }
      else // assume BiDi is on.
      {
         setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
         tc.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
      }
   }

   /**
    * Format a supplied character string if possible.  With the default edit code no formatting will be applied.
    * - In the case of a PropertyVetoException, the String object will be returned unchanged.
    * @param _value ASCII/Unicode character string
    * @return String
    */
   public String formatData(String _value)
   {
	   try
	   {
		 // ignore unsupported combinations
	      if (!editcode.equalsIgnoreCase(IWCLConstants.VAL_editcode[0])) //return default data (no format change)
	      {
	         // Build DataAttributes object needed for formatting
	         DataAttributes da =  new DataAttributes( (dataType.equals("character")) ? 0 : 1,
	                                                   dataLength,
	                                                   decimalPlaces,
	                                                   decimalSymbolChar );

	        // create formatter implementation
	   		 EditcodeEditwordFormatter formatter = new EditcodeEditwordFormatter(da);
	   		 formatter.setCurrencySymbol(currencySymbolChar);
	   		 formatter.setThousandSeparator(thousandSeparatorChar);
	   		 formatter.setDateSeparator(dateSeparatorChar);
	   		 formatter.setQdecfmtJValue(decfmtJValue);
	   		 if (editcode.equalsIgnoreCase(IWCLConstants.VAL_editcode[1])) // Is a supported edit word.
	   		 {
	   			formatter.setEditWord(editparm);
	   		 }
	   		 else // assume valid edit code
	   		 {
	   			 formatter.setEditCode(editcode.charAt(0));
	   			 if (editparm.equals(IWCLConstants.VAL_editparm[0]))
	   			 {
	   				 formatter.setEditCodeParmType(0);
	   			 }
	   			 else if (editparm.equals(IWCLConstants.VAL_editparm[1]))
	   			 {
	   				 formatter.setEditCodeParmType(1);
	   			 }
	   			 else
	   			 {
	   				 formatter.setEditCodeParmType(2);
      			 }
   			 }

  			 // format value using the specified formatter
  			 _value = formatter.formatString(_value);
	      }
	   }
	   catch(PropertyVetoException pve)
	   {
           pve.printStackTrace();
	   }

	   return _value;
   }
}
