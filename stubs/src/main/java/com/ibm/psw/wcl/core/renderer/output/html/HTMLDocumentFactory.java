// Stand-in for the outside component library's HTML document factory, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.renderer.output.html;

import org.apache.html.dom.HTMLDocumentImpl;
import org.w3c.dom.html.HTMLDocument;

/** Holds the one HTML DOM document (Xerces) all fragments of a rendering are built in. */
public class HTMLDocumentFactory {
    private final HTMLDocument document = new HTMLDocumentImpl();

    public HTMLDocument getDocument() { return document; }
    public HTMLDocumentFragmentWrapper createHTMLDocumentFragmentWrapper() {
        return new HTMLDocumentFragmentWrapper(document);
    }
}
