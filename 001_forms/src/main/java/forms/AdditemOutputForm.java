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

/*******************************************************************************
 * Output Formbean
 *******************************************************************************/
public final class AdditemOutputForm extends ActionForm implements ISeriesActionFormInterface {

  /*========================= BEGIN getters and setters ===========================*/

   /**
    * JSP Form field : 'ordnbr'
    */
   public String[] getOrdnbr() {
     return getValues("ordnbr");
   }

   /**
    * JSP Form field : 'ordnbr'
    */
   public void setOrdnbr(String[] value) {
      setValues("ordnbr", value);
   }

   /**
    * JSP Form field : 'custno'
    */
   public String[] getCustno() {
     return getValues("custno");
   }

   /**
    * JSP Form field : 'custno'
    */
   public void setCustno(String[] value) {
      setValues("custno", value);
   }

   /**
    * JSP Form field : 'name'
    */
   public String[] getName() {
     return getValues("name");
   }

   /**
    * JSP Form field : 'name'
    */
   public void setName(String[] value) {
      setValues("name", value);
   }

   /**
    * JSP Form field : 'addr1'
    */
   public String[] getAddr1() {
     return getValues("addr1");
   }

   /**
    * JSP Form field : 'addr1'
    */
   public void setAddr1(String[] value) {
      setValues("addr1", value);
   }

   /**
    * JSP Form field : 'addr2'
    */
   public String[] getAddr2() {
     return getValues("addr2");
   }

   /**
    * JSP Form field : 'addr2'
    */
   public void setAddr2(String[] value) {
      setValues("addr2", value);
   }

   /**
    * JSP Form field : 'city'
    */
   public String[] getCity() {
     return getValues("city");
   }

   /**
    * JSP Form field : 'city'
    */
   public void setCity(String[] value) {
      setValues("city", value);
   }

   /**
    * JSP Form field : 'state'
    */
   public String[] getState() {
     return getValues("state");
   }

   /**
    * JSP Form field : 'state'
    */
   public void setState(String[] value) {
      setValues("state", value);
   }

   /**
    * JSP Form field : 'zip'
    */
   public String[] getZip() {
     return getValues("zip");
   }

   /**
    * JSP Form field : 'zip'
    */
   public void setZip(String[] value) {
      setValues("zip", value);
   }


   /**
    * Resets the formbean data to its initial state.
    */
   public void reset( ActionMapping mapping, HttpServletRequest request )
   {
      resetValues();
   }


  /**
  * No validation is performed.
  */
  public ActionErrors validate( ActionMapping mapping, HttpServletRequest request )
  {
     return null;
  }

 /**
  * Retrieves the first element of the specified getValues, if any.
  *
  * @param key String key value that we are trying to retrieve the value
  * @return String value of the first found element from the key
  */
  public String getValue(String strKey)
  {

     String strOut = null;

     String[] values = (String[]) fHtProps.get(strKey);
     if (values != null && values.length > 0 )
     {
       strOut = values[0];
     }

     return strOut;
  }

  /**
  * Fill the hashtable with the specified value.
  *
  * @param key String key value that we are inserting in the data array
  * @param value String value associated to the key
  */
  public void setValue(String strKey, String strValue)
  {
    String[] asValue = new String[1];

     try
     {
         if ( strValue != null)
        {
           strValue = strValue.trim();
           asValue[0] = strValue;
           fHtProps.put(strKey, asValue);
        }
        else
            fHtProps.remove(strKey);
     }
     catch (NullPointerException e)
     {
        //null key: ignored
     }

  }

   /**
   * Fill the hashtable with the specified value.
   *
   * @param key String key value that we are inserting in the data array
   * @param value String[] value associated to the key
   */
   public void setValues(String strKey, String[] strValues)
   {
      try
      {
         if ( strValues != null)
         {

            for (int i = 0; i < strValues.length; i++)
               if ( strValues[i] != null)
                  strValues[i] = strValues[i].trim();

            fHtProps.put(strKey, strValues);
         }
         else
             fHtProps.remove(strKey);
      }
      catch (NullPointerException e)
      {
         //null key: ignored
      }
   }

   /**
    * Retrieves all the elements of the specified key, if any.
    * @param key String key value that we are trying to retrieve the values
    * @return String[] values associated to the key
   */
   public String[] getValues(String strKey)
   {
      return (String[]) fHtProps.get(strKey);
   }

   /*
    * Get the ImageButtonData which stores the X,Y coordinates
    * of a image button click action; a new one if none is stored.
    */
    public ImageButtonData getImageButtonData(String key)
    {
       ImageButtonData ibdata = (ImageButtonData) fHtProps.get(key);
       if ( ibdata == null )
       {
          ibdata = new ImageButtonData();
       }
       return ibdata;
    }


