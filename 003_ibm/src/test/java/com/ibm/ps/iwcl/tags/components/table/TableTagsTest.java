package com.ibm.ps.iwcl.tags.components.table;

import static com.ibm.ps.iwcl.Pages.has;
import static org.junit.Assert.assertTrue;

import com.ibm.ps.iwcl.Pages;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** WTable pages served by Jetty, and the commands their links post back to them. */
public class TableTagsTest {
    private static Pages pages;

    @BeforeClass
    public static void start() throws Exception {
        pages = new Pages();
    }

    @AfterClass
    public static void stop() throws Exception {
        pages.stop();
    }

    private static String command(String command) throws Exception {
        return pages.post("t/table.jsp", "wclPage", "/t/table.jsp", "_t_titems_action", command);
    }

    @Test
    public void tableOverTheFormsListsShowsCellsPagesSortsAndSelects() throws Exception {
        String html = pages.post("t/table.jsp", "f.item", "A", "f.item", "B", "f.item", "C", "f.qty", "5", "f.qty", "20",
            "f.qty", "7", "f.link", "", "f.link", "", "f.link", "", "f.rush", "Y", "f.rush", "N", "f.rush", "Y", "f.ship", "A",
            "f.ship", "T", "f.ship", "X", "f.note", "n1", "f.note", "n2", "f.note", "n3", "f.pic", "a.gif", "f.pic", "b.gif", "f.pic", "c.gif");
        // cells of each type (row 0 is B), edits posting user(2) with the cell
        has(html, "<input class=\"iwChk\" id=\"CHECKBOXrush_0_4\" name=\"CHECKBOXrush_0_4\" onclick=\"doSFInputOnCheckComboChange(this, "
                + "'iwclhidden', 'wclForm', '_t_titems_action', 'user(2)', '_t_titems_CHECKBOXrush_0_4', '_t_titems_action', 'wh', null);\"",
            "<input checked=\"checked\" class=\"iwChk\" id=\"CHECKBOXrush_1_4\"",
            "<option selected=\"selected\" value=\"T\">Truck</option><option value=\"X\"></option><option value=\"A\">Air</option></select>",
            "rows=\"2\">n2</textarea>", "<img alt=\"photo\" class=\"iwCmpLbl\" height=\"15\" src=\"b.gif\" width=\"15\">");
        // sorted by quantity, descending; two rows a page
        has(html, "<input name=\"wclPage\" type=\"hidden\" value=\"/t/table.jsp\">",
            ">Item</a></th>", "style=\"white-space:pre;\">B</span></div></td><td class=\"iwTbDat\" headers=\"col2\" style=\"text-align:right;\"><div class=\"iwCel\">"
                + "<span class=\"iwLbl\" style=\"white-space:pre;\">20</span>", "<a class=\"iwHyp\" href=\"item.jsp?i=B20\">B</a>",
            "wclTrigger(null, '_t_titems_action', 'page(2)');", " Page 1 of 2 ", "Total: 3  Filtered: 3  Displayed: 2  Selected: 0");
        html = command("page(2)");
        has(html, ">A</span>", " Page 2 of 2 ", "'page(1)'", "Displayed: 1");
        html = command("select(2)");
        // the table's data style shows in selected rows too
        has(html, "<td class=\"iwTbSelDat\" headers=\"col1\" style=\"text-align:right;\"><div class=\"iwCel\"><span class=\"iwLbl\" style=\"white-space:pre;\">A</span>",
            "radio_on.gif", "Selected: 1");
        // by item: the page stays, the selection stays with its row
        html = command("sort(1)");
        has(html, " Page 2 of 2 ", ">C</span>", "radio_off.gif", "Selected: 1");
        // items containing b, in any case: the first page of the rows left
        html = pages.post("t/table.jsp", "wclPage", "/t/table.jsp", "_t_titems_action", "filter(1)", "_t_titems_filter1", "b");
        has(html, "name=\"_t_titems_filter1\" onchange=\"wclTrigger(this.form, '_t_titems_action', 'filter(1)');\" size=\"8\" value=\"b\"",
            ">B</span>", "Total: 3  Filtered: 1  Displayed: 1");
        assertTrue(!html.contains(">A</span>"));
        // collapsed, no rows show until it is expanded
        html = command("collapse(1)");
        has(html, "'collapse(0)');\" onblur=\"window.status='';\" onfocus=\"window.status='Hides or shows the rows'; return true;\">[+]</a>");
        assertTrue(!html.contains(">B</span>") && !html.contains("Displayed"));
        has(command("collapse(0)"), ">B</span>", "Displayed: 1");
    }

    @Test
    public void textAreaCellScriptsKeepLineBreaksInTheirText() throws Exception {
        Pages own = new Pages();
        try {
            has(own.post("t/table.jsp", "f.item", "A", "f.qty", "5", "f.link", "", "f.rush", "Y", "f.ship", "A",
                "f.note", "a\r\nb", "f.pic", "a.gif"), "doSFInputOnFocus(this, 'a\\r\\nb');");
        } finally {
            own.stop();
        }
    }

    @Test
    public void numberCellsTakeTheJobsDecimalFormat() throws Exception {
        Pages own = new Pages(); // a session of its own: the page changes its host job to DECFMT(J)
        try {
            has(own.post("t/jobtable.jsp", "f.price", "3.95", "f.price", "1234.5"), " 3,95</span>", " 1.234,50</span>");
        } finally {
            own.stop();
        }
    }
}
