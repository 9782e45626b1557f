/*
 * Edits a CobolInitialValueObject as text and through a custom dialog component. The text form is
 * a quoted initial value and a quoted figurative value separated by a comma, with null marking an
 * absent side. setAsText accepts that form back but requires exactly one side to be null. It
 * validates that side against type_ before storing a new value. getJavaInitializationString emits
 * a constructor call that rebuilds the current value in generated code.
 */
package com.ibm.ivj.eab.record.cobol;

import com.ibm.record.IAnyType;

import java.awt.Component;
import java.beans.PropertyEditorSupport;
import java.util.StringTokenizer;

/**
 * An Editor for an initial value that is a string of literal or figurative values.
 */
public class CobolInitialValueObjectEditor extends PropertyEditorSupport
{
    private static String copyrights =
        "(c) Copyright IBM Corporation 1998.";
    /**
     * Passed as-is, possibly null, to the validation routines in setAsText.
     */
    public IAnyType type_ = null;
    private boolean numeric = false;
    /**
     * The launcher is given this editor so the dialog can work on the same value.
     */
    private CobolInitialValueObjectEditorDialogLauncher dialogLauncher = null;

    public CobolInitialValueObjectEditor() {
        dialogLauncher = new CobolInitialValueObjectEditorDialogLauncher(this);
    }
    public String getAsText() {
        // A null value yields the text null, null.
        CobolInitialValueObject val = (CobolInitialValueObject)getValue();
        String initialString = null;
        String figString = null;
        if (val != null) {
            initialString = val.initialValue_;
            figString = val.figurativeValue_;
        }
        StringBuffer buffer = new StringBuffer();
        // Example: initial ABC with no figurative value gives "ABC", null.
        if (initialString == null)
            buffer.append("null");
        else
            buffer.append("\"").append(initialString).append("\"");
        if (figString == null)
            buffer.append(", null");
        else
            buffer.append(", \"").append(figString).append("\"");
        return buffer.toString();
    }
    public Component getCustomEditor() {
        return dialogLauncher;
    }
    public String getJavaInitializationString() {
        CobolInitialValueObject val = (CobolInitialValueObject)getValue();
        StringBuffer newStringBuffer = new StringBuffer("new com.ibm.ivj.eab.record.cobol.CobolInitialValueObject(");
        // Example: initial a"b gives the literal "a\"b"; a null side gives the bare word null.
        newStringBuffer.append(literal(val == null ? null : val.initialValue_)).append(", ");
        newStringBuffer.append(literal(val == null ? null : val.figurativeValue_)).append(")");
        return newStringBuffer.toString();
    }
    // a Java string literal for the text, its quotes and backslashes escaped
    private static String literal(String text) {
        if (text == null)
            return "null";
        // Backslashes are escaped first so the backslashes added before quotes are not doubled.
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
    public void setAsText(String text) throws IllegalArgumentException {
        // Splitting on every comma means a quoted value containing a comma yields extra tokens and
        // is rejected.
        StringTokenizer tokens = new StringTokenizer(text,",");
        String initialString = new String();
        String figurativeString = new String();

        try {
            initialString = tokens.nextToken().trim();
            figurativeString = tokens.nextToken().trim();
            if (tokens.hasMoreTokens())
                throw new IllegalArgumentException();
            // exactly one of the two values must be "null"
            if (!((initialString.equals("null")) ^ (figurativeString.equals("null"))))
                throw new IllegalArgumentException();
            if (!initialString.equals("null")) {
                initialString = unquote(initialString);
                // The validator returns null when the text is valid for type_, otherwise an error
                // message.
                String error = CobolInitialValueObjectEditorLogic.validateInitialValue(initialString, type_);
                if (error == null)
                    setValue(new CobolInitialValueObject(initialString, null));
                else
                    throw new IllegalArgumentException(error);
            }
            else {
                figurativeString = unquote(figurativeString);
                // The figurative value is validated as typed, then stored after
                // convertFigStrFromWord converts it, so the stored form may differ from the input.
                String error = CobolInitialValueObjectEditorLogic.validateFigurativeValue(figurativeString, type_);
                if (error == null)
                    setValue(new CobolInitialValueObject(null, 
                        CobolInitialValueObjectEditorDialog.convertFigStrFromWord(figurativeString)));
                else
                    throw new IllegalArgumentException(error);
            }
        }
        catch (Exception e) {
            // Every failure, including the IllegalArgumentExceptions thrown above and a missing
            // token, becomes a new IllegalArgumentException that keeps only the message.
            throw new IllegalArgumentException(e.getMessage());
        }
    }
    public boolean supportsCustomEditor() {
        return true;
    }
    // the token without the surrounding quotes that getAsText adds
    private static String unquote(String token) {
        // The length check keeps a lone quote character, which both starts and ends with a quote,
        // from reaching substring(1, 0), which would throw.
        if (token.length() >= 2 && token.startsWith("\"") && token.endsWith("\""))
            return token.substring(1, token.length() - 1);
        return token;
    }
}
