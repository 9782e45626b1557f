package com.ibm.ps.iwcl.core.cell;

import com.ibm.etools.iseries.ui.DataAttributes;
import com.ibm.etools.iseries.ui.EditcodeEditwordFormatter;
import com.ibm.ps.iwcl.tags.core.IWCLConstants;
import com.ibm.psw.wcl.core.cell.DefaultCell;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.awt.ComponentOrientation;
import java.beans.PropertyVetoException;

/**
 * A default implementation for text cells.
 */
public class DefaultTextCell extends DefaultCell
{
   public static final String Copyright="(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";

   protected String dataType 				= "character"; // Data type set to CHARACTER
   protected int dataLength 				= 10; // Data length set to 10
   protected int decimalPlaces 				= 0; // Decimal places set to 0
   private String orientation            	= IWCLConstants.VAL_componentOrientation[0]; // DEFAULT text orientation
   protected String editcode       			= IWCLConstants.VAL_editcode[0]; // NONE EDIT CODE (NO FORMATTING APPLIED)
   protected String editparm              	= ""; // editcode parameter
   private char decimalSymbolChar 		 	= IWCLConstants.DEFAULT_DECIMALSYMBOL.charAt(0); // decimal symbol character
   private String currencySymbolString 	 	= IWCLConstants.DEFAULT_CURRENCYSYMBOL; //set currency symbol
   private char thousandSeparatorChar 	 	= IWCLConstants.DEFAULT_THOUSANDSEPARATOR.charAt(0); //set thousand separator
   private char dateSeparatorChar 		 	= "/".charAt(0); //set date separator as a slash
   private boolean decfmtJValue				= false; //set decfmt to 'false'

   /**
    * Default constructor.
    */
   public DefaultTextCell()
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
    * Get the data type.
    * @return Data type
    */
   public String getDataType()
   {
      return dataType;
   }

   /**
    * Set data type (required for formatting) <BR>
    * example: "character", "packed", "zoned"
    * @param Data type
    */
   public void setDataType(String _dt)
   {
      dataType = _dt;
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
    * Get the decimal symbol.
    * @return Decimal symbol
    */
   public char getDecimalSymbolChar()
   {
      return decimalSymbolChar;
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
   public void setCurrencySymbolString(String _cs)
   {
      currencySymbolString = _cs;
   }

   /**
    * Set the date separator (required for formatting)
    * @param date separator
    */
   public void setDateSeparatorChar(char _ds)
   {
      dateSeparatorChar = _ds;
   }

   /**
    * Set the thousand separator (required for formatting)
    * @param thousand separator
    */
   public void setThousandSeparatorChar(char _ts)
   {
      thousandSeparatorChar = _ts;
   }

   /**
    * Set the decimal format boolean J value(required for formatting)
    * @param _dfjval - decimal format j value
    */
   public void setDecfmtJValue(boolean _dfjval)
   {
      decfmtJValue = _dfjval;
   }

   /**
    * Set edit code (required for formatting)
    * @param _ecode - edit code
    */
   public void setEditcode( String _ecode )
   {
      editcode = _ecode;
   }

   /**
    * Set edit code parameter (required for formatting)
    * @param _ep - editcode parameter.
    */
   public void setEditparm( String _ep )
   {
      editparm = _ep;
   }

   /**
    * Set the cell text.
    * @param _value to be set.
    */
   public void setText(String _value)
                   throws ClassCastException
   {
      // format data before applying to the TextComponent
      super.setText(formatData(_value));
   }

   /**
    * Set the text orientation.
    * @param Text orientation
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
      else // assume BiDi is on, account for any default - IF statements above
      {
         setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
         tc.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
      }
   }

   /**
    * 根据编辑码来格式化数据. 编辑码为默认值时不做格式化， 否则需要格式化
    */
   public String formatData(String _value)
   {
	   try
	   {
		  // ignore unsupported combinations
	      if (!editcode.equalsIgnoreCase(IWCLConstants.VAL_editcode[0])) //return default data (no format change)
	      {
	         // prepare default values for formatting engine
	         int attrType = dataType.equals("character") ?
	                        0 : // character
	                        1; // numeric

	         // create data attributes object
	         DataAttributes da = new DataAttributes( attrType,
	                                                 dataLength,
	                                                 decimalPlaces,
	                                                 decimalSymbolChar );

	          // create formatter implementation
	          EditcodeEditwordFormatter formatter = new EditcodeEditwordFormatter(da);
	          formatter.setCurrencySymbolStr(currencySymbolString);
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
