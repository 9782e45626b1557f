/*
 * Lays out a fixed-length COBOL record. pack walks the fields in order and aligns each offset to
 * the field's alignment hint, capped by the packing hint. It recurses into nested COBOL records
 * and stores both the unpadded size and an array size rounded up to the largest padding hint.
 * Every newRecord variant packs before building a CobolRecord, so the field offsets match the
 * alignment offset passed in. getAlignmentHint and getPaddingHint descend through overlays, arrays
 * and nested records, so a parent's layout depends on its children.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.FixedLengthRecordType;
import com.ibm.record.IAnyDynamicRecordType;
import com.ibm.record.IAnyField;
import com.ibm.record.IAnyFixedLengthRecordType;
import com.ibm.record.IAnyType;
import com.ibm.record.IFieldEnumeration;
import com.ibm.record.IFixedLengthComposedType;
import com.ibm.record.IRecord;
import com.ibm.record.IRecordAttributes;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

import java.io.Serializable;

/**
 * Fixed length COBOL record type.
 */
public class CobolDynamicRecordType extends com.ibm.record.FixedLengthRecordType implements CobolRecordType, Serializable 
{
//------------------------------------
// serial version ID
//------------------------------------

/**
 * This value represents the class version. Should be changed as the class
 * changes via a serializable way.
 */
static final long serialVersionUID = -1364190991434581732L;

//---------------------------------------
// copyright statement
//---------------------------------------
private static String copyrights = "(c) Copyright IBM Corporation 1998, 1999.";
/**
 * Size rounded up to the padding hint, used by CobolArrayType as the element stride; it stays 0
 * until a pack sets it.
 */
private   int              arraySize_;
/**
 * Holds the level text from setLevel; it is empty until setLevel is called.
 */
private   String           level     = new String();

public CobolDynamicRecordType() 
{
  super();
}

/**
 * @param packingSize int
 */
public CobolDynamicRecordType(int packingSize) 
{
  super(packingSize);
}

/**
 * @return java.lang.Object
 */
public Object clone()
{
   return (CobolDynamicRecordType) super.clone();
}

/**
 * @return boolean
 * @param o java.lang.Object
 */
public boolean equals(Object o) 
{
   // Neither arraySize_ nor level is compared here, and a superclass-equal object of another class
   // still compares unequal.
   if (!super.equals(o))
      return false;
      
   if (!(o instanceof CobolDynamicRecordType))
      return false;
      
   return true;
}

/**
 * Compares field by field when deep is set.
 * @return boolean
 * @param o java.lang.Object
 * @param deep boolean
 */
public boolean equals(Object o, boolean deep) 
{

   // A shallow comparison falls back to the one-argument equals.
   if (!deep)
     return equals(o);
     
	if (o == null)
		 return false;
		 
	if (this == o)
		 return true;
		 
	if (!(o instanceof CobolDynamicRecordType)) 
		 return false;
	
	CobolDynamicRecordType t = (CobolDynamicRecordType)o;
	
	// Compares the layout state directly, so both types should have been packed for the sizes to
	// be meaningful.
	if (arraySize_ != t.arraySize_)
		return false;
		 
	if (getAlignmentHint() != t.getAlignmentHint())
		 return false;
		 
	if (packingHint_ != t.packingHint_)
		 return false;
		 
	if (size_ != t.size_)
		return false;
		 
	if (padFieldCounter_ != t.padFieldCounter_)
		return false;
		 
	// Two null dictionaries, or two empty ones, count as equal without comparing any fields.
	if ((dict_ == null) ^ (t.dict_ == null)) 
		return false;
		
	if (dict_ == null)
		return true;
		
	if (dict_.isEmpty() ^ t.dict_.isEmpty())
		return false;
		
	if (dict_.isEmpty())
		return true;
		
	if (dict_.size() != t.dict_.size())
		return false;
		
	IFieldEnumeration e1 = null;
	IFieldEnumeration e2 = null;
	
	// Walks both field lists in step and compares the fields pairwise in order.
	for (e1 = fields(), e2 = t.fields(); e1.hasMoreFields();) {
		if (!e1.nextField().equals(e2.nextField()))
		 return false;
		}
		
	return true;
}

/**
 * Returns the alignment of the first elementary item, limited by the packing hint.
 * @return int
 */
public int getAlignmentHint() 
{
	 // A record without fields aligns on 1.
	 IFieldEnumeration e = fields();
	 
	 if (!e.hasMoreFields()) 
		  return 1;
		  
	 IAnyField field = e.field();
	 
	 IAnyType baseType = field.getType();
	 
	 // An array gives way to its base type and an overlay or record to its first field, until an
	 // elementary type is reached. For example, if the first field is an array of records whose
	 // first field has hint 4, and packingHint_ is 2, the result is 2. An empty nested record
	 // gives 1.
	 while (baseType instanceof CobolOverlayType ||
			  baseType instanceof CobolDynamicRecordType ||
			  baseType instanceof CobolArrayType) {
		 if (baseType instanceof CobolArrayType)
			  baseType = ((CobolArrayType)baseType).getBaseType();

		 if ((baseType instanceof CobolOverlayType) ||
			  (baseType instanceof CobolDynamicRecordType)) {
			  IAnyFixedLengthRecordType recType = (IAnyFixedLengthRecordType)baseType;

			  e = recType.fields();
	
			  if (!e.hasMoreFields())
					return 1;

	   	  field = e.field();
			  baseType = field.getType();
			  }
		 }
	 return Math.min(baseType.getAlignmentHint(), packingHint_);
}

/**
 * Returns the size including the trailing padding used inside arrays.
 * @return int
 */
public final int getArraySize() 
{
	return arraySize_;
}

/**
 * @return java.lang.String
 */
public String getLevel() 
{
	return level;
}

/**
 * Returns a nested record holding a copy of this type's bytes.
 * @param record com.ibm.record.IRecord
 * @param offset int
 * @return java.lang.Object
 * @exception com.ibm.record.RecordConversionUnsupportedException
 * @exception com.ibm.record.RecordConversionFailureException
 */
public final Object getObject(IRecord record, int offset)
   throws RecordConversionUnsupportedException, RecordConversionFailureException
{
      try {
         // Works on clones of the attributes and of this type, so the nested record does not hold
         // the parent's objects.
         IRecordAttributes attr = (IRecordAttributes)record.getRecordAttributes().clone();
         IAnyDynamicRecordType rtype = (IAnyDynamicRecordType) this.clone();
         // The nested record starts at offset 0 of its own buffer. Its alignment offset is the
         // parent's alignment offset plus this field's offset, so the pack run by newRecord
         // reproduces the parent's alignment.
         IRecord nestedRecord = rtype.newRecord(attr, 0, record.getAlignmentOffset() + offset);
         int size = this.getSize();
         byte buf[] = new byte[size];
         // Copies getSize() bytes, without the trailing array padding, into a new buffer; writes
         // to the nested record do not reach the parent's byte array.
         System.arraycopy(record.getBytes(), offset, buf, 0, size);
         nestedRecord.setRawBytes(buf);
         return (Object) nestedRecord;
   } catch (Exception e) {
      // Any failure, including a buffer too short for the copy, becomes a conversion failure
      // without a cause.
      throw new RecordConversionFailureException();
   }
}

/**
 * Returns the largest padding hint of the fields.
 * @return int
 */
public int getPaddingHint() {
   // Takes the largest padding hint over all fields; for hints 1, 4 and 2 it returns 4. Elementary
   // fields must be CobolType, or the cast fails.
   IFieldEnumeration e = this.fields();
   int paddingHint = 1;
   IAnyType bt;
   while (e.hasMoreFields()) {
      IAnyField f = e.nextField();
      int fieldPaddingHint = 1;
      bt = f.getType();
      if (bt instanceof CobolDynamicRecordType)
         fieldPaddingHint = ((CobolDynamicRecordType)bt).getPaddingHint();
      else
         if (bt instanceof CobolArrayType)
         fieldPaddingHint = ((CobolArrayType)bt).getPaddingHint();
      else
         if (bt instanceof CobolOverlayType)
            fieldPaddingHint = ((CobolOverlayType)bt).getPaddingHint();
         else
            fieldPaddingHint = ((CobolType)bt).getPaddingHint(); 
      paddingHint = Math.max(paddingHint, fieldPaddingHint);
   }
   return paddingHint;
}

/**
 * @return java.lang.Class
 */
public final Class getRecordAttributesClass(){
	return recordAttributesClass == null
				?
				recordAttributesClass = classForName("com.ibm.ivj.eab.record.cobol.CobolRecordAttributes")
				:
				recordAttributesClass;
}
/**
 * @return com.ibm.record.IRecord
 * @exception com.ibm.record.RecordException
 */
public final IRecord newRecord() throws RecordException
{
   // Packs before building the record, so its offsets and size are current.
   pack(0);
   return new CobolRecord(this);
}

/**
 * @param attributes com.ibm.record.IRecordAttributes
 * @param offset int
 * @param alignmentOffset int
 * @return com.ibm.record.IRecord
 * @exception com.ibm.record.RecordException
 */
public final IRecord newRecord(IRecordAttributes attributes, int offset, int alignmentOffset)
   throws RecordException
{
   pack(alignmentOffset);
   return new CobolRecord(this, attributes, offset, alignmentOffset);
}

/**
 * @return com.ibm.record.IRecord
 * @exception com.ibm.record.RecordException
 */
public final IRecord newRecordWithBytes()
   throws RecordException
{
   pack(0);
   IRecord record = new CobolRecord(this);
   // The new buffer is zero-filled and exactly the record's size.
   byte[] buffer = new byte[record.getSize()];
   record.setBytes(buffer);
   return record;
}

/**
 * @param attributes com.ibm.record.IRecordAttributes
 * @param offset int
 * @param alignmentOffset int
 * @return com.ibm.record.IRecord
 * @exception com.ibm.record.RecordException
 */
public final IRecord newRecordWithBytes(IRecordAttributes attributes, int offset, int alignmentOffset)
   throws RecordException
{
   pack(alignmentOffset);
   IRecord record = new CobolRecord(this, attributes, offset, alignmentOffset);
   byte[] buffer = new byte[record.getSize()];
   record.setBytes(buffer);
   return record;
}

/**
 * Aligns the fields and computes the size and the array size.
 * @param alignmentOffset int
 */
public final void pack(int alignmentOffset)
{
   // Example with alignmentOffset 0 and packingHint_ 8: a 4-byte field with hint 4 lands at 0 and
   // a 1-byte field at 4. That gives size_ 5, and with padding hint 4 the array size is 8.
   int paddingHint = 1;
   int runningOffset = 0;
   int relativeOffset = 0;
   IFieldEnumeration e = this.fields();
   while (e.hasMoreFields()) {
    IAnyField f = e.nextField();
    relativeOffset = 0;
    IAnyType t = f.getType();
    int theSize = 1;
    // Despite its name, theSize holds the alignment here, not a size.
    theSize = t.getAlignmentHint();
    // An elementary field pads by its alignment; composite fields use their own padding hint.
    int temppad = theSize;
    if (t instanceof CobolDynamicRecordType)
       temppad = ((CobolDynamicRecordType)t).getPaddingHint();
    else
       if (t instanceof CobolArrayType)
       temppad = ((CobolArrayType)t).getPaddingHint();
       else
        if (t instanceof CobolOverlayType)
           temppad = ((CobolOverlayType)t).getPaddingHint();
    paddingHint = temppad > paddingHint ? temppad : paddingHint;
    // The packing hint caps the alignment, so 1 removes all gaps. Alignment hints and packingHint_
    // must be at least 1, because theSize is used as a modulus.
    theSize = Math.min(theSize, packingHint_);
    // Aligns against the absolute position. For a nested record starting at absolute 2, a
    // 4-byte-aligned first field goes to relative offset 2.
    int off = (runningOffset + alignmentOffset) % theSize;
    if (off != 0)
       relativeOffset += theSize - off;
    relativeOffset += runningOffset;
    f.setRelativeOffset(relativeOffset);

	// A nested COBOL composite is packed at its absolute offset before the running offset moves
	// past it. Passing false keeps the child's own arraySize_ unchanged.
	if (t instanceof IFixedLengthComposedType && t instanceof CobolRecordType)
      ((CobolRecordType)t).pack(relativeOffset + alignmentOffset, false);

    runningOffset = relativeOffset + f.getSize();
   }
   size_ = runningOffset;
   // Rounds up to the largest padding hint; for size 5 and hint 4 this gives 8.
   int off = runningOffset % paddingHint;
   if (off != 0)
        runningOffset += paddingHint - off;

   arraySize_ = runningOffset;
}

/**
 * Aligns the fields and computes the size; the array size only when firstLevelFlag is set.
 * @param alignmentOffset int
 * @param firstLevelFlag boolean
 */
public final void pack(int alignmentOffset, boolean firstLevelFlag)
{
   // Same layout as pack(int), except that arraySize_ is only recomputed when firstLevelFlag is
   // true. CobolArrayType.pack passes true, nested packing passes false.
   int paddingHint = 1;
   int runningOffset = 0;
   int relativeOffset = 0;
   IFieldEnumeration e = this.fields();
   while (e.hasMoreFields()) {
    IAnyField f = e.nextField();
    relativeOffset = 0;
    IAnyType t = f.getType();
    int theSize = 1;
    theSize = t.getAlignmentHint();
    int temppad = theSize;
    if (t instanceof CobolDynamicRecordType)
       temppad = ((CobolDynamicRecordType)t).getPaddingHint();
    else
       if (t instanceof CobolArrayType)
       temppad = ((CobolArrayType)t).getPaddingHint();
       else
        if (t instanceof CobolOverlayType)
           temppad = ((CobolOverlayType)t).getPaddingHint();
    paddingHint = temppad > paddingHint ? temppad : paddingHint;
    theSize = Math.min(theSize, packingHint_);
    int off = (runningOffset + alignmentOffset) % theSize;
    if (off != 0)
       relativeOffset += theSize - off;
    relativeOffset += runningOffset;
    f.setRelativeOffset(relativeOffset);

	if (t instanceof IFixedLengthComposedType && t instanceof CobolRecordType)
      ((CobolRecordType)t).pack(relativeOffset + alignmentOffset, false);

    runningOffset = relativeOffset + f.getSize();
   }
   size_ = runningOffset;

   // When the flag is false, arraySize_ keeps whatever an earlier pack stored.
   if (firstLevelFlag) {      
      int off = runningOffset % paddingHint;
      if (off != 0)
           runningOffset += paddingHint - off;

      arraySize_ = runningOffset;
   }
}

/**
 * Stores the level as a string of at least two digits.
 * @param newLevelAsInt int
 */
public void setLevel(int newLevelAsInt) 
{   
	// A single digit gets a leading zero: 5 becomes "05" and 10 stays "10". A negative value such
	// as -5 is already two characters and stays "-5".
	level = new Integer(newLevelAsInt).toString();
	
	if (level.length() == 1)
		level = "0"+level;
}
static Class recordAttributesClass;

static Class classForName(String name) {
	try {
		return Class.forName(name);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
