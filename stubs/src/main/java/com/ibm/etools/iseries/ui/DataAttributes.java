// Stand-in for the tooling's UI formatting support (ui DataAttributes): the shape of the value an edit
// code or edit word is applied to.
package com.ibm.etools.iseries.ui;

public class DataAttributes {

    /** 0 character, 1 numeric. */
    final int type;
    /** Total number of digits. */
    final int length;
    final int decimals;
    final char decimalSeparator;

    public DataAttributes(int type, int length, int decimals, char decimalSeparator) {
        this.type = type;
        this.length = length;
        this.decimals = decimals;
        this.decimalSeparator = decimalSeparator;
    }
}
