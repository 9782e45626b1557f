// Stand-in for the outside component library's HTML output, written here from its callers (003_ibm).
package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.renderer.output.IOutput;
import org.w3c.dom.Node;

/** Rendered markup: content nodes and head nodes (scripts), appended to a parent node. */
public interface IHTMLDocumentFragmentOutput extends IOutput {
    void appendContentFragment(Node parent);
    void appendHeadFragment(Node parent);
}
