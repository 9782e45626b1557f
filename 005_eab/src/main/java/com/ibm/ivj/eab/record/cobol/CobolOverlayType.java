package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IAnyField;
import com.ibm.record.IAnyFixedLengthRecordType;
import com.ibm.record.IAnyType;
import com.ibm.record.IFieldEnumeration;
import com.ibm.record.IFixedLengthComposedType;
import com.ibm.record.IRecord;
import com.ibm.record.IRecordAttributes;
import com.ibm.record.OverlayType;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.Serializable;

/**
 * COBOL OVERLAY "Virtual" Type that is either an "implied use" of an 
 * overlay space in the parent record definition or an actual, named 
 * Overlay of a space in the parent record definition.
 */
public class CobolOverlayType extends OverlayType 
implements CobolRecordType, Serializable {

	private static String copyrights = "(c) Copyright Example Vendor 1998, 1999."; //$NON-NLS-1$

	static final long serialVersionUID = -5335427664633256465L;

	private int arraySize_;
	private String level = new String();

	static Class cobolRecordAttributesClass;

/**
 * An OVERLAY definition or OVERLAY "implied use" definition that is based on the
 * largest field in the gathered field list.
 */
public CobolOverlayType() {
    super();
    size_ = 0;
}
/**
 * An OVERLAY definition or OVERLAY "implied use" definition that is based on the
 * largest field in the gathered field list.
 * <p>
 * @param alignment int
 */
public CobolOverlayType(int alignment) {
    super(alignment);
    size_ = 0;
}
/**
 * Create and return an untyped clone.<p>
 * @return java.lang.Object
 */
public Object clone() {
	return (CobolOverlayType)super.clone();
}
/**
 * Compare two COBOL types for "lexical" equality (i.e. are they "the same" COBOL construct?).<p>
 * @param object java.lang.Object
 * @return boolean  <CODE>true</CODE> if the object is "lexically" the same as the receiver.
 */
public boolean equals(Object object) {

    // Defer if super decides to be strict...
    if (!(super.equals(object))) return false;
	
	// Right Type?
	if (!(object instanceof CobolOverlayType)) return false;
	
	// Looks the same...
	return true;
}

/**
 * Compare two COBOL types for "lexical" equality (i.e. are they "the same" COBOL construct?).<p>
 * Two Cobol duadic types are "equal" if their subtypes and lengths are equal.
 * If boolean is 'false' then compare one-level deep.<p>
 * @param absolutely boolean
 * @param object java.lang.Object
 * @return boolean  <CODE>true</CODE> if the object is "lexically" the same as the receiver.
 */
public boolean equals(Object object, boolean absolutely) {

	// Simple...
	if (!absolutely) return equals(object);

	// Same thing?
	if (object == null) return false;
	if (this == object) return true;

	// Right Type?
	if (!(object instanceof CobolOverlayType)) return false;

	// Shortcuts...
	CobolOverlayType that = (CobolOverlayType)object;

	// Differing field size?
	if (this.arraySize_ != that.arraySize_) return false;

	// Differing alignment?
	if (this.getAlignmentHint() != that.getAlignmentHint()) return false;

	// Differing packing?
	if (this.packingHint_ != that.packingHint_) return false;

	// Differing field size?
	if (this.size_ != that.size_) return false;

	// Differing definitions?
	if ((this.dict_ == null) ^ (that.dict_ == null)) return false;
	if (this.dict_ == null) return true;

	// One is empty and not the other?
	if (this.dict_.isEmpty() ^ that.dict_.isEmpty()) return false;
	if (this.dict_.isEmpty()) return true;

	// Differing fields?
	if (this.dict_.size() != that.dict_.size()) return false;
	IFieldEnumeration i = null;
	IFieldEnumeration j = null;
	for (i = this.fields(), j = that.fields(); i.hasMoreFields();) {

		// Differing field?
		if (!(i.nextField().equals(j.nextField()))) return false;
	}

	// Looks the same...
	return true;
}

/**
 * Return the alignment hint of a COBOL type.<p>
 * The returned hint is the minimum of the default hint or the current packing hint.<p>
 * @return int  The alignment hint for this type, expressed as the alignment boundary in bytes.
 */
public int getAlignmentHint() {

	// Get the first field...
	IAnyType type = null;
	IFieldEnumeration enumeration = fields();
	if (!(enumeration.hasMoreFields())) {

		// Nothing set yet; align on byte boundary.
		return 1;
	}

	// Decend into first level...
	type = enumeration.field().getType();

	// Drop on down...
	for ( ; type instanceof CobolOverlayType || type instanceof CobolDynamicRecordType || type instanceof CobolArrayType; ) {

		// Unravel Arrays first...
		if (type instanceof CobolArrayType) {

			// Get base...
			type = ((CobolArrayType)type).getBaseType();
		}
	
		// Do we have a structure?
		if (type instanceof CobolOverlayType || type instanceof CobolDynamicRecordType) {

			// Unwrap if we can...
			enumeration = ((IAnyFixedLengthRecordType)type).fields();
			if (!(enumeration.hasMoreFields())) {

				// Empty structure?
				return 1;
			}

			// Eat next...
			type = enumeration.field().getType();
		}
	}

	// Get actual hint...
	return Math.min(type.getAlignmentHint(), packingHint_);
}
/**
 * Return the padded size computed by the last pack.
 * @return int
 */
final public int getArraySize() {

	return arraySize_;
}
/**
 * Return the level of the field declaration as a two-digit string.<p>
 * E.g. "05".<P>
 * @return java.lang.String
 */
public String getLevel() {

	// Return level as string...
	return level;
}
/**
 * Return an object representing the producible form of the COBOL type.
 * <p>
 * @param receiver com.ibm.record.IRecord
 * @param displacement int
 * @return java.lang.Object
 * @see RecordConversionFailureException
 * @see RecordConversionUnsupportedException
 */
final public Object getObject(IRecord receiver, int displacement) 
throws RecordConversionUnsupportedException, RecordConversionFailureException {
	
	// Get child object and dup bytes...
	try {	
		CobolRecord record = 
			(CobolRecord)newRecord(
				(IRecordAttributes)receiver.getRecordAttributes().clone(), 0, receiver.getAlignmentOffset() + displacement);
		int bytes = getSize();
		byte[] richBytes = new byte[bytes];
		System.arraycopy(receiver.getBytes(), displacement, richBytes, 0, bytes);
		record.setBytes(richBytes);

		return record;
	} catch (Exception e) {
		throw new RecordConversionFailureException();
	}
}
/**
 * Get the "largest" padding hint of all subfields.
 * @return int
 */
public int getPaddingHint() {

	// Examine subfields...
	int hint = 1;
	IFieldEnumeration enumeration = fields();
	while (enumeration.hasMoreFields()) {

		// Capture max (recursively)...
		IAnyType type = enumeration.nextField().getType();
		int settableHint = 1;
		if (type instanceof CobolDynamicRecordType) {
			settableHint = ((CobolDynamicRecordType)type).getPaddingHint();
		} else if (type instanceof CobolArrayType) {
			settableHint = ((CobolArrayType)type).getPaddingHint();
		} else if (type instanceof CobolOverlayType) {
			settableHint = ((CobolOverlayType)type).getPaddingHint();
		} else {
			settableHint = ((CobolType)type).getPaddingHint();
		}
		
		// Summarize...
		hint = Math.max(hint, settableHint);
	}
	
	return hint;
}
/**
 * Return the runtime class of the associated CobolRecordAttributes subclass.<p>
 * @return java.lang.Class
 */
public final Class getRecordAttributesClass() {

	// Use generic COBOL record attributes...
	return 
		cobolRecordAttributesClass == null 
		? (cobolRecordAttributesClass = classForName("com.ibm.ivj.eab.record.cobol.CobolRecordAttributes"))
		: cobolRecordAttributesClass;
}
/**
 * Return a new CobolRecord instance on the receiver.<p>
 * @return IRecord
 * @exception RecordException
 */
public final IRecord newRecord()
throws RecordException {

	// Pack...
	pack(0);
	return new CobolRecord(this);
}
/**
 * Return a new CobolRecord instance on the receiver.<p>
 * @return IRecord
 * @param attributes com.ibm.record.IRecordAttributes
 * @param displacement int
 * @param alignmentOffset int
 * @exception RecordException
 */
public final IRecord newRecord(IRecordAttributes attributes, int displacement, int alignmentOffset) 
throws RecordException {

	// Pack...
	pack(alignmentOffset);
	return new CobolRecord(this, attributes, displacement, alignmentOffset);
}
/**
 * Return a new CobolRecord instance on the receiver.<p>
 * @return IRecord
 * @exception RecordException
 */
public final IRecord newRecordWithBytes() 
throws RecordException {

	// Pack...
	pack(0);
	IRecord record = new CobolRecord(this);
	record.setBytes(new byte[record.getSize()]);
	return record;
}
/**
 * @return IRecord
 * @param attributes com.ibm.record.IRecordAttributes
 * @param displacement int
 * @param alignmentOffset int
 * @exception RecordException
 */
public final IRecord newRecordWithBytes(IRecordAttributes attributes, int displacement, int alignmentOffset) 
throws RecordException {

	// Pack...
	pack(alignmentOffset);
	IRecord record = new CobolRecord(this, attributes, displacement, alignmentOffset);
	record.setBytes(new byte[record.getSize()]);
	return record;
}
/**
 * The base declaration is aligned with an alignmentOffset of zero;
 * as is the entire packing subtree. However, if nested further than
 * subfield applications, offset back the subtree to be "valid"
 * for the application.<p>
 */
final public void pack(int displacement) {

	// Examine subfields...
	int offset = 0;
	int paddingHint = getPaddingHint();
	int packingHint = Math.min(paddingHint, packingHint_);
	IFieldEnumeration enumeration = fields();
	while (enumeration.hasMoreFields()) {

		// Get next and offset; all overlay fields start at the same offset...
		IAnyField field = enumeration.nextField();
		field.setRelativeOffset(offset);

		// Pack subfields...
		IAnyType type = field.getType();
		if (type instanceof IFixedLengthComposedType && type instanceof CobolRecordType) {
			((CobolRecordType)type).pack(offset + displacement, false);
		}

		// Update size...
		size_ = Math.max(size_, field.getSize());
	}

	// Pad up to appropriate alignment...
	int size_ = offset + this.size_;
	for ( ; (size_ % paddingHint) != 0; ++(size_));

	// That's it...
	arraySize_ = size_;
}
/**
 * An OVERLAY depends on it's base type for packing information...
 */
final public void pack(int displacement, boolean enforcePaddingAlignment) {

	// Examine subfields...
	int offset = 0;
	int paddingHint = getPaddingHint();
	int packingHint = Math.min(paddingHint, packingHint_);
	IFieldEnumeration enumeration = fields();
	while (enumeration.hasMoreFields()) {

		// Get next and offset; all overlay fields start at the same offset...
		IAnyField field = enumeration.nextField();
		field.setRelativeOffset(offset);

		// Pack subfields...
		IAnyType type = field.getType();
		if (type instanceof IFixedLengthComposedType && type instanceof CobolRecordType) {
			((CobolRecordType)type).pack(offset + displacement, false);
		}

		// Update size...
		size_ = Math.max(size_, field.getSize());
	}

	// Pad up to appropriate alignment...
	int size_ = offset + this.size_;
	if (enforcePaddingAlignment) {
		for ( ; (size_ % paddingHint) != 0; ++(size_));
	}

	// That's it...
	this.size_ = size_;
	arraySize_ = size_;
}
/**
 * @param value int
 */
public void setLevel(int value) {

	// Simply generate the string...
	level = (new Integer(value)).toString();

	// Force leading zeroes...
	if (level.length() == 1) {
		level = "0" + level; //$NON-NLS-1$
	}
	
	return;
}
	/**
	 * Resolve a String containing a fully qualified class name into a Class object.
	 */
static Class classForName(String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
