package com.ibm.ps.iwcl.components.table;

/***************************************************************************/
/* A subfile exit pgm parms starts here.                                   */
/***************************************************************************/
public class TableParm 
{
    public static final String Copyright = "(C) Copyright Example Corp. 2002  All Rights Reserved.";
    
    /** The field name of the parameter. */
    private String parmName;
    
    /** The length of the parameter. */
    private int parmLen;
  
    /** The decimal length of the field. */
    private int parmDecimalLen;
    
    /** The data type of the parameter. */
    private String parmDT;

    /** The name of session variable to which this parameter will be attached. */
    private String parmSessionVar;
      
    /** The error message when subfile tag is not specified  */
    public static final String ERR_NO_SUBFILE_TAG = "No subfile tag!";

    /**
     * Set the parameter name.
     * @param name The name of the parameter.
     */
    public void setParmName(String name) {
        parmName = name;
    }
    
    /**
     * Returns the parameter name.
     * @return The parameter name as <code>java.lang.String</code>.
     */
    public String getParmName() {
        return parmName;
    }
    
    /**
     * Set the length of the parmeter.
     * @param len This is an integer representing the length of the field.
     */
    public void setParmLen(int len) {
        parmLen = len;
    }
        
    /**
     * Returns the parameter length.
     * @return This is an integer representing the length of the field.
     */
    public int getParmLen() {
        return parmLen;
    }
    
    /**
     * Set the decimal length of a field parameter.
     * @param len This is an integer representing the decimal length of the field.
     */
    public void setParmDecimalLen(int len) {
        parmDecimalLen = len;
    }
        
    /**
     * Returns the decimal length of a Parameter.
     * @return This is an integer representing the decimal length of the field.
     */
    public int getParmDecimalLen() {
        return parmDecimalLen;
    }
    
    /**
     * Set the data type of the parameter.
     * @param dt This is a <code>java.lang.String</code> containing the data type.
     */
    public void setParmDT(String dt) {
        parmDT = dt;
    }
    
    /**
     * Returns the data type of the parameter.
     * @return This is a <code>String</code> representing the data type.
     */
    public String getParmDT() {
        return parmDT;
    }
  
    /**
     * Set the session variable to which the parameter will be attached.
     * @param svar This is a <code>java.lang.String</code> containing the session variable name.
     */
    public void setParmSessionVar(String svar) {
        parmSessionVar = svar;
    }
    
    /**
     * Returns the session variable to which the parameter is attached.
     * @return This is a <code>String</code> representing the session variable name.
     */
    public String getParmSessionVar() {
        return parmSessionVar;
    }
}
