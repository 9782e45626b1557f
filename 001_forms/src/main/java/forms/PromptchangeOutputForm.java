package forms;

import com.ibm.as400.access.AS400;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.ImageButtonData;
import com.ibm.iseries.webint.WebIntProgramCall;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * ActionForm for program PROMPTCHANGE.
 */
public final class PromptchangeOutputForm extends org.apache.struts.action.ActionForm
	implements ISeriesActionFormInterface
{
	
	/**
	 * Gets parameter "Part No.".
	 */
	public String[] getPartno ()
	{
		return (getValues("partno"));
	}

	/**
	 * Sets parameter "Part No.".
	 */
	public void setPartno (String[] value)
	{
		setValues("partno", value);
	}
	
	
	/**
	 * Gets parameter "Part Description".
	 */
	public String[] getPartdesc ()
	{
		return (getValues("partdesc"));
	}

	/**
	 * Sets parameter "Part Description".
	 */
	public void setPartdesc (String[] value)
	{
		setValues("partdesc", value);
	}
	
	
	/**
	 * Gets parameter "Part Price".
	 */
	public String[] getPartprice ()
	{
		return (getValues("partprice"));
	}

	/**
	 * Sets parameter "Part Price".
	 */
	public void setPartprice (String[] value)
	{
		setValues("partprice", value);
	}
	
	
	/**
	 * Gets parameter "Qty on Hand".
	 */
	public String[] getQtyonhand ()
	{
		return (getValues("qtyonhand"));
	}

	/**
	 * Sets parameter "Qty on Hand".
	 */
	public void setQtyonhand (String[] value)
	{
		setValues("qtyonhand", value);
	}
	
	
	/**
	 * Gets parameter "Quantity".
	 */
	public String[] getPartqty ()
	{
		return (getValues("partqty"));
	}

	/**
	 * Sets parameter "Quantity".
	 */
	public void setPartqty (String[] value)
	{
		setValues("partqty", value);
	}
	
	
	/**
	 * Reset bean properties to their default state, needed for check boxes.
	 * This method is called before the properties are repopulated by the controller.
	 *
	 * @param	mapping	The mapping used to select this instance.
	 * @param	request	The servlet request we are processing.
	 */
	public void reset(ActionMapping mapping, HttpServletRequest request) {
		resetValues();
	}
	
	/**
	 * {@inheritDoc}
	 * @param	mapping	The mapping used to select this instance.
	 * @param	request	The servlet request we are processing.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		return null;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public String getValue(String key) {
		String strOut = null;
		
        // Get the parameter's vector of values from the HashTable
		String[] vals = (String[])fHtProps.get(key);

		if ( vals != null && vals.length > 0)
		{
			strOut = vals[0];
		}
		
		return ( strOut );
	}

	/**
	 * {@inheritDoc}
	 */
	public void setValue(String key, String value) {
		String[] vals = null;

		try
		{
			vals = new String[1];

			if(value != null){
				value = value.trim();

				vals[0] = value;
				fHtProps.put( key, vals );
			}
			else
				fHtProps.remove( key );
		
		}
		catch (NullPointerException npe)
		{
			// If hashtable.get() or remove() throw this exception
			// it's not considered an error.
		}
	}
	
	/**
	 * Sets all the String values for the specified property.
	 *
	 * @param	key		Name of property.
	 * @param	values	Values to set, object of type String[].
	 */
	public void setValues(String key, String[] values) {
		try
		{
			if(values != null){
				for ( int i=0; i < values.length; i++ ) {
					if ( values[i] != null ) {
						values[i] = values[i].trim();
					}
				}				

				fHtProps.put( key, values );
			}
			else
				fHtProps.remove( key );

		}
		catch (NullPointerException npe)
		{
			// If hashtable.get() or remove() throw this exception
			// it's not considered an error.
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String[] getValues(String key) {
        // Get the parameter's vector of values from the HashTable
		String[] vals = (String[])fHtProps.get(key);
		
		return vals;
	}

	/**
	 *  For the passed in image button id, this method generates
	 *  the data needed to construct a new image button.
	 */
	public ImageButtonData getImageButtonData(String key) {
	    ImageButtonData ibd = (ImageButtonData) fHtProps.get(key);
	    if (ibd == null ){
	        ibd = new ImageButtonData();
	    }

		return (ibd);
	}

	/**
	 *  For the passed in image button id, this method sets
	 *  the data needed to construct a new image button.
	 */
    public void setImageButtonData(String key, ImageButtonData ibd) {
        try {
            if (ibd != null) {
                fHtProps.put(key, ibd);
            } else{
                fHtProps.remove(key);
            }
        } catch (NullPointerException npe) {
            // If hashtable.get() or remove() throw this exception
            // it's not considered an error.
        }    	
    }


	/**
	 *  Removes key-value pairs from the internal Hashtable.
	 */
	protected void resetValues() {
	    fHtProps.clear();
	}

	/**
	  * Returns the field specific message and resets the 
	  * class level message field
	  */
	public String getMessage(String fieldName) {
	    String strOut = null;
	    
	    if ((fieldName != null && fieldName.length() > 0)
	            && (_strMsgFld != null)
	            && (fieldName.compareTo(_strMsgFld) == 0)) {
	        strOut = _strMessage;
	        _strMsgFld = null;
	        _strMessage = null;
	    }
	    
	    return (strOut);
	}
	
	/**
	  * Saves the field specific message
	  */
	public void setMessage(String fieldName, String strMessage) {
	    _strMsgFld = fieldName;
	    _strMessage = strMessage;
	}
	
	public void setFormName(String _strFormName) {
	    this._strFormName = _strFormName;
	}
	
	public String getFormName() {
	    return (_strFormName);
	}
	
	private String traceStrings(String[] values) {
		String strOut = ("{");
		
		if ( values != null && values.length > 0) {
			for(int i=0; i<values.length; i++) {
				strOut += ("\"" + values[i] + "\",");
			}				
		}
		strOut += ("}");
		return (strOut);
	}
	
	/**
	 * Generates this ActionForm's data for trace.
	 */
	public String trace()
	{		
	    StringBuffer sb = new StringBuffer();
		sb.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");

		Enumeration e = fHtProps.keys();
		
		while (e.hasMoreElements()) {
			String name = (String)e.nextElement();
			Object obj = fHtProps.get(name);
			String[] vals = (obj instanceof String[]) ? (String[])obj : new String[] { String.valueOf(obj) };
	
			sb.append("    [" + name + "] = {");
			
			for(int i = (vals.length - 1); i >= 0; --i)
				sb.append("[" + vals[i] + "] ");
	
			sb.append("}<br>\r\n");
		}

		sb.append("}<br>\r\n ");

		return sb.toString();
	}


	/**
	 * Generates a string of this ActionForm's field names and values.
	 */
	public String getValuesString() {				
	    StringBuffer sb = new StringBuffer();
		

		Enumeration e = fHtProps.keys();
		
		while (e.hasMoreElements()) {
			String name = (String)e.nextElement();
			Object obj = fHtProps.get(name);
			String[] vals = (obj instanceof String[]) ? (String[])obj : new String[] { String.valueOf(obj) };
	
			sb.append( name + "=[");
			
			for(int i = (vals.length - 1); i >= 0; --i) {
				sb.append(("'" + vals[i] + "'"));
				if (i > 0) {
					sb.append(" ");					
				}
			}	
			sb.append("] ");
		}


		return sb.toString();
	}

	
	public WebIntProgramCall getProgramCallCommand() {
		return (_pgmcallCmd);
	}
	
	public void setProgramCallCommand(WebIntProgramCall pgmcallCmd) {
		_pgmcallCmd = pgmcallCmd;
	}	
	
	public AS400 getAS400Object() {
		return (_as400);
	}
	
	public void setAS400Object(AS400 as400) {
		_as400 = as400;
	}	
	
	public String getMsgFld () {
		return (_strMsgFld);
	}
	
	public Hashtable getValuesTable() {
		return (fHtProps); 
	}
	
	public void setObjectValue(Object key, Object obj) {
		try
		{
			if (obj != null)
				fHtProps.put (key, obj);
			else
				fHtProps.remove (key);
		
		}
		catch (NullPointerException npe)
		{
			// If hashtable.get() or remove() throw this exception
			// it's not considered an error.
		}	    	
	}	
	
	
	/**
	 * List of properties separate by id and keyed by name.
	 */
	protected Hashtable fHtProps = new Hashtable();
	
	/**
	 * Name of the form.
	 */ 
	protected String _strFormName = "";
	
	/**
	  * Field the saved message belongs to; cleared during getMessage()
	  */
	protected String _strMsgFld = null;

	/**
	 *  Save the custom message
	 */
	protected String _strMessage = null;

    /**
     * The WebIntProgramCall object.
     * transient so that it isn't serialized
     */
    protected transient WebIntProgramCall _pgmcallCmd = null;
    
    /**
     * The AS400 object.
     * transient so that it isn't serialized
     */
    transient private AS400 _as400 = null;
}