    public void setImageButtonData(String key, ImageButtonData ibdata)
    {
        try
        {
              if (ibdata != null)
                 fHtProps.put(key, ibdata);
             else
                 fHtProps.remove(key);
        }
        catch (NullPointerException e)
        {
          //null key: ignored
        }
    }


   protected void resetValues()
   {
      fHtProps.clear();
   }

   /**
   * return the current message after clearing
   */
   public String getMessage(String strMessageField)
   {
      String strOut = null;

      if ( strMessageField != null && strMessageField.length() > 0 )
      {

         if (( _strMsgFld != null) && (strMessageField.compareTo(_strMsgFld) == 0))
         {
            strOut = _strMessage;
            _strMsgFld = null;
            _strMessage = null;
         }
      }
      return strOut;
   }

   /**
   * set a message to be written where specified
   */
   public void setMessage(String strMFld, String strM)
   {
      _strMsgFld = strMFld;
      _strMessage = strM;
   }

   /**
   * set the form name
   */
   public void setFormName(String strO)
   {
      _strFormName = strO;
   }

   /**
   * get the form name
   */
   public String getFormName()
   {
      return _strFormName;
   }


   private String traceStrings(String[] straNames)
   {
   String strReturn = "{";

        if ( straNames != null && straNames.length >0 )
        for (int x = 0; x < straNames.length; x++)
           strReturn += "\"" + straNames[x] + "\",";

        strReturn +=  "}";

      return strReturn;
   }

   /**
    * returns a string representing the current form content
    */
    public String trace()
    {
       StringBuffer sbfOut = new StringBuffer();

       sbfOut.append ("\r\n<br>  Form " + this.getClass().getName() + " data { <br>\r\n ") ;
       Enumeration e = fHtProps.keys();
       String strName, straValues[];
       int x;

       while( e.hasMoreElements())
       {
           strName = (String)(e.nextElement());
           Object oValue = fHtProps.get(strName);
           straValues = (oValue instanceof String[]) ? (String[]) oValue : new String[] { String.valueOf(oValue) };
           sbfOut.append ("    [" + strName + "] = {");
           for( x = straValues.length - 1; x >= 0; x--)
           {
             sbfOut.append( "[" + straValues[x]  + "] ");
           }
           sbfOut.append( "}<br>\r\n");
       }
       sbfOut.append( "}<br>\r\n ");

       String strOut = sbfOut.toString();

       return strOut;
    }

    public String getValuesString()
    {
       StringBuffer sbfOut = new StringBuffer();

       Enumeration e = fHtProps.keys();
       String strName, straValues[];
       int x;

       while( e.hasMoreElements())
       {
           strName = (String)(e.nextElement());
           Object oValue = fHtProps.get(strName);
           straValues = (oValue instanceof String[]) ? (String[]) oValue : new String[] { String.valueOf(oValue) };
           sbfOut.append (strName + "=[");
           for( x = straValues.length - 1; x >= 0; x--)
           {
            sbfOut.append( "'" + straValues[x]  + "'");
                if ( x > 0 )
                    sbfOut.append(" ");
           }
           sbfOut.append( "] ");
       }

       return sbfOut.toString();
    }

   /**
   * returns the Program Call Bean
   */
   public WebIntProgramCall getProgramCallCommand()
   {
      return _pgmcallCmd;
   }

   /**
   * Set an active program call command that the formbean will receive
   */
   public void setProgramCallCommand(WebIntProgramCall cmd)
   {
      _pgmcallCmd = cmd ;
   }


   /**
   * get AS400 object for making program calls
   */
   public AS400 getAS400Object()
   {
      return _as400;
   }

   /**
   * set AS400 object for making program calls.
   */
   public void setAS400Object(AS400 ais)
   {
      _as400 = ais ;
   }

   /**
   * get a the message field
   */
   public String getMsgFld()
   {
      return _strMsgFld;
   }


    /**
   * get the values table
   */
   public Hashtable getValuesTable()
   {
      return fHtProps;
   }


    /**
   * Fill the hashtable with the specified value.
   *
   * @param key Object key value that we are inserting in the data array
   * @param value Object value associated to the key
   */
   public void setObjectValue(Object key, Object value)
   {
      try
      {
         if ( value != null)
        {
           fHtProps.put(key, value);
        }
        else
            fHtProps.remove(key);
      }
      catch (NullPointerException e)
      {
         //null key: ignored
      }
   }



   /**
    * Standard data storage hashtable
    */
   protected Hashtable        fHtProps = new Hashtable();
   protected String           _strFormName = "";
   protected String           _strMsgFld = null;
   protected String           _strMessage = null;
   protected transient WebIntProgramCall  _pgmcallCmd =  null;
   private  transient AS400      _as400  = null;

}
