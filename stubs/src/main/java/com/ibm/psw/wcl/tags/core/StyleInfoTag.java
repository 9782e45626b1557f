// Stand-in for the outside component library's style tag, written here from its callers (003_ibm).
package com.ibm.psw.wcl.tags.core;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.skins.base.BaseComponentStyleInfo;
import com.ibm.psw.wcl.tags.components.table.ColumnCustomizerTag;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/** Creates a style info of the class named, fills it from the StyleValue tags inside, gives it to its parent. */
public class StyleInfoTag extends BodyTagSupport {
    private String className;
    private AStyleInfo styleInfo;

    public void setClassName(String className) { this.className = className; }
    public AStyleInfo getStyleInfo() { return styleInfo; }

    public int doStartTag() throws JspException {
        try {
            styleInfo = className == null ? new BaseComponentStyleInfo()
                : (AStyleInfo) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new JspTagException("No style info class " + className);
        }
        return EVAL_BODY_INCLUDE;
    }
    public int doEndTag() throws JspException {
        Tag parent = getParent();
        if (parent instanceof AWComponentTag)
            ((AWComponentTag) parent).setStyleInfo(styleInfo);
        else if (parent instanceof ColumnCustomizerTag)
            ((ColumnCustomizerTag) parent).setStyleInfo(styleInfo);
        reset();
        return EVAL_PAGE;
    }
    protected void reset() {
        className = null;
        styleInfo = null;
    }
}
