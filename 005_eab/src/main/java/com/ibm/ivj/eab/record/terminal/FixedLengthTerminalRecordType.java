package com.ibm.ivj.eab.record.terminal;

/** 
 * A <code>FixedLengthTerminalRecordType</code> is used to describe the formatting and characteristics of a
 * fixed-length terminal record, and can also be used as a factory for <code>FixedLengthTerminalRecord</code>
 * instances that have the same format.  A fixed-length terminal record is composed 
 * entirely of a list of fixed-length primitive terminal field types.<p>
 * <p>
 * 
 * For information about creating a <code>FixedLengthTerminalRecordType</code> and working with fixed-length 
 * terminal records, see the package overview (<a href=package-summary.html><code>
 * com.ibm.ivj.eab.record.terminal</code></a>).<p>
 *
 * <B>See Also:<br>
 * </B><UL>
 * <LI><a href=package-summary.html><code>com.ibm.ivj.eab.record.terminal</code></a>  (Package Overview)
 * <LI><a href=FixedLengthTerminalFieldType.html><code>FixedLengthTerminalFieldType</code></a>
 * <LI><a href=VariableLengthTerminalRecordType.html><code>VariableLengthTerminalRecordType</code></a>
 * </UL>
 */
public class FixedLengthTerminalRecordType extends com.ibm.record.FixedLengthRecordType implements ITerminalRecordType, java.io.Serializable {

static final String copyright = "Licensed Material - Property of Example Vendor\nExample Vendor(R) VisualAge(TM) for Java(TM) Version 2.0\n(C) Copyright Example Vendor 1997, 1998 - All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.";
static final long serialVersionUID = 2455792775490281852L;
/**
 * Number of columns in this fixed-length terminal record.
 */
private int columns;
static java.lang.Class terminalRecordAttributesClass;
/**
 * Construct a fixed-length terminal record type with an 80-column line length.
 */
public FixedLengthTerminalRecordType() {
	this(80);
}
/**
 * Construct a fixed-length terminal record type with the specified line length.
 * @param columns int
 */
public FixedLengthTerminalRecordType(int columns) {
	super();
	this.columns = columns;
}
/**
 * Create a copy of this <code>FixedLengthTerminalRecordType</code>.<p>
 * 
 * @see Object#clone()
 */
public Object clone() {
	return (FixedLengthTerminalRecordType)super.clone();
}
/**This method is declared as part of the implementation
 * of the com.ibm.ivj.eab.record.terminal.ITerminalRecordType interface.
 * 
 * Return the number of columns used by this fixed-length terminal record type.
 * @return The number of columns used by this fixed-length terminal record type.
 * @see ITerminalRecordType#getColumns
 */
public int getColumns() {
	return columns;
}
/**This method is declared as part of the implementation
 * of the com.ibm.ivj.eab.record.terminal.ITerminalRecordType interface.
 * 
 * Return the <code>Class</code> object of the record attributes for records of this type.<p>
 * 
 * @return The <code>Class</code> object of the record attributes for records of this type.
 * @see ITerminalRecordType#getRecordAttributesClass
 */
public java.lang.Class getRecordAttributesClass() {
	return terminalRecordAttributesClass == null ? (terminalRecordAttributesClass = loadClass("com.ibm.ivj.eab.record.terminal.TerminalRecordAttributes")) : terminalRecordAttributesClass;
}
/**This method is declared as part of the implementation
 * of the com.ibm.ivj.eab.record.terminal.ITerminalRecordType interface.
 * 
 * Return the number of rows used by this fixed-length terminal record type.
 * @return The number of rows used by this fixed-length terminal record type.
 * @see ITerminalRecordType#getRows
 */
public int getRows() {
	return ((getSize() > 0) && (getColumns() > 0)) ? ((getSize() + getColumns() - 1) / getColumns()) : 1;
}
/**
 * Set the number of columns used by this fixed-length terminal record type.
 * @param columns int
 */
public void setColumns(int columns) {
	this.columns = columns;
}
static java.lang.Class loadClass(String className) {
	try {
		return Class.forName(className);
	}
	catch (ClassNotFoundException ex) {
		throw new NoClassDefFoundError(ex.getMessage());
	}
}
}
