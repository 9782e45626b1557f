// Stand-in for the outside component library's table renderer, written here from its callers (003_ibm).
package com.ibm.psw.wcl.renderers.table.html;

import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.components.table.WTableColumn;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.CellInfo;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.IHTMLDocumentFragmentOutput;
import com.ibm.psw.wcl.core.trigger.TriggerManager;
import com.ibm.psw.wcl.renderers.AHTMLRenderer;
import com.ibm.psw.wcl.tags.core.WJspPage;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;
import org.w3c.dom.html.HTMLTableSectionElement;

/**
 * A table (style iwTb) with its action bar, headings (iwTbCol), data rows (iwTbDat/iwTbSelDat, NoGrd
 * without the grid) and footer (iwTbFt), after the hidden fields its commands are posted in: the page's
 * key and the table's "action" field. Links run the script wclTrigger(form, field, command).
 */
public class HTMLTableRenderer extends AHTMLRenderer {
    public IOutput render(RenderingContext context, Object target) throws RendererException {
        WTable table = (WTable) target;
        HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
        for (WComponent c = table.getParent(); c != null; c = c.getParent())
            if (c instanceof WJspPage) {
                HTMLInputElement page = w.createINPUTElement();
                page.setAttribute("type", "hidden");
                page.setName(TriggerManager.PAGE_PARAMETER);
                page.setValue(((WJspPage) c).getKey());
                w.appendToContentFragment(page);
            }
        getTableComponentOutput(context, table, "action").appendContentFragment(w.getContentFragment());
        HTMLTableElement t = w.createTABLEElement();
        t.setCellSpacing("0");
        t.setCellPadding("2");
        t.setBorder(table.isFeatureEnabled(8) ? "1" : "0");
        renderCssStyles(context, table, t, "iwTb");
        if (table.isActionbarVisible())
            t.appendChild(createTableActionBar(context, w, table));
        t.appendChild(createTableHeader(context, w, table));
        t.appendChild(createTableDataRows(context, w, table));
        t.appendChild(createTableFooter(context, w, table));
        w.appendToContentFragment(t);
        return w.createOutput(context);
    }

    /** A row of links, one a visible user action, firing user(n). */
    protected Node createTableActionBar(RenderingContext context, HTMLDocumentFragmentWrapper w, WTable table)
            throws RendererException {
        HTMLTableSectionElement body = w.createTBODYElement();
        HTMLTableRowElement tr = w.createTRElement();
        HTMLTableCellElement td = w.createTDElement();
        td.setColSpan(table.getColumnCount());
        renderCssStyles(context, table, td, "iwTbAct");
        java.util.Vector actions = table.getUserActions();
        for (int i = 0; i < actions.size(); i++) {
            WTable.UserAction a = (WTable.UserAction) actions.get(i);
            if (!a.isVisible())
                continue;
            HTMLAnchorElement anchor = createAnchorTag(context, w, table, "user(" + i + ")", a.getCommand());
            anchor.appendChild(w.createTextNode(a.getText()));
            td.appendChild(anchor);
            td.appendChild(w.createTextNode(" "));
        }
        tr.appendChild(td);
        body.appendChild(tr);
        return body;
    }

    /**
     * Column headings; a sortable table's headings fire sort(j), a filterable table's filter fields under
     * them filter(j) when changed; a collapsible table's first heading starts with a link collapsing or
     * expanding it.
     */
    protected Node createTableHeader(RenderingContext context, HTMLDocumentFragmentWrapper w, WTable table)
            throws RendererException {
        HTMLTableSectionElement head = (HTMLTableSectionElement) w.createElement("THEAD");
        HTMLTableRowElement tr = w.createTRElement();
        for (int j = 0; j < table.getColumnCount(); j++) {
            WTableColumn column = table.getColumnModel().getColumn(j);
            if (!column.isVisible())
                continue;
            HTMLTableCellElement th = (HTMLTableCellElement) w.createElement("TH");
            th.setId(column.getID());
            renderCssStyles(context, column, th, "iwTbCol");
            if (table.isFeatureEnabled(0x10) && tr.getFirstChild() == null) {
                boolean c = table.isCollapsed();
                HTMLAnchorElement a = createAnchorTag(context, w, table, "collapse(" + (c ? 0 : 1) + ")",
                    "WTableCollapse");
                a.appendChild(w.createTextNode(getResourceBundle(context, table).getString(
                    c ? "TEXT_EXPAND" : "TEXT_COLLAPSE")));
                th.appendChild(a);
            }
            String heading = j == 0 && table.selectionColumnExists() ? "&nbsp;"
                : column.getHeaderValue() != null ? column.getHeaderValue() : "&nbsp;";
            if (table.isFeatureEnabled(1) && !(j == 0 && table.selectionColumnExists())) {
                HTMLAnchorElement a = createAnchorTag(context, w, table, "sort(" + j + ")", "WTableSort");
                a.appendChild(w.createTextNode(heading));
                th.appendChild(a);
            } else
                th.appendChild(w.createTextNode(heading));
            tr.appendChild(th);
        }
        head.appendChild(tr);
        if (table.isFeatureEnabled(2)) {
            tr = w.createTRElement();
            for (int j = 0; j < table.getColumnCount(); j++) {
                if (!table.getColumnModel().getColumn(j).isVisible())
                    continue;
                HTMLTableCellElement th = (HTMLTableCellElement) w.createElement("TH");
                renderCssStyles(context, table, th, "iwTbCol");
                if (j == 0 && table.selectionColumnExists())
                    th.appendChild(w.createMarkupTextNode("&nbsp;"));
                else {
                    HTMLInputElement filter = w.createINPUTElement();
                    filter.setName(makeUnique(context, "filter" + j, table));
                    filter.setValue(table.getFilter(j));
                    filter.setSize("8");
                    filter.setAttribute("onchange", "wclTrigger(this.form, '" + makeUnique(context, "action", table)
                        + "', 'filter(" + j + ")');");
                    th.appendChild(filter);
                }
                tr.appendChild(th);
            }
            head.appendChild(tr);
        }
        return head;
    }

