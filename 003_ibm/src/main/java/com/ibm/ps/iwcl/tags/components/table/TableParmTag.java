package com.ibm.ps.iwcl.tags.components.table;

import com.ibm.ps.iwcl.components.table.TableParm;

import javax.servlet.jsp.tagext.BodyTagSupport;

public class TableParmTag extends BodyTagSupport {
	public static final String Copyright = "(C) Copyright IBM Corp. 2002, 2004  All Rights Reserved.";
	
    // private data
    private String name = null;
    private String dataType = null;
    private int dataLength = 10;
    private int decimalPlaces = 0;
    
	public TableParmTag() {
		super();
	}

    /** Implements the start element and adds a parm built from the supplied properties to the enclosing WTableTag */
    public int doStartTag() {

		WTableTag tag = (WTableTag)findAncestorWithClass(this, (wTableTagClass == null) ? (wTableTagClass = loadClass("com.ibm.ps.iwcl.tags.components.table.WTableTag")) : wTableTagClass);
		
		if (tag!=null) {
	        TableParm parm = new TableParm();
	        parm.setParmName(name);
	        parm.setParmLen(dataLength);
	        parm.setParmDecimalLen(decimalPlaces);
	        parm.setParmDT(dataType);
	        parm.setParmSessionVar(name);
	        
	        tag.addParm(parm);
		}
		
		return SKIP_BODY;
    }
    
    /** 
     * Implements the end tag, and calls reset() to clear out various settings
     */
    public int doEndTag() {
        // reset all of the variables
        reset();
        
        return EVAL_PAGE;
    }
    
    /** Clears out various settings */
    protected void reset() {
        name = null;
        dataType = null;
        dataLength = 10;
        decimalPlaces = 0;
    }

    // -------------------------------------------------------- Attribute Methods
    
    // Name attribute
    public void setName(String namestr) {
        name = namestr;
    }
    
    // DataType attribute
    public void setDataType(String typetxt) {
        dataType = typetxt;
    }
    
    // DataLength attribute
    public void setDataLength(String lentxt) {
        dataLength = Integer.parseInt(lentxt);
    }
    
    // DecimalPlaces attribute
    public void setDecimalPlaces(String posstxt) {
        decimalPlaces = Integer.parseInt(posstxt);
    }
    
	// cached Class object, loaded on first use
	static Class wTableTagClass;

    static Class loadClass(String className) {
		try {
		    return Class.forName(className);
		} catch(ClassNotFoundException e) {
	    	// report a missing class as an error rather than returning null
	    	throw new NoClassDefFoundError(e.getMessage());
		}
    }
}
