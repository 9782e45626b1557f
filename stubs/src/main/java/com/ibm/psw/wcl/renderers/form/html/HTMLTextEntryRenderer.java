// Stand-in for the outside component library's text entry renderer, written here from its callers (003_ibm).
package com.ibm.psw.wcl.renderers.form.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.renderers.AHTMLRenderer;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLInputElement;

/** An input of type text, password or hidden; style iwTe, iwTeRO read-only, iwTeEr in error. */
public class HTMLTextEntryRenderer extends AHTMLRenderer {
    public IOutput render(RenderingContext context, Object target) throws RendererException {
        if (!(target instanceof WTextEntry))
            throw new RendererException("HTMLTextEntryRenderer: not a WTextEntry: " + target);
        WTextEntry te = (WTextEntry) target;
        HTMLDocumentFragmentWrapper fragment = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
        HTMLInputElement input = fragment.createINPUTElement();
        input.setAttribute("type", te.isHidden() ? "hidden" : te.isPassword() ? "password" : "text");
        if (te.getText() != null)
            input.setValue(te.getText());
        if (te.getMaxLength() != 0)
            input.setMaxLength(te.getMaxLength());
        if (te.getSize() != 0)
            input.setSize(Integer.toString(te.getSize()));
        renderInputComponent(context, te, input);
        setAttributes(context, te, input);
        renderCssStyles(context, te, input, te.isReadOnly() ? "iwTeRO" : te.hasStatus(2) ? "iwTeEr" : "iwTe");
        fragment.appendToContentFragment(te.isHidden() ? input : renderLabelForInput(context, te, input, fragment,
            getStatusImageSource(context, te)));
        return fragment.createOutput(context);
    }

    protected HTMLElement renderLabelForInput(RenderingContext context, AWInputComponent c, HTMLElement input,
            HTMLDocumentFragmentWrapper fragment, String imgSrc) throws RendererException {
        HTMLElement e = renderLabel(context, c, input, fragment);
        renderDirection(context, c, e);
        return e;
    }
}
