package com.ibm.ivj.eab.record.cobol;

/**
 * Implemented by the COBOL composed types (group, OCCURS, REDEFINES), which lay
 * out their SYNCHRONIZED items.
 */
public interface CobolRecordType
{
/**
 * Lays out the fields from the given alignment offset.
 * @param alignmentOffset the offset of the type in the record
 * @param arrayPadding true to compute the padding the type needs as an array element
 */
void pack(int alignmentOffset, boolean arrayPadding);
}
