// Stand-in for the outside component library's renderers of its plain components, written here from its callers (003_ibm).
package com.ibm.psw.wcl.renderers;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWListComponent;
import com.ibm.psw.wcl.core.form.Option;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WImageButton;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WSelectionBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.markup.WHyperlink;
import com.ibm.psw.wcl.core.markup.WImage;
import com.ibm.psw.wcl.core.markup.WTextComponent;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import org.w3c.dom.html.HTMLElement;

/**
 * Renders the text component (span iwLbl), hyperlink (a iwHyp), image, text area (iwTa), buttons (iwBut,
 * iwImgBut), check box (iwChk), combo box (iwCb), selection box (iwSb), radio button group (iwRbg) and
 * containers (their children in order).
 */
public class HTMLComponentRenderer extends AHTMLRenderer {
    public IOutput render(RenderingContext context, Object target) throws RendererException {
        HTMLDocumentFragmentWrapper f = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
        HTMLElement e;
        if (target instanceof WContainer) {
            for (WComponent c : ((WContainer) target).getComponents())
                ((IHTMLDocumentFragmentOutput) c.getOutput(context)).appendContentFragment(f.getContentFragment());
            return f.createOutput(context);
        } else if (target instanceof WTextComponent) {
            e = f.createSPANElement();
            text(f, e, ((WTextComponent) target).getText());
            renderCssStyles(context, target, e, "iwLbl");
        } else if (target instanceof WHyperlink) {
            WHyperlink h = (WHyperlink) target;
            e = f.createElement(h.isEnabled() ? "A" : "SPAN");
            if (h.isEnabled() && h.getURL() != null)
                e.setAttribute("href", h.getURL());
            if (h.getTitle() != null)
                e.setTitle(h.getTitle());
            text(f, e, h.getText());
            renderCssStyles(context, target, e, "iwHyp");
        } else if (target instanceof WImage) {
            WImage i = (WImage) target;
            e = f.createIMGElement();
            attr(e, "src", i.getURL());
            attr(e, "alt", i.getAltText());
            attr(e, "width", i.getWidth());
            attr(e, "height", i.getHeight());
            attr(e, "title", i.getTitle());
            attr(e, "align", i.getAlign());
            attr(e, "border", i.getBorder());
            renderCssStyles(context, target, e, "iwCmpLbl");
        } else if (target instanceof WTextArea) {
            WTextArea t = (WTextArea) target;
            e = f.createElement("TEXTAREA");
            if (t.getRows() > 0)
                e.setAttribute("rows", Integer.toString(t.getRows()));
            if (t.getColumns() > 0)
                e.setAttribute("cols", Integer.toString(t.getColumns()));
            attr(e, "wrap", t.getWrap());
            text(f, e, t.getText());
            e = input(context, f, t, e, t.isReadOnly() ? "iwTaRO" : "iwTa");
        } else if (target instanceof WImageButton) {
            WImageButton b = (WImageButton) target;
            e = f.createINPUTElement();
            e.setAttribute("type", "image");
            attr(e, "src", b.getSource());
            attr(e, "alt", b.getAltText());
            e = input(context, f, b, e, "iwImgBut");
        } else if (target instanceof WButton) {
            WButton b = (WButton) target;
            e = f.createINPUTElement();
            e.setAttribute("type", b.isReset() ? "reset" : b.isSubmit() ? "submit" : "button");
            attr(e, "value", b.getText());
            e = input(context, f, b, e, "iwBut");
        } else if (target instanceof WCheckBox) {
            WCheckBox c = (WCheckBox) target;
            HTMLElement box = f.createINPUTElement();
            box.setAttribute("type", "checkbox");
            attr(box, "value", c.getValue());
            if (c.isChecked())
                box.setAttribute("checked", "checked");
            e = f.createSPANElement();
            e.appendChild(input(context, f, c, box, "iwChk"));
            if (c.getText() != null) {
                HTMLElement label = f.createLABELElement();
                label.setAttribute("for", c.getID());
                text(f, label, c.getText());
                renderCssStyles(context, c, label, "iwCmpLbl");
                e.appendChild(label);
            }
        } else if (target instanceof WRadioButtonGroup) {
            WRadioButtonGroup g = (WRadioButtonGroup) target;
            HTMLElement group = f.createSPANElement();
            renderCssStyles(context, g, group, "iwRbg");
            for (int i = 0; i < g.getModel().getSize(); i++) {
                Option o = (Option) g.getModel().getElementAt(i);
                HTMLElement radio = f.createINPUTElement();
                radio.setAttribute("type", "radio");
                radio.setAttribute("name", context.encodeName(g.getName()));
                radio.setId(g.getID() + "_" + i);
                attr(radio, "value", o.getValue());
                if (g.isSelectedIndex(i))
                    radio.setAttribute("checked", "checked");
                if (!g.isEnabled())
                    radio.setAttribute("disabled", "disabled");
                attr(radio, "onclick", g.getOnClick());
                attr(radio, "onchange", g.getOnChange());
                HTMLElement label = f.createLABELElement();
                label.setAttribute("for", g.getID() + "_" + i);
                text(f, label, o.getDisplayText() != null ? o.getDisplayText() : o.getValue());
                renderCssStyles(context, g, label, "iwCmpLbl");
                group.appendChild(radio);
                group.appendChild(label);
            }
            e = renderLabel(context, g, group, f);
        } else if (target instanceof AWListComponent) {
            AWListComponent l = (AWListComponent) target;
            e = f.createElement("SELECT");
            if (l instanceof WSelectionBox) {
                e.setAttribute("multiple", "multiple");
                e.setAttribute("size", Integer.toString(((WSelectionBox) l).getSize()));
            }
            for (int i = 0; i < l.getModel().getSize(); i++) {
                Option o = (Option) l.getModel().getElementAt(i);
                HTMLElement option = f.createElement("OPTION");
                attr(option, "value", o.getValue());
                if (l.isSelectedIndex(i))
                    option.setAttribute("selected", "selected");
                text(f, option, o.getDisplayText() != null ? o.getDisplayText() : o.getValue());
                e.appendChild(option);
            }
            e = input(context, f, l, e, l instanceof WSelectionBox ? "iwSb" : "iwCb");
        } else
            throw new RendererException("No renderer for " + target);
        renderDirection(context, (WComponent) target, e);
        f.appendToContentFragment(e);
        return f.createOutput(context);
    }

    private HTMLElement input(RenderingContext context, HTMLDocumentFragmentWrapper f,
            com.ibm.psw.wcl.core.form.AWInputComponent c, HTMLElement e, String descriptorId) {
        renderInputComponent(context, c, e);
        setAttributes(context, c, e);
        renderCssStyles(context, c, e, descriptorId);
        return renderLabel(context, c, e, f);
    }
    private static void attr(HTMLElement e, String name, String value) {
        if (value != null)
            e.setAttribute(name, value);
    }
    private static void text(HTMLDocumentFragmentWrapper f, HTMLElement e, String text) {
        if (text != null)
            e.appendChild(f.createTextNode(text));
    }
}
