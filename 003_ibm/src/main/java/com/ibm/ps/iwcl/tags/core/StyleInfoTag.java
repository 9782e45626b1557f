/*
 * Picks which style info class the base tag builds, based on the component tag that encloses it,
 * after checking the optional type attribute. For a table field with type "data", the end tag does
 * not run the base end logic. Instead it hands the finished style info to the enclosing table
 * under the field's name, then resets the tag.
 */
package com.ibm.ps.iwcl.tags.core;

import com.ibm.ps.iwcl.tags.components.table.TableFieldTag;
import com.ibm.ps.iwcl.tags.components.table.WTableTag;
import com.ibm.ps.iwcl.tags.core.form.WButtonTag;
import com.ibm.ps.iwcl.tags.core.form.WCheckBoxTag;
import com.ibm.ps.iwcl.tags.core.form.WComboBoxTag;
import com.ibm.ps.iwcl.tags.core.form.WImageButtonTag;
import com.ibm.ps.iwcl.tags.core.form.WRadioButtonGroupTag;
import com.ibm.ps.iwcl.tags.core.form.WSelectionBoxTag;
import com.ibm.ps.iwcl.tags.core.form.WTextAreaTag;
import com.ibm.ps.iwcl.tags.core.form.WTextEntryTag;
import com.ibm.ps.iwcl.tags.core.markup.WHyperlinkTag;
import com.ibm.ps.iwcl.tags.core.markup.WLabelTag;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;

public class StyleInfoTag extends com.ibm.psw.wcl.tags.core.StyleInfoTag {

	public final static String Copyright = "(C) Copyright Example Company 2002, 2004  All Rights Reserved.";

	/**
	 * Empty means no type. reset restores this value so a reused tag instance does not keep an
	 * earlier type.
	 */
	private String _type="";

	public int doStartTag() throws JspException {
		Tag parent = this.getParent();
		// With no parent, no validation or class choice happens and only the base start logic
		// runs.
		if (parent != null) {
			// only "header" (inside a table field) and "data" are valid types
			if (this.getType().length() > 0) {
				boolean error = false;
				
				// The comparison is case sensitive, so "Data" or "HEADER" is an error. For
				// example, type "header" inside a label tag throws, while "data" is accepted under
				// any parent.
				if (this.getType().compareTo("header") == 0) {
					if (!(parent instanceof TableFieldTag))
						error = true;
				} else if (this.getType().compareTo("data") == 0) {
					;
				} else 
					error = true;
				
				if (error)
					throw new JspTagException("Error.  The usage of the " + "type" + " attribute in the " + "StyleInfo" + 
					" tag in incorrect.");
			}
			
			if (parent instanceof WLabelTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseTextComponentStyleInfo");
			} else if (parent instanceof WTextEntryTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseTextEntryStyleInfo");
			} else if (parent instanceof WTextAreaTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseTextAreaStyleInfo");
			} else if (parent instanceof WButtonTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseButtonStyleInfo");
			} else if (parent instanceof WImageButtonTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseImageButtonStyleInfo");
			} else if (parent instanceof WCheckBoxTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseCheckBoxStyleInfo");
			} else if (parent instanceof WRadioButtonGroupTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseRadioButtonGroupStyleInfo");
			} else if (parent instanceof WSelectionBoxTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseSelectionBoxStyleInfo");
			} else if (parent instanceof WComboBoxTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseComboBoxStyleInfo");
			} else if (parent instanceof WHyperlinkTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseHyperlinkStyleInfo");
			} else if (parent instanceof WTableTag) {
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseTableStyleInfo");
			} else if (parent instanceof TableFieldTag) {
				if (this.getType().compareTo("data") == 0) 
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseTableStyleInfo");
				else
					this.setClassName("com.ibm.psw.wcl.skins.base.BaseTableColumnStyleInfo");
			}
		}
		
		return super.doStartTag();
	}
	
	public int doEndTag() throws JspException {
		if (getParent() instanceof TableFieldTag) {
			if (this.getType().compareTo("data") == 0) {
				// The grandparent is cast to WTableTag, so a data style info under a table field
				// needs the field to sit directly in a table tag. Otherwise the cast throws
				// ClassCastException.
				Tag tableTag = getParent().getParent();
				Tag tableFieldTag = getParent();
				WTableTag tbTag = (WTableTag)tableTag;
				TableFieldTag tbFldTag = (TableFieldTag)tableFieldTag;

				AStyleInfo styleInfo = this.getStyleInfo();
				if (styleInfo != null)
					tbTag.putFieldDataStyleInfo(tbFldTag.getName(), styleInfo);
				
				this.reset();

				// Returns directly, so the base end logic does not run in this case.
				return Tag.EVAL_PAGE;
			}
		}
		return super.doEndTag();
	}

	public String getType() {
		return _type;
	}

	public void setType(String value) {
		_type = value;
	}
	
	protected void reset() {
		super.reset();
		_type = "";
	}
}