    /** The visible rows, each cell through its column's renderer. */
    protected Node createTableDataRows(RenderingContext context, HTMLDocumentFragmentWrapper w, WTable table)
            throws RendererException {
        HTMLTableSectionElement body = w.createTBODYElement();
        for (int i = table.getFirstVisibleRow(); i < table.getLastVisibleRow(); i++) {
            HTMLTableRowElement tr = w.createTRElement();
            for (int j = 0; j < table.getColumnCount(); j++) {
                HTMLTableCellElement td = w.createTDElement();
                CellInfo info = table.getCellInfo(i, j);
                ((IHTMLDocumentFragmentOutput) table.getCellRenderer(context.getRendererInfo(), i, j)
                    .renderCell(context, table.getCell(i, j), info)).appendContentFragment(td);
                renderCssStyles(context, table, td, info.getSelected() ? "iwTbSelDat" : "iwTbDat");
                tr.appendChild(td);
            }
            body.appendChild(tr);
        }
        return body;
    }

    protected Node createTableFooter(RenderingContext context, HTMLDocumentFragmentWrapper w, WTable table)
            throws RendererException {
        return w.createTBODYElement();
    }

    protected ResourceBundle getResourceBundle(RenderingContext context, WTable table) {
        return table.getResourceBundle();
    }
    protected IHTMLDocumentFragmentOutput getTableComponentOutput(RenderingContext context, WTable table, String name)
            throws RendererException {
        return (IHTMLDocumentFragmentOutput) table.getTableComponent(name).getOutput(context);
    }
    protected String makeUnique(RenderingContext context, String name, WTable table) {
        return context.encodeName(table.makeUnique(name));
    }

    protected HTMLAnchorElement createAnchorTag(RenderingContext context, HTMLDocumentFragmentWrapper w, WTable table,
            String command, String fdaKey) {
        return createAnchorTag(context, w, table, command, fdaKey, null);
    }
    /** A link posting command through the table's action field. */
    protected HTMLAnchorElement createAnchorTag(RenderingContext context, HTMLDocumentFragmentWrapper w, WTable table,
            String command, String fdaKey, String anchorName) {
        HTMLAnchorElement a = w.createAElement();
        a.setHref("javascript:wclTrigger(null, '" + makeUnique(context, "action", table) + "', '" + command + "');");
        if (anchorName != null)
            a.setName(anchorName);
        a.setAttribute("onfocus", getFDAOnFocus(context, table, fdaKey));
        a.setAttribute("onblur", getFDAOnBlur(context, table));
        return a;
    }
    protected HTMLImageElement createImageTag(RenderingContext context, HTMLDocumentFragmentWrapper w, WTable table,
            String imageKey, String altKey, String align, boolean link) {
        HTMLImageElement img = w.createIMGElement();
        img.setSrc(context.getResourceURL(table.getResourceBundle().getString(imageKey)));
        if (altKey != null && altKey.length() > 0) {
            img.setAlt(table.getResourceBundle().getString(altKey));
            img.setTitle(img.getAlt());
        } else
            img.setAlt("");
        img.setAlign(align);
        img.setBorder("0");
        return img;
    }
    protected String getImageWidth(RenderingContext context, WTable table, String imageKey) { return "16"; }

    /** Field help shown in the status line while a link has the focus. */
    protected String getFDAOnFocus(RenderingContext context, WTable table, String key) {
        String help = "";
        try {
            help = table.getResourceBundle().getString("FDA_" + key).replace("'", "\\'");
        } catch (MissingResourceException e) {
            // no help text for this link
        }
        return "window.status='" + help + "'; return true;";
    }
    protected String getFDAOnBlur(RenderingContext context, WTable table) { return "window.status='';"; }
}
