/*
 * Holds the custno, ok and logoutbutton fields as string arrays in one Hashtable keyed by field
 * name, with each accessor routed through getValues and setValues. Image button data and arbitrary
 * objects share that table. Reset empties it per request, while the one-shot message, form name,
 * program call command and AS400 object live in separate fields.
 */
package forms;

import com.ibm.as400.access.AS400;
import com.ibm.iseries.webint.ISeriesActionFormInterface;
import com.ibm.iseries.webint.WebIntProgramCall;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public final class EnterordersInputForm extends ActionForm implements ISeriesActionFormInterface {
    /**
     * Each accessor is a view of the table entry under its lowercase key, so the getter returns
     * exactly the array that was stored, trimmed elements included.
     */
    public String[] getCustno() { return getValues("custno"); }
    public void setCustno(String[] value) { setValues("custno", value);  }
    public String[] getOk() { return getValues("ok"); }
    public void setOk(String[] value) { setValues("ok", value);  }
    public String[] getLogoutbutton() { return getValues("logoutbutton"); }
    public void setLogoutbutton(String[] value) { setValues("logoutbutton", value);  }
    /**
     * Only the table is cleared; message, form name, program call and AS400 object carry over
     * between requests.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) 
    {  resetValues();         }
    /**
     * With a null result, Struts sees no errors and lets the action run.
     */
    public ActionErrors validate(ActionMapping mapping,  HttpServletRequest request) 
    {     return null;   }
    /**
     * Returns element zero only, and null if the key is missing or maps to an empty array; {"OK"}
     * gives "OK".
     */
    public String getValue(String key)
    {   String strOut = null;
        String vals[] = (String[])fHtProps.get(key);
        if ( vals != null && vals.length > 0 ) strOut = vals[0];
        return strOut;   }
    /**
     * A non-null value is trimmed and stored in a new one-element array, and null removes the key.
     * A NullPointerException from a null key is swallowed, so nothing changes.
     */
    public void setValue(String key, String value)
    { String vals[] = new String[1];
      try { if ( value != null ) 
                { value = value.trim(); vals[0] = value; fHtProps.put(key, vals);  }
            else fHtProps.remove(key);   }
	      catch ( NullPointerException e )	{} }
    /**
     * The passed array is trimmed element by element in place and stored by reference, so later
     * changes to it by the caller show in the form.
     */
    public void setValues(String key, String[] values)
    { try { if ( values != null ) 
                { for ( int i=0; i<values.length; i++ ) 
                        if ( values[i] != null ) values[i] = values[i].trim();
                   fHtProps.put(key, values);            }
            else fHtProps.remove(key);   }
	      catch ( NullPointerException e )	{} }
    public String[] getValues(String key) 
    { return (String[])fHtProps.get(key);  }
    /**
     * Absence yields a new empty ImageButtonData each call, which is not stored.
     */
    public com.ibm.iseries.webint.ImageButtonData getImageButtonData(String key)
    { com.ibm.iseries.webint.ImageButtonData data = (com.ibm.iseries.webint.ImageButtonData)fHtProps.get(key);
        if ( data == null ) data = new com.ibm.iseries.webint.ImageButtonData(); 
        return data; }
    public void setImageButtonData(String key, com.ibm.iseries.webint.ImageButtonData data)
    { try { if ( data != null ) fHtProps.put( key, data);
            else fHtProps.remove(key);   }
	      catch ( NullPointerException e )	{} }
    protected void resetValues()
    {  fHtProps.clear();   }
    /**
     * The name must match the stored field exactly through compareTo; on a match the message is
     * returned and both fields are cleared, so it is delivered once. A null or empty name returns
     * null without clearing.
     */
    public String getMessage(String fieldName)
    { String strOut = null;
        if ( fieldName != null && fieldName.length() > 0 
             && _strMsgFld != null && fieldName.compareTo(_strMsgFld) == 0 )
             { strOut = _strMessage;
               _strMsgFld = null;  _strMessage = null;    }
        return strOut;   }
    public void setMessage(String fieldName, String strMessage) 
    {  _strMsgFld = fieldName; _strMessage = strMessage;  }
    public void setFormName(String name)
    {   _strFormName = name;   }
    public String getFormName()
    {  return _strFormName;   }
    private String traceStrings(String[] values)
    { String strOut = "{";
        if ( values != null && values.length > 0 )
        {	for ( int i=0; i<values.length; i++ )
                strOut += "\"" + values[i] + "\",";   }     
        strOut += "}";
        return strOut;   }
    /**
     * Array entries print in reverse index order inside HTML line breaks, so {"a","b"} shows as
     * [b] [a].
     */
    public String trace()
    { StringBuffer sb = new StringBuffer();
      sb.append("\r\n<br>  Form "+getClass().getName()+" data { <br>\r\n ");
      String name; String[] vals; int i;
      for ( Enumeration e=fHtProps.keys(); e.hasMoreElements(); )
      {  name = (String)e.nextElement();
          Object val = fHtProps.get(name);
          vals = (val instanceof String[]) ? (String[])val : new String[] { String.valueOf(val) };
          sb.append("    ["+name+"] = " + "{");
          for (i=vals.length-1; i >= 0; i--) sb.append("["+vals[i]+"] ");
          sb.append("}" + "<br>\r\n");  }
      sb.append("}" + "<br>\r\n ");
      return sb.toString();   }
      /**
       * Produces key=['v'] groups separated by spaces, with values in reverse order and each group
       * ending in a space.
       */
      public String getValuesString()
      {  StringBuffer sb = new StringBuffer();
          String name; String[] vals; int i;
          for (Enumeration e=fHtProps.keys(); e.hasMoreElements(); )
          { name = (String)e.nextElement();
             Object val = fHtProps.get(name);
             vals = (val instanceof String[]) ? (String[])val : new String[] { String.valueOf(val) };
             sb.append(name+"=[");
             for (i=vals.length-1; i >= 0; i--)
             {  sb.append("'"+vals[i]+"'");
				 if ( i > 0 ) sb.append(" ");  }
				sb.append("] ");   }
      return sb.toString();   }
    public WebIntProgramCall getProgramCallCommand()
    {  return _pgmcallCmd;   }
    public void setProgramCallCommand(WebIntProgramCall pgmcallCmd)
    {  _pgmcallCmd = pgmcallCmd;  }
    public AS400 getAS400Object()
    {  return _as400;   }
    public void setAS400Object(AS400 as400)
    {  _as400 = as400;  }
    public String getMsgFld()
    {  return _strMsgFld;   }
    /**
     * The caller gets the backing table itself, so edits affect the form.
     */
    public Hashtable getValuesTable()
    {  return fHtProps;    }
    public void setObjectValue(Object key, Object value)
    {
       try
        {
            if (value != null )
            {
                fHtProps.put(key, value);
            }
            else
            {
               fHtProps.remove(key);
            }
        }
        catch ( NullPointerException e )	{}
    }
    protected Hashtable fHtProps = new Hashtable();
    protected String _strFormName = "";
    protected String _strMsgFld = null;
    protected String _strMessage = null;
    /**
     * Skipped by serialization, so these fields come back null.
     */
    protected transient WebIntProgramCall _pgmcallCmd = null;
    private transient AS400 _as400 = null;
   }
