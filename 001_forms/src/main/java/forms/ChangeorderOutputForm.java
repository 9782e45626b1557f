package forms;

import com.ibm.as400.access.AS400;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.ImageButtonData;
import com.ibm.iseries.webint.WebIntProgramCall;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form bean for the changeorder output page.
 * 
 */
public final class ChangeorderOutputForm extends ActionForm 
    implements ISeriesActionFormInterface
{


	 /**
	   * Get the values of the multiple occurance field "ordnbr"
	   * 
	   * @return String[] of values
	   */
	 public String[] getOrdnbr()
	 {
		 return (getValues("ordnbr"));
	 }  
	
	 /**
	  * Set the values for the multiple occurance field "ordnbr"
	  * 
	  * @param value String[] to set
	  */
	 public void setOrdnbr(String[] value)
	 {
	       setValues("ordnbr", value); 
	 }

	 /**
	   * Get the values of the multiple occurance field "custno"
	   * 
	   * @return String[] of values
	   */
	 public String[] getCustno()
	 {
		 return (getValues("custno"));
	 }  
	
	 /**
	  * Set the values for the multiple occurance field "custno"
	  * 
	  * @param value String[] to set
	  */
	 public void setCustno(String[] value)
	 {
	       setValues("custno", value); 
	 }

	 /**
	   * Get the values of the multiple occurance field "name"
	   * 
	   * @return String[] of values
	   */
	 public String[] getName()
	 {
		 return (getValues("name"));
	 }  
	
	 /**
	  * Set the values for the multiple occurance field "name"
	  * 
	  * @param value String[] to set
	  */
	 public void setName(String[] value)
	 {
	       setValues("name", value); 
	 }

	 /**
	   * Get the values of the multiple occurance field "addr1"
	   * 
	   * @return String[] of values
	   */
	 public String[] getAddr1()
	 {
		 return (getValues("addr1"));
	 }  
	
	 /**
	  * Set the values for the multiple occurance field "addr1"
	  * 
	  * @param value String[] to set
	  */
	 public void setAddr1(String[] value)
	 {
	       setValues("addr1", value); 
	 }

	 /**
	   * Get the values of the multiple occurance field "addr2"
	   * 
	   * @return String[] of values
	   */
	 public String[] getAddr2()
	 {
		 return (getValues("addr2"));
	 }  
	
	 /**
	  * Set the values for the multiple occurance field "addr2"
	  * 
	  * @param value String[] to set
	  */
	 public void setAddr2(String[] value)
	 {
	       setValues("addr2", value); 
	 }

	 /**
	   * Get the values of the multiple occurance field "city"
	   * 
	   * @return String[] of values
	   */
	 public String[] getCity()
	 {
		 return (getValues("city"));
	 }  
	
	 /**
	  * Set the values for the multiple occurance field "city"
	  * 
	  * @param value String[] to set
	  */
	 public void setCity(String[] value)
	 {
	       setValues("city", value); 
	 }

	 /**
	   * Get the values of the multiple occurance field "state"
	   * 
	   * @return String[] of values
	   */
	 public String[] getState()
	 {
		 return (getValues("state"));
	 }  
	
	 /**
	  * Set the values for the multiple occurance field "state"
	  * 
	  * @param value String[] to set
	  */
	 public void setState(String[] value)
	 {
	       setValues("state", value); 
	 }

	 /**
	   * Get the values of the multiple occurance field "zip"
	   * 
	   * @return String[] of values
	   */
	 public String[] getZip()
	 {
		 return (getValues("zip"));
	 }  
	
	 /**
	  * Set the values for the multiple occurance field "zip"
	  * 
	  * @param value String[] to set
	  */
	 public void setZip(String[] value)
	 {
	       setValues("zip", value); 
	 }

    

	/**
	   * Reset all properties to their default values.
	   * 
	   * @param mapping The mapping used to select this instance.
	   * @param request The servlet request we are processing.
	   */
	public void reset(ActionMapping mapping, HttpServletRequest request)
	{
	    this.resetValues();
	}


	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
	    return null;
	}

	// hold the values of all fields of the form
	protected Hashtable fHtProps = new Hashtable();	

	protected String _strFormName = ""; 

	
	// hold the values of the the message display
	//   field and message
	protected String _strMsgFld = null;
	protected String _strMessage = null;

	// hold onto some live objects
	protected transient WebIntProgramCall _pgmcallCmd = null;

	
	private transient AS400 _as400 = null;

	 /************************************************************
	 * Utility methods of the form
	 ************************************************************/

	/**
	 * Support method to set a single occurrance field value
	 * 
	 * @param key    String name of the single occurrance field
	 * @param value	 String to set for the single occurrance field
	 */
	public void setValue(String key, String value)
	{
		String[] vals = new String[1];

		try
		{
			if (value != null)
			{
				value = value.trim();
				vals[0] = value;
				fHtProps.put(key, vals);			
			}
			else
				fHtProps.remove(key);
	
		} // end try		
		catch(NullPointerException npe)
		{		
			// ignore
		}
	}

	/**
	 * Support method to get a single occurrance field value
	 * 
	 * @param key    String name of the single occurrance field
	 * @return       first value of the field, or null if unset
	 */
	public String getValue(String key)
	{
		String strOut = null;

		String vals[] = (String[])fHtProps.get(key);

		if (vals != null && vals.length > 0)
		{
			strOut = vals[0];			
		}
		return strOut;
	}

	/**
	 * Support method to set values for multiple occurance field 
	 * 
	 * @param key      String name of field
	 * @param values   String[] of values to set
	 */
	public void setValues(String key, String[] values)
	{
		try
		{
			if (values != null)
			{
				for ( int i=0; i<values.length; ++i)
				{
					if (values[i] != null)
						values[i] = values[i].trim();
				}
				fHtProps.put(key, values);
			}
			else
				fHtProps.remove(key);
		} // end try		
		catch(NullPointerException npe)
		{
			// ignore
		}
	}


	/**
	 * Support method to get values for multiple occurance field 
	 * 
	 * @param key      String name of field
	 * @return   String array of values
	 */
	public String[] getValues(String key)
	{
		return (String[])fHtProps.get(key);
	}

	
	/**
	 * Get the button data for an the ISeries Pseudo Field name... 
	 * Pseudo Field is the name of the button...
	 * 
	 * @param key String name of button
	 * @return the ImageButtonData class associated with the button
	 */
	public ImageButtonData getImageButtonData(String key) {
		ImageButtonData data = null;
		   
		data = (ImageButtonData)(fHtProps.get(key));
		if (data == null) 
		{ 
			data = new ImageButtonData(); 
		}
		return data;
	}

	
	/**
	 * Set the button data for an the ISeries Pseudo Field name... 
	 * Pseudo Field is the name of the button... 
	 * 
	 * @param key  String name of button
	 * @param data the ImageButtonData class associated with the button
	 */
	public void setImageButtonData(String key, ImageButtonData data)
	{
		try
		{
			if (data != null)
			{
				fHtProps.put(key, data);
			}
			else
				fHtProps.remove(key);
		} // end try		
		catch(NullPointerException npe)
		{      
			
		}
	}


	/**
	 * return the message of the field to display...per the as400 set message.
	 * This function resets the message value once it's retrieved...
	 * 
	 * @param fieldName    Name of field to add message to display on (for css)
	 */
	public String getMessage(String fieldName) { 

		String strOut = null;	  

		// if you pass in bogus stuff, return unset...
		//  there is only one message per form, so the last one
		//  in wins...
		if (fieldName != null && fieldName.length() > 0
			 && _strMsgFld != null && fieldName.compareTo(_strMsgFld) == 0)
		{
		 strOut = _strMessage;	  
		 // reset back to default...
		 _strMsgFld = null;
		 _strMessage = null;
		}
		
		return(strOut); 
	} 
	
	
	 /**
	 *  
	 * Use to set message that will be read by jsp
	 * for further processing
	 * 
	 * 
	 * @param fieldName    Name of field to add message to display on (for css)
	 * @param strMessage   Message to display on the field
	 */
	public void setMessage(String fieldName, String strMessage) { 

		//  there is only one message per form, so the last one
		//  in wins...
		_strMsgFld = fieldName;
		_strMessage = strMessage;
	}

	/**
	 * Set the name of the form to the String passed in...
	 * 	
	 * @param name String value of form name
	 */
	public void setFormName(String name)
	{
		_strFormName = name;
	} 


	/**
	 * Get the name of this form.
	 * 
	 * @return String of form name
	 */
	public String getFormName()
	{
	   return(_strFormName);
	} 
	
	
	/**
	 * Support method to trace the string array.
	 * 
	 * @return String of the quoted values in braces
	 */
	private String traceStrings(String vals[])
	{
		String strOut = "{";
		if (vals != null && vals.length > 0)
		{
			for ( int i=0; i<vals.length; ++i)
			{
				strOut += "\"" + vals[i] + "\",";
			}
		}
		strOut += "}";
		return strOut;
	}


	/**
	 * Add string data of the form fields to the output string.
	 * 
	 * @return HTML string of the field values of this form
	 */
	public String trace()
	{
	   StringBuffer sb = new StringBuffer();
	   sb.append ("\r\n<br>  Form " + getClass().getName() + " data { <br>\r\n ");

	   for(Enumeration e = fHtProps.keys(); e.hasMoreElements(); )
	   {
		 String name = (String)e.nextElement();
		 Object value = fHtProps.get(name);
		 String vals[] = (value instanceof String[]) ? (String[])value : new String[] { String.valueOf(value) };
		 sb.append ("    [" + name + "] = {");
		 for ( int i=vals.length-1; i>=0; --i)
		 {
		   sb.append ( "[" + vals[i] + "] "  );
		 }
		 sb.append ("}<br>\r\n");
	   }	

	   sb.append("}<br>\r\n ");
	   return sb.toString();
	} /* end trace */


	/**
	 * Get a String of all values in this form.
	 * 
	 * @return String of the values of this form
	 */
	public String getValuesString()
	{
	  StringBuffer sb = new StringBuffer();
	  for(Enumeration e = fHtProps.keys(); e.hasMoreElements(); )
	  {
		String name = (String)e.nextElement();
		Object value = fHtProps.get(name);
		String vals[] = (value instanceof String[]) ? (String[])value : new String[] { String.valueOf(value) };

		sb.append(name + "=[");
		for ( int i=vals.length-1; i>=0; --i)
		{
		  sb.append ( "'" + vals[i] + "'"  );
		  if (i > 0) sb.append(" ");
		}
		sb.append("] ");
	  }
	  return sb.toString();
	}

	/**
	 * Returns the the Command issued for this WebIntProgramCall  
	 * 
	 * @return WebIntProgramCall  Returns current program call
	 */
	public WebIntProgramCall getProgramCallCommand()
	{
	  return _pgmcallCmd;
	}


	/**
	 * Setter for sets  the Command issued for this WebIntProgramCall...   
	 * 
	 * @param pgmcallCmd WebIntProgramCall to set
	 */
	public void setProgramCallCommand( WebIntProgramCall pgmcallCmd )
	{
	  _pgmcallCmd = pgmcallCmd;
	}


	/**
	 * Getter for As400 object
	 * 
	 * @return AS400 object
	 */
	public AS400 getAS400Object()
	{
	  return _as400;
	}

	/**
	 * Setter for as400 object
	 * 
	 * @param as400 AS400 as400 object to set
	 */
	public void setAS400Object(AS400 as400)
	{
	  _as400 = as400;
	}

//	 ---------------------------------------------------------------------
	 // update occurrence field/datafield/pseudo field methods
	 // ---------------------------------------------------------------------

	 public String getMsgFld()
	 {
		 return _strMsgFld;
	 }  
	 
	 public Hashtable getValuesTable()
	 {
		 return fHtProps;
	 }
	 
	public void setObjectValue(Object key, Object value) {
	    try {
	      if (value != null) {
	        fHtProps.put(key, value);
	      } else
	        fHtProps.remove(key);

	    } // end try
	    catch (NullPointerException npe) {
	      // ignore
	    }
	  }
	
	
	/**
	 * Clear all stored values of the form.
	 * 
	 *
	 */
	protected void resetValues()
	{
	  fHtProps.clear();   
	}  


}
