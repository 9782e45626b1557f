package com.ibm.ps.iwcl.core.form;

/**
 * A text entry carrying its field's error message. The component library renders it with the
 * HTMLTextEntryRenderer of com.ibm.ps.iwcl.renderers.form.html, found by that name.
 */
public class WTextEntry extends com.ibm.psw.wcl.core.form.WTextEntry
{
   private String message = null;

   public String getMessage()
   { return message; }

   public void setMessage(String _m)
   { message = _m; }
}
