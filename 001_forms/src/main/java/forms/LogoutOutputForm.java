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

public final class LogoutOutputForm extends ActionForm
		implements ISeriesActionFormInterface {

    /**
     * Reset all properties to their default values.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        resetValues();
    }


    /**
     * Validate the properties that have been set from this HTTP request,
     * and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found.  If no errors are found, return
     * <code>null</code> or an <code>ActionErrors</code> object with no
     * recorded error messages.
     */
    public ActionErrors validate(ActionMapping mapping,
			     HttpServletRequest request) {

        return null;

    }

   //***  iSeries related methods
    /**
     * Return a form field value that has been saved.
     *
     * @param stField Field/property name.
     * @return Value of field.
     */
    public String getValue(String stField) {
        String stValue = null;
        String[] stValues = (String[]) fHtProps.get(stField);
        if (stValues != null  &&  stValues.length > 0) {
            stValue = stValues[0];
        }
        return stValue;
    }


    /**
     * Saves the input field value.
     *
     * @param stField Field/property name.
     * @param stValue Field value to save.
     */
    public void setValue(String stField, String stValue) {
        String[] oaArray = new String[1];
        try {
            if (stValue != null) {
                stValue = stValue.trim();
                oaArray[0] = stValue;
                fHtProps.put(stField, oaArray);
            } else {
                fHtProps.remove(stField);
            }
        }catch (NullPointerException e) {
        }

    }


    /**
     * Saves the input field value.
     *
     * @param stField Field name.
     * @param oaValues String array containing the field values to save.
     */
    public void setValues(String stField, String[] oaValues) {
        try {
            if (oaValues != null) {
                for (int i=0; i<oaValues.length; i++)
                    if (oaValues[i] != null)
                        oaValues[i] = oaValues[i].trim();
                fHtProps.put(stField, oaValues);
            } else {
                fHtProps.remove(stField);
            }
        }catch (NullPointerException e) {
        }

    }


    /**
     * Return a form field values that have been saved.
     *
     * @param stField Field name.
     * @return Values of field contained in String array.
     */
    public String[] getValues(String stField) {  
        return (String[]) fHtProps.get(stField);
    }


    /**
     * Return image button data that has been saved, with the button's
     * named X, Y coordinates; empty data if none was saved.
     *
     * @param stButton Button field name.
     * @return Values of x,y coordinates of the button.
     */
    public ImageButtonData getImageButtonData(String stButton) {
        ImageButtonData oIB = (ImageButtonData) fHtProps.get(stButton);

        if (oIB == null) {
            oIB = new ImageButtonData();
        }

        return oIB;
    }


    /**
     * Saves image button data with the button's named X, Y coordinates.
     *
     * @param stButton Button field name.
     * @param oIB Image button coordinate data to save.
     */
    public void setImageButtonData(String stButton, ImageButtonData oIB) {
        try {
            if (oIB != null) {
                fHtProps.put(stButton, oIB);
            } else {
                fHtProps.remove(stButton);
            }
        }catch (NullPointerException e) {
        }
    }


    /**
     * Remove all values that have been saved.
     */
    protected void resetValues() {
        fHtProps.clear();
    }


    /**
     * Returns and clears the error message for a certain field, if one has
     * been set.
     *
     * @param stField Field/property name.
     * @return Error message text.
     */
    public String getMessage(String stField) {
        String stMsg = null;
        if (stField != null  &&  stField.length() > 0  &&
            _strMsgFld != null) {
            if (stField.compareTo(_strMsgFld) == 0) {
                stMsg = _strMessage;
                _strMsgFld = null;
                _strMessage = null;
            }
        }
        return stMsg;
    }


    /**
     * Set an error message for a field.
     *
     * @param stField Field/property name.
     * @param stMsg Error message text.
     */
    public void setMessage(String stField, String stMsg) {
        _strMsgFld = stField;
        _strMessage = stMsg;
    }


    /**
     * Sets web bean name.
     *
     * @param stBean Web (Form) bean name.
     */
    public void setFormName(String stBean) {
        _strFormName = stBean;
    }


    /**
     * Returns web bean name.
     *
     * @return Web (Form) bean name.
     */
    public String getFormName() {
        return _strFormName;
    }


    // Formats the array as {"a","b",}.
    private String traceStrings(String[] strArray) {
        String stValue = "{";
        if (strArray != null  &&  strArray.length > 0) {
            for (int i=0; i<strArray.length; i++) {
               stValue += "\"" + strArray[i] + "\",";
            }
        }
        stValue += "}";
        return stValue;
    }


    /**
     * Return contents of this form in string format.
     *
     * @return String containing contents of this form.
     */
    public String trace() {

	StringBuffer sb = new StringBuffer();

	sb.append("\r\n<br>  Form "+this.getClass().getName()+" data { <br>\r\n ");
	Enumeration keys = fHtProps.keys();

	while (keys.hasMoreElements()) {
	    String key  = (String)keys.nextElement();
	    Object oVal = fHtProps.get(key);
	    String[] vals = (oVal instanceof String[]) ? (String[])oVal : new String[] {String.valueOf(oVal)};

	    sb.append("    ["+key+"] = {");

	    for(int i=vals.length-1;i>=0;i--){
		sb.append("[" + vals[i]+"] ");
	    }

	    sb.append("}<br>\r\n");
	}

	sb.append("}<br>\r\n ");
	String str = sb.toString();

	return str;
    }


    /**
     * Return contents of this form in string format.
     *
     * @return String containing contents of this form.
     */
    public String getValuesString() {

	StringBuffer sb = new StringBuffer();

	Enumeration keys = fHtProps.keys();

	while (keys.hasMoreElements()) {
	    String key  = (String)keys.nextElement();
	    Object oVal = fHtProps.get(key);
	    String[] vals = (oVal instanceof String[]) ? (String[])oVal : new String[] {String.valueOf(oVal)};

	    sb.append(key+"=[");

	    for(int i=vals.length-1;i>=0;i--){
		sb.append("'" + vals[i]+"'");
		if (i>0) sb.append(" ");
	    }

	    sb.append("] ");
	}

	String str = sb.toString();

	return str;
    }


    /**
     * Gets the command (an instance of the WebIntProgramCall).
     */
   public WebIntProgramCall getProgramCallCommand() {
       return _pgmcallCmd;
   }


    /**
     * Sets the command (an instance of the WebIntProgramCall).
     *
     * @param oCmd A command to save in the form bean.
     */
    public void setProgramCallCommand(WebIntProgramCall oCmd) {
        _pgmcallCmd = oCmd;
    }


    /**
     * Gets the AS400 object.
     */
   public AS400 getAS400Object() {
       return _as400;
   }


    /**
     * Sets the AS400 object.
     *
     * @param oAs400 AS400 object to save in the form bean.
     */
    public void setAS400Object(AS400 oAs400) {
        _as400 = oAs400;
    }


    /**
     * Return message field name that is set.
     *
     * @return Field/property name.
     */
    public String getMsgFld() {
      return _strMsgFld;
    }


    /**
     * Return the Hashtable associated with all of the form's values.
     *
     * @return Hashtable containing the values of a form.
     */
    public Hashtable getValuesTable() {
      return fHtProps;
    }


    /**
     * Saves the input field value.
     *
     * @param stField Field/property name.
     * @param stValue Field value to save.
     */
    public void setObjectValue(Object stField, Object stValue) {
        try {
            if (stValue != null) {
               fHtProps.put(stField, stValue);
            } else {
               fHtProps.remove(stField);
            }
        }catch (NullPointerException e) {
         }
     }

    // iSeries specific variables
    protected Hashtable fHtProps = new Hashtable();
    protected String _strFormName = "";
    protected String _strMsgFld = null;
    protected String _strMessage = null;
    protected transient WebIntProgramCall _pgmcallCmd = null;
    private transient AS400 _as400 = null;

}
