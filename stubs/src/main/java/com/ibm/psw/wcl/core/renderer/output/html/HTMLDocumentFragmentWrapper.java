// Stand-in for the outside component library's HTML fragment builder, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLDocument;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLabelElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;
import org.w3c.dom.html.HTMLTableSectionElement;

/**
 * Builds one component's markup in the rendering's HTML DOM document: a content fragment and a head
 * fragment (scripts run after the page). Text handed in is taken as HTML text, its entities decoded.
 */
public class HTMLDocumentFragmentWrapper {
    private final HTMLDocument document;
    private final DocumentFragment content;
    private final DocumentFragment head;

    HTMLDocumentFragmentWrapper(HTMLDocument document) {
        this.document = document;
        content = document.createDocumentFragment();
        head = document.createDocumentFragment();
    }

    public HTMLElement createElement(String tag) { return (HTMLElement) document.createElement(tag); }
    public HTMLTableSectionElement createTBODYElement() { return (HTMLTableSectionElement) createElement("TBODY"); }
    public HTMLTableRowElement createTRElement() { return (HTMLTableRowElement) createElement("TR"); }
    public HTMLTableCellElement createTDElement() { return (HTMLTableCellElement) createElement("TD"); }
    public HTMLTableElement createTABLEElement() { return (HTMLTableElement) createElement("TABLE"); }
    public HTMLInputElement createINPUTElement() { return (HTMLInputElement) createElement("INPUT"); }
    public HTMLAnchorElement createAElement() { return (HTMLAnchorElement) createElement("A"); }
    public HTMLDivElement createDIVElement() { return (HTMLDivElement) createElement("DIV"); }
    public HTMLElement createSPANElement() { return createElement("SPAN"); }
    public HTMLFormElement createFORMElement() { return (HTMLFormElement) createElement("FORM"); }
    public HTMLLabelElement createLABELElement() { return (HTMLLabelElement) createElement("LABEL"); }
    public HTMLImageElement createIMGElement() { return (HTMLImageElement) createElement("IMG"); }

    public Text createTextNode(String text) { return document.createTextNode(HTMLWriter.decode(text)); }
    public Text createMarkupTextNode(String markup) { return createTextNode(markup); }
    public DocumentFragment getContentFragment() { return content; }
    public DocumentFragment getHeadFragment() { return head; }
    public void appendToContentFragment(Node node) { content.appendChild(node); }
    public void appendToHeadFragment(Node node) { head.appendChild(node); }

    public IOutput createOutput(RenderingContext context) {
        return new IHTMLDocumentFragmentOutput() {
            public void appendContentFragment(Node parent) { parent.appendChild(content); }
            public void appendHeadFragment(Node parent) { parent.appendChild(head); }
        };
    }
}
