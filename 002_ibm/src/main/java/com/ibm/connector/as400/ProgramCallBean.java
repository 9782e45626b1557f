package com.ibm.connector.as400;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Trace;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.iseries.webint.PgmCallRuntimeConfig;
import com.ibm.iseries.webint.WebIntProgramCall;
import com.ibm.iseries.webint.WebIntRuntimeException;

import java.math.BigDecimal;

/**
*  This class is a data bean that collects the information
*  needed to call programs running on an iSeries server
*  and hands it to a WebIntProgramCall, which runs the call.
*/

public class ProgramCallBean extends ProgramCallRecord {

   public static final String Copyright =
   "(C) Copyright Example Corp. 2000, 2005  All Rights Reserved." ;

   private WebIntProgramCall _programCallCommand = null;

   /* Data type codes used by getData() */
   public static final int STRING=0;
   public static final int INTEGER=1;
   public static final int SHORT=2;
   public static final int LONG=3;
   public static final int BIGDECIMAL=4;
   public static final int FLOAT=5;
   public static final int DOUBLE=6;
   public static final int BYTEARRAY=7;

   private String _strRTCfgFilename = null;
   private String _strPcmlName = null;
   private String _strProgramName = null;
   private boolean _bConfigFileNotExists = false;

   /**
    * Creates the data bean for use with program call.
    */
   protected ProgramCallBean() {
     super();
     try
     {
       _programCallCommand = new WebIntProgramCall(this);
       _programCallCommand.setDataBean(this);
     } catch (Throwable exc) {
       System.err.println("Exception occurred in main() of ProgramCallCommand");
       exc.printStackTrace(System.out);
     }
   }

  /**
    * Creates the data bean for use with JCA program call.
    */
  protected ProgramCallBean(String jndiName) {
    super();
    try
    {
      _programCallCommand = new WebIntProgramCall(this, jndiName);
      _programCallCommand.setDataBean(this);
    } catch (Throwable exc) {
      System.err.println("Exception occurred in main() of ProgramCallCommand");
      exc.printStackTrace(System.out);
    }
  }

 /**
  * Execute the program call.
  */
  protected void invoke() {
      try
      {
        _programCallCommand.execute();
      } catch (WebIntRuntimeException e) {
        System.out.println("WebIntRuntimeException occurred : " + e.toString());
        e.printStackTrace(System.out);
        throw new RuntimeException(e);
      }
    }

  /**
  * Declare the connection that you want to use.
  */
  protected void setConnectionData(AS400 as400) {
    _programCallCommand.setET400Mode(true);
    _programCallCommand.setAS400Object(as400);
  }

  /**
  * Set the system, user and password to connect with.
  *
  */
  protected void setConnectionData(String system,String userName,String password) {
    _programCallCommand.setConnectionData(system,userName,password);
    _programCallCommand.setET400Mode(false);
    _programCallCommand.setAS400Object(null);
  }

  /**
  * Set the system, user, password and SSL use to connect with.
  *
  */
  protected void setConnectionData(String system, String userName, String password, boolean bUseSSL) {
    _programCallCommand.setConnectionData(system,userName,password,bUseSSL);
    _programCallCommand.setET400Mode(false);
    _programCallCommand.setAS400Object(null);
  }

  /**
  * Get as400 object
  *
  */
  protected AS400 getAS400Object(){
    AS400 as = null;
    try
    {
      as = _programCallCommand.getAS400Object();
    }
    catch(Exception e){}
    return as;
  }

/**
 * Enter an array of Strings containing the library list.
 */
  protected void setLibraryList(String[] libList) {
    _programCallCommand.setLibraryList(libList);
  }

/**
 * Enter an array of Strings containing the positional library list.
 */
  protected void setLibraryListPos(String[] libListPos) {
    _programCallCommand.setLibraryListPos(libListPos);
  }


/**
 * Enter a String containing the current library.
 */
  protected void setCurrentLibrary(String currLibrary) {
    _programCallCommand.setCurrentLibrary(currLibrary);
  }


/**
 * Enter a String containing the initial command.
 */
  protected void setInitialCommand(String libraryName) {
    _programCallCommand.setInitialCommand(libraryName);
  }


/**
 * Enter a String containing the library and name of the PCML document.
 */
  protected void setPcmlName(String libraryName) {

    _strPcmlName = libraryName;
    String pcmlName = libraryName;
    int nIndex = pcmlName.lastIndexOf(".");

     if (nIndex != -1)
     {
        pcmlName = pcmlName.substring(nIndex + 1);
     }

    if (_strRTCfgFilename == null)
      setRuntimeConfigFile(pcmlName);
    if ((_strRTCfgFilename==null) || _bConfigFileNotExists)
    {
      setWebintRuntimeConfig(pcmlName);
    }

    // Use the full name if the PCML file is found under it on the class path,
    // otherwise only the part after the last dot.
    String strResourcesName = "/"+_strPcmlName.replace('.','/')+".pcml";
    java.net.URL url = this.getClass().getResource(strResourcesName);

    if (url != null)
    {
      _programCallCommand.setPcmlName(_strPcmlName);
    }
    else
    {
        _programCallCommand.setPcmlName(pcmlName);
    }
  }


/**
 * Enter a String containing the library and name of the program to run.
 */
  protected void setProgramName(String libraryName) {
    _strProgramName = libraryName;
    _programCallCommand.setProgramName(libraryName);
    setDynamicProgramName(libraryName);
  }

