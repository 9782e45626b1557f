/*
 * Sets the style descriptor id for a style value from the component tag two levels up, which is
 * the tag enclosing its StyleInfo parent. Each component type maps to a fixed id. Tables choose
 * their id by grid visibility. Table fields also use the StyleInfo type, the same way StyleInfoTag
 * does.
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

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class StyleValueTag extends com.ibm.psw.wcl.tags.core.StyleValueTag {
	
  public final static String Copyright = "(C) Copyright Example Company 2002, 2004  All Rights Reserved.";
  
  /**
   * The tag must have a parent, because the grandparent is read before any null check. An
   * unmatched grandparent leaves the descriptor id as it was before the base start logic runs.
   */
  public int doStartTag() throws JspException {
    
    // the component tag that encloses the StyleInfo tag
    Tag baseTag = getParent().getParent();
    // Stays null when the parent is not a StyleInfoTag, which sends a table field to the column
    // id.
    StyleInfoTag styleInfoTag = null;
    
    if (getParent() instanceof StyleInfoTag)
      styleInfoTag = (StyleInfoTag)getParent();
    
    if (baseTag != null) {
      if (baseTag instanceof WLabelTag)
      {
        this.setDescriptorId("iwLbl");
      }
      else if (baseTag instanceof WTextEntryTag)
      {
        this.setDescriptorId("iwTe");
      }
      else if (baseTag instanceof WTextAreaTag)
      {
        this.setDescriptorId("iwTa");
      }
      else if (baseTag instanceof WButtonTag)
      {
        this.setDescriptorId("iwBut");
      }
      else if (baseTag instanceof WImageButtonTag)
      {
        this.setDescriptorId("iwImgBut");
      }
      else if (baseTag instanceof WCheckBoxTag)
      {
        this.setDescriptorId("iwChk");
      }
      else if (baseTag instanceof WRadioButtonGroupTag)
      {
        this.setDescriptorId("iwRbg");
      }
      else if (baseTag instanceof WSelectionBoxTag)
      {
        this.setDescriptorId("iwSb");
      }
      else if (baseTag instanceof WComboBoxTag)
      {
        this.setDescriptorId("iwCb");
      }
      else if (baseTag instanceof WHyperlinkTag)
      {
        this.setDescriptorId("iwHyp");
      }
      else if (baseTag instanceof WTableTag)
      {
        WTableTag table = (WTableTag)baseTag;
        // For example, a table with a visible grid gives "iwTbDat", and a table without a grid
        // gives "iwTbDatNoGrd".
        if (table.isGridVisible())
          this.setDescriptorId("iwTbDat");
        else
          this.setDescriptorId("iwTbDatNoGrd");
      }
      else if (baseTag instanceof TableFieldTag)
      {
        if ((styleInfoTag != null) && (styleInfoTag.getType().compareTo("data") == 0)) {
          TableFieldTag tbFldTag = (TableFieldTag)baseTag;
          // If the field's parent is not a table tag, no id is set for a data style.
          if (tbFldTag.getParent() instanceof WTableTag) {
            WTableTag tbTag = (WTableTag)tbFldTag.getParent();
            if (tbTag.isGridVisible())
              this.setDescriptorId("iwTbDat");
            else
              this.setDescriptorId("iwTbDatNoGrd");
          }
        } else
          this.setDescriptorId("iwTbCol");
      }
    }
    return super.doStartTag();
  }
}
