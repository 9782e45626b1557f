/*
 * Bidirectional text attributes: each getter reports one group of the constants below. The groups
 * reuse 0 and 1, so a value has meaning only together with its getter.
 */
package com.ibm.record;

/**
Bidirectional text attributes of a field.
*/
public interface IBidiAttributesObject extends Cloneable {
	int TYPE_IMPLICIT = 0;
	int TYPE_VISUAL = 1;
	int ORIENTATION_LTR = 0;
	int ORIENTATION_RTL = 1;
	int ORIENTATION_CONTEXT_LTR = 2;
	int ORIENTATION_CONTEXT_RTL = 3;
	int SWAP_YES = 0;
	int SWAP_NO = 1;
	int NUMERALS_NOMINAL = 0;
	int NUMERALS_NATIONAL = 1;
	int NUMERALS_CONTEXTUAL = 2;
	int TEXT_NOMINAL = 0;
	int TEXT_SHAPED = 1;
	int TEXT_INITIAL = 2;
	int TEXT_MIDDLE = 3;
	int TEXT_FINAL = 4;
	int TEXT_ISOLATED = 5;
	int getTypeOfText();
	int getOrientation();
	int getSymmetricSwapping();
	int getNumeralShapes();
	int getTextShapes();
}