  protected String getProgramName() {
    return _programCallCommand.getProgramName();
  }


/**
 * Disconnect from an iSeries connection.
 */
  protected void disconnect() {
    _programCallCommand.close();
  }

/**
 * Enter a boolean value to set tracing to on or off.
 */
  protected void setTraceEnabled(boolean bOnOff) {
    Trace.setTracePCMLOn(bOnOff);
    Trace.setTraceOn(bOnOff);
  }

  protected String getStringData(String propertyString, int[] indexArray) {

    Object obj = getValue(propertyString,indexArray);
    String strData = (String) obj;

    StringBuffer strBuffer = new StringBuffer();
    int nLen = strData.length();
    for (int i = 0; i < nLen; i++)
    {
      char ch = strData.charAt(i);
      {
       if (ch == 0) //0x00 in strData
          break;
      }

      switch(ch)
      {
        case '<' : strBuffer.append("&lt;"); break;
        case '>' : strBuffer.append("&gt;"); break;
        case '&' : strBuffer.append("&amp;"); break;
        case '"' : strBuffer.append("&quot;"); break;
        case '\'' : strBuffer.append("&apos;"); break;
        default : strBuffer.append(ch); break;
       }
    }

    return strBuffer.toString();
  }
/**
 * Get a String of data from the data bean,
 *
 */
  protected String getData(String propertyString,
                          int intType, int[] indexArray) {
    String strData = "";
    if (intType == STRING){
       strData = getStringData(propertyString,indexArray);
    }
    else if (intType == INTEGER){
       Integer obj = (Integer) getValue(propertyString,indexArray);
       strData = obj.toString();
    }
    else if (intType == SHORT){
       Short obj = (Short) getValue(propertyString,indexArray);
       strData = obj.toString();
    }
    else if (intType == LONG){
       Long obj = (Long) getValue(propertyString,indexArray);
       strData = obj.toString();
    }
    else if (intType == BIGDECIMAL){
       BigDecimal obj = (BigDecimal) getValue(propertyString,indexArray);
       strData = obj.toString();
    }
    else if (intType == FLOAT){
       Float obj = (Float) getValue(propertyString,indexArray);
       strData = obj.toString();
    }
    else if (intType == DOUBLE){
       Double obj = (Double) getValue(propertyString,indexArray);
       strData = obj.toString();
    }
    else if (intType == BYTEARRAY){
        byte b[] = (byte[]) getValue(propertyString,indexArray);
        strData = new String(b);
    }
    return strData;
  }

/**
 * Get a String of data from the data bean,
 *
 */
  protected String getData(String propertyString,int type) {
    return getData(propertyString,type,null);
  }

  protected String getStringReturnValue()
  {
    return (new Integer(getIntReturnValue(getProgramName()))).toString();
  }


  protected void setWebintRuntimeConfig(String configFileName)
  {
    try
    {
      PgmCallRuntimeConfig runtimeConfig = new PgmCallRuntimeConfig(configFileName,this);
      if (runtimeConfig.doesConfigFileExists())
      {
        if (!runtimeConfig.useJCA())
           _programCallCommand = new WebIntProgramCall(this);
        else
        {
          String jndiName = runtimeConfig.getPgmCallJDNIName();
          _programCallCommand = new WebIntProgramCall(this,jndiName);
        }
        setProgramName(_strProgramName);
        _programCallCommand.setDataBean(this);
        String[] info = runtimeConfig.getHostConnectionInfo();
        if (((info[3] != null)) && (info[3].equalsIgnoreCase("true")))
          this.setConnectionData(info[0], info[1],info[2], true);
        else
          this.setConnectionData(info[0], info[1],info[2], false);
        setLibraryList(runtimeConfig.getLibraryList());
        setLibraryListPos(runtimeConfig.getLibraryListPos());
        setCurrentLibrary(runtimeConfig.getCurrentLibrary());
        setInitialCommand(runtimeConfig.getInitialCommand());
      }
      else
      {
        _programCallCommand.setJavaAppMode(true);
      }
    }
    catch (Throwable exc)
    {
      exc.printStackTrace(System.out);
    }
  }

  protected void setRuntimeConfigFile(String name)
  {
    _strRTCfgFilename = name;
    try
    {
      PgmCallRuntimeConfig runtimeConfig = new PgmCallRuntimeConfig(name,this);
      if (runtimeConfig.doesConfigFileExists())
      {
        if (!runtimeConfig.useJCA())
           _programCallCommand = new WebIntProgramCall(this);
        else
        {
          String jndiName = runtimeConfig.getPgmCallJDNIName();
          _programCallCommand = new WebIntProgramCall(this,jndiName);
        }
        setProgramName(_strProgramName);
        _programCallCommand.setDataBean(this);
        String[] info = runtimeConfig.getHostConnectionInfo();
        if (((info[3] != null)) && (info[3].equalsIgnoreCase("true")))
          this.setConnectionData(info[0], info[1],info[2], true);
        else
          this.setConnectionData(info[0], info[1],info[2], false);
        setLibraryList(runtimeConfig.getLibraryList());
        setLibraryListPos(runtimeConfig.getLibraryListPos());
        setCurrentLibrary(runtimeConfig.getCurrentLibrary());
        setInitialCommand(runtimeConfig.getInitialCommand());
      }
      else
      {
        _strRTCfgFilename = null;
        System.out.println("Configuration file name, "+name+" is not found.");
      }
    }
    catch (Throwable initException)
    {
      System .err .println("Exception occurred in main() of ProgramCallCommand");
      initException.printStackTrace(System.out);
      throw new RuntimeException(initException);
    }
  }

  protected String getRuntimeConfigFile()
  {
    return _strRTCfgFilename;
  }

}
