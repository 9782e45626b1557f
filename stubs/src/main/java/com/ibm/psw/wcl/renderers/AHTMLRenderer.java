// Stand-in for the outside component library's renderer helpers, written here from its callers (003_ibm).
package com.ibm.psw.wcl.renderers;

import com.ibm.psw.wcl.components.table.WTableColumn;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.renderer.IRenderer;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.nls.TableResources;
import java.awt.ComponentOrientation;
import java.util.ResourceBundle;
import org.w3c.dom.html.HTMLElement;

/**
 * What the HTML renderers share: a style descriptor id is written as the class attribute (with the
 * component's own CSS class), its properties in the component's style info as the style attribute.
 */
public abstract class AHTMLRenderer implements IRenderer {
    private static final ResourceBundle IMAGES = new TableResources();

    protected void renderCssStyles(RenderingContext context, Object target, HTMLElement element, String descriptorId) {
        AStyleInfo info = null;
        String css = null;
        if (target instanceof WComponent) {
            info = ((WComponent) target).getStyleInfo();
            css = ((WComponent) target).getCSSClass();
        } else if (target instanceof AWCell) {
            info = ((AWCell) target).getStyleInfo();
            css = ((AWCell) target).getCSSClass();
        } else if (target instanceof WTableColumn)
            info = ((WTableColumn) target).getStyleInfo();
        element.setClassName(css == null || css.length() == 0 ? descriptorId : descriptorId + " " + css);
        String style = info == null ? "" : info.getCSS(descriptorId);
        if (style.length() > 0)
            element.setAttribute("style", style);
        else
            element.removeAttribute("style");
    }

    /** Name, id, disabled state and the script handlers of an input control. */
    protected void renderInputComponent(RenderingContext context, AWInputComponent c, HTMLElement element) {
        if (c.getName() != null)
            element.setAttribute("name", context.encodeName(c.getName()));
        if (c.getID() != null)
            element.setId(c.getID());
        if (!c.isEnabled())
            element.setAttribute("disabled", "disabled");
        setHandler(element, "onblur", c.getOnBlur());
        setHandler(element, "onfocus", c.getOnFocus());
        setHandler(element, "onchange", c.getOnChange());
        setHandler(element, "onclick", c.getOnClick());
        setHandler(element, "onkeyup", c.getOnKeyUp());
        setHandler(element, "onkeypress", c.getOnKeyPressed());
    }
    private static void setHandler(HTMLElement element, String name, String script) {
        if (script != null && script.length() > 0)
            element.setAttribute(name, script);
    }

    protected void setAttributes(RenderingContext context, AWInputComponent c, HTMLElement element) {
        if (c.getDescription() != null)
            element.setTitle(c.getDescription());
        if (c.isReadOnly())
            element.setAttribute("readonly", "readonly");
    }

    /** The control with its label before it (above it for label position 1), and its delayed script. */
    protected HTMLElement renderLabel(RenderingContext context, AWInputComponent c, HTMLElement control,
            HTMLDocumentFragmentWrapper fragment) {
        if (c.getDelayedScript() != null) {
            HTMLElement script = fragment.createElement("SCRIPT");
            script.appendChild(fragment.getHeadFragment().getOwnerDocument().createTextNode(c.getDelayedScript()));
            fragment.appendToHeadFragment(script);
        }
        if (c.getLabel() == null)
            return control;
        HTMLElement span = fragment.createSPANElement();
        HTMLElement label = fragment.createLABELElement();
        label.setAttribute("for", c.getID());
        label.appendChild(fragment.createTextNode(c.getLabel()));
        renderCssStyles(context, c, label, "iwCmpLbl");
        span.appendChild(label);
        span.appendChild(c.getLabelPosition() == 1 ? fragment.createElement("BR") : fragment.createTextNode("&nbsp;"));
        span.appendChild(control);
        return span;
    }

    protected ComponentOrientation getComponentOrientation(RenderingContext context, WComponent c) {
        return c.getComponentOrientation();
    }
    protected void renderDirection(RenderingContext context, WComponent c, HTMLElement element) {
        if (!c.getComponentOrientation().isLeftToRight())
            element.setDir("rtl");
    }
    protected String getStatusImageSource(RenderingContext context, AWInputComponent c) {
        return c.hasStatus(2) || c.hasStatus(1) ? "IMG_ERROR" : null;
    }
    protected boolean isNetscapeFour(RenderingContext context) { return false; }
    protected boolean showImgEditableComboBox(AWInputComponent c) { return true; }
    protected String getImageValue(RenderingContext context, WComponent c, String key) {
        return context.getResourceURL(IMAGES.getString(key == null ? "IMG_BLANK" : key));
    }
    protected String getImageHeight(RenderingContext context, WComponent c, String key) { return null; }
    protected String getImageWidth(RenderingContext context, WComponent c, String key) { return null; }
    protected String getImageAltText(RenderingContext context, String key) { return null; }
}
