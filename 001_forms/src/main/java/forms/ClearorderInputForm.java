/*
 * Holds the request fields additem, partno and quantity as trimmed String arrays in one shared
 * Hashtable. The typed accessors, the generic key-based setters, reset and the two dump methods
 * all read or write that table. Struts calls reset before it populates the setters, so each
 * request starts from an empty table; validate lets every submission through. A single message
 * slot pairs one field name with one text, and getMessage hands it out once. The program-call
 * command and AS400 object ride along with the form but are not serialized.
 */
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

public final class ClearorderInputForm extends ActionForm implements ISeriesActionFormInterface{
	//define the fields
	
    public String[] getAdditem() {
		return getValues("additem");
    }

    /**
     * The array is trimmed in place by setValues, so the caller's array changes too; passing null
     * removes the key.
     */
    public void setAdditem(String[] value) {
		setValues("additem", value);
    }

    public String[] getPartno() {
		return getValues("partno");
    }

    public void setPartno(String[] value) {
		setValues("partno", value);
    }

    public String[] getQuantity() {
		return getValues("quantity");
    }

    public void setQuantity(String[] value) {
		setValues("quantity", value);
    }
/*
 *  interfaces functions
 */

	/*
	 *  reset the Form values
	 */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
		resetValues();		
    }

    /**
     * trim the definded values when server set it
     */
    public void setValue(String key,String value) {
		// Wraps the trimmed string in a one-element array so getValue and getValues read it like
		// any multi-valued field, e.g. " 12 " is stored as {"12"}. A null value removes the key,
		// and a null key makes Hashtable throw, which the catch turns into a silent no-op.
		String[] vals = new String[1];
		try{
			if(value != null) {
				value = value.trim();
				vals[0] = value;
				fHtProps.put(key,vals);
			}
			else
				fHtProps.remove(key);
		}
		catch(NullPointerException e){}
		}


    public void setValues(String key,String[] values) {
		try{
			if(values != null) {
				// Null elements are left as they are, so {" A ", null} becomes {"A", null}.
				for( int i=0; i<values.length; i++){
					if(values[i]!=null){
						values[i] = values[i].trim();
					}
				}
				fHtProps.put(key,values);
			}
			else
				fHtProps.remove(key);
		}
		catch(NullPointerException e){}
		}

    /**
     * return the value get by key
     * again the server
     */
	public String[] getValues(String key){
	       // The cast assumes the key holds a String[]; entries stored through setObjectValue or
	       // setImageButtonData need their own accessors.
	       return((String[])  fHtProps.get(key));
    }
    public void setObjectValue(Object key,Object value) {
		try{
			if(value != null)
				fHtProps.put(key,value);
			else
				fHtProps.remove(key);
		}
		catch(NullPointerException e){}
	}
    public Hashtable getValuesTable(){ return fHtProps;}
    public ImageButtonData getImageButtonData(String key){
		// When the key is missing, a newly constructed ImageButtonData is returned but not stored,
		// so changes to it are lost unless it is passed to setImageButtonData.
		ImageButtonData data = (ImageButtonData) fHtProps.get(key);
		if (data == null) {
			data = new ImageButtonData();
		}
		return data;
	}
	public void setImageButtonData(String key, ImageButtonData data){
		try{
			if(data != null)
				fHtProps.put(key,data);
			else
				fHtProps.remove(key);
		}
		catch(NullPointerException e){}
    }



    protected void resetValues() {
		fHtProps.clear();

 	}

 	public String getMsgFld(){ return _strMsgFld;}

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
		// Returning null tells Struts there are no validation errors.
		return null;
    }



	/**
	 * Backing store for every value, keyed by field name: String[] for request fields, any object
	 * for setObjectValue and setImageButtonData.
	 */
	protected Hashtable fHtProps = new Hashtable();

	protected String _strFormName = "";

	// contains field id to receive the error message if any exists
	protected String _strMsgFld = null;

	// contains error message
	protected String _strMessage = null;

	/**
	 * Transient, so a deserialized form has no command or AS400 object until they are set again.
	 */
	protected transient WebIntProgramCall _pgmcallCmd = null;

	private transient AS400 _as400 = null;


    public String getValue(String key) {
		String strOut = null;
		String[] vals = (String[]) fHtProps.get(key);
		if(vals != null){
			// Only the first element is returned; an absent key or a zero-length array gives null.
			if (vals.length > 0)
				strOut = vals[0];
		}
		return strOut;
    }

    public String getMessage(String fieldName) {
		String strOut = null;
		// The text is returned only for the exact name last given to setMessage, then both slots
		// are cleared. After setMessage("partno", "Bad"), getMessage("quantity") returns null and
		// keeps the text, while getMessage("partno") returns "Bad" and a second call returns null.
		if (fieldName != null && fieldName.length() > 0 &&
		    ((_strMsgFld != null) && (fieldName.compareTo(_strMsgFld) == 0))) {
			strOut = _strMessage;
			_strMsgFld = null;
			_strMessage = null;
		}
		return strOut;
    }

    public void setMessage(String fieldName, String strMessage) {
		_strMsgFld = fieldName;
		_strMessage = strMessage;
    }

    public void setFormName(String name) { _strFormName = name; }



    public String getFormName() {
		return _strFormName;
	}

    private String traceStrings(String[] values) {
		// Values A and B give {"A","B",} with a trailing comma; null or empty gives {}.
		String strOut = "{";
		if (values != null) {
			if (values.length > 0)
				for (int i = 0; i < values.length; i++) {
					strOut += "\"" + values[i] + "\",";
				}
		}
		strOut += "}";
		return(strOut);
	}



	public String trace() {
	    StringBuffer sb = new StringBuffer();
	    // Output uses <br> plus CRLF so it reads in a browser or a log; key order follows
	    // Hashtable enumeration and is not fixed.
	    sb.append("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ");
		for(Enumeration e = fHtProps.keys(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			Object obj = fHtProps.get(name);
			// Non-array entries go through String.valueOf into a one-element array so the loop
			// prints them the same way; keys are cast to String, so every key must be a String.
			String[] vals = (obj instanceof String[]) ? (String[]) obj : new String[] { String.valueOf(obj) };
			sb.append("    [" + name + "] = {");
			// Elements print last to first: {"A","B"} is written as [B] [A].
			for( int i = (vals.length -1);i >= 0;i--)
				sb.append("[" + vals[i] + "] ");
			sb.append("}" + "<br>\r\n" );
		}
		sb.append("}" + "<br>\r\n ");
		return sb.toString();
	}

	public String getValuesString(){
        StringBuffer sb = new StringBuffer();

        for(Enumeration e = fHtProps.keys(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            Object obj = fHtProps.get(name);
            String[] vals = (obj instanceof String[]) ? (String[]) obj : new String[] { String.valueOf(obj) };

            sb.append(name + "=[");
            // Same reverse order as trace, with spaces only between elements: quantity {"1","2"}
            // gives quantity=['2' '1'] and a trailing space.
            for( int i = (vals.length -1);i >= 0;i--){
                sb.append("'" + vals[i] + "'");
                if(i>0){sb.append(" ");}
            }

            sb.append("] ");
        }
        return sb.toString();
	}


	public WebIntProgramCall getProgramCallCommand() {
		 return _pgmcallCmd;
	 }

   /**
    * Set A ProgramCall command object instance.
    * @param pgmcallCmd The ProgramCall command instance to set.
    */
	public void setProgramCallCommand(WebIntProgramCall pgmcallCmd) {
		 _pgmcallCmd = pgmcallCmd;
    }


    /**
    * Get the AS400 object instance that has been set.
    * @return  The AS400 instance.
    */
	public AS400 getAS400Object() {
		 return _as400;
	 }

   /**
    * Set the AS400 object.
    * @param as400  The AS400 instance to set.
    */
	public void setAS400Object(AS400 as400) {
		 _as400 = as400;
    }

}
