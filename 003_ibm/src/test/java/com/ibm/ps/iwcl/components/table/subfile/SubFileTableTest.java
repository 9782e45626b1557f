package com.ibm.ps.iwcl.components.table.subfile;

import static com.ibm.ps.iwcl.Pages.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ps.iwcl.Pages;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A subfile table filled by a service program on the host stand-in, paged, selected and edited from its page. */
public class SubFileTableTest {
    private Pages pages;

    @Before
    public void start() throws Exception {
        pages = new Pages();
        ItemsServiceProgram.calls.clear();
    }

    @After
    public void stop() throws Exception {
        pages.stop();
    }

    private String command(String command, String... more) throws Exception {
        return post("subfile", "sflist", command, more);
    }

    private String post(String page, String table, String command, String... more) throws Exception {
        String[] p = Arrays.copyOf(new String[] {"wclPage", "/t/" + page + ".jsp", "_t_t" + table + "_action", command}, 4 + more.length);
        System.arraycopy(more, 0, p, 4, more.length);
        return pages.post("t/" + page + ".jsp", p);
    }

    @Test
    public void serviceProgramFillsPagesRowsAndGetsEditsAndSelectionBack() throws Exception {
        String html = pages.post("t/subfile.jsp", "s.ORDNBR", "A");
        has(html, ">A1    </span>", "value=\"10\"", ">A2    </span>", "'user(1)'");
        // the host's cell attributes, by record number: row 1's item bold, row 2 in reverse image with class hot
        has(html, "<span class=\"iwLbl\" style=\"white-space:pre;font-weight:bold;\">A1    </span>",
            "src=\"/app/wcl/images/radio_off.gif\" style=\"background-color: red\"",
            "<td class=\"iwTbDat hot \" headers=\"col0\" style=\"background-color:red;\"><div class=\"iwCel\"><span class=\"iwLbl\" style=\"white-space:pre;\">A2");
        assertEquals(Arrays.asList("INIT SFLIST A"), ItemsServiceProgram.calls);
        html = command("user(1)");
        has(html, ">A3    </span>", ">A4    </span>", "value=\"40\"");
        html = command("user(2)", "iwclhidden", "wclForm,_t_tsflist_TEXTENTRYQTY_1_2,44");
        has(html, "value=\"44\"");
        command("select(0)");
        // a browser posts the table's hidden field empty when no cell changed
        pages.post("t/submit.jsp", "iwclhidden", "");
        command("user(0)");
        // the submitted single selection is the header's, the edited row is marked changed
        assertEquals(Arrays.asList("INIT SFLIST A", "PGDN SFLIST A", "A1=10", "A2=20", "PGUP SFLIST A", "selected 1", "A3=30",
            "A4=44 selected"), ItemsServiceProgram.calls);
        // the session ends: the service program cleans up in the host job, the user space goes
        pages.post("t/end.jsp");
        assertTrue(ItemsServiceProgram.calls.contains("CLUP SFLIST A"));
        assertNull(ItemsServiceProgram.job.getQtempUserSpace("SFLIST"));
    }

    @Test
    public void pagingDownAddsTheNextPageAfterTheTopRecordOfTheLast() throws Exception {
        pages.post("t/sfappend.jsp", "s.ORDNBR", "+B");
        String html = post("sfappend", "sfadd", "user(1)");
        has(html, ">+B3   </span>", ">+B4   </span>");
        assertTrue(!html.contains(">+B1   </span>"));
        post("sfappend", "sfadd", "user(1)");
        has(post("sfappend", "sfadd", "user(1)"), ">+B5   </span>");
        // the second page down added record 5: the host is told the page starts there
        assertEquals(Arrays.asList("top -1", "top -1", "top 1", "top 5"),
            ItemsServiceProgram.calls.stream().filter(c -> c.startsWith("top")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void newSubmitOfARefilledSubfileStartsTheTableAfresh() throws Exception {
        pages.post("t/subfile.jsp", "s.ORDNBR", "A");
        has(command("select(1)"), "radio_on.gif");
        // the action's host program fills the list again, then marks the new submit
        pages.post("t/submit.jsp", "init", "true");
        String html = pages.post("t/subfile.jsp");
        has(html, ">A1    </span>", ">A2    </span>");
        assertTrue(!html.contains("radio_on.gif"));
    }

    @Test
    public void subfileErrorsShowTheErrorPageWithTheirMessage() throws Exception {
        // no such library: the service program isn't found
        assertTrue(pages.post("t/sfnolib.jsp", "s.ORDNBR", "A").startsWith("redirect:"));
        has(pages.post("error.jsp"), "IWTS0003E");
        // the table's field types don't read the host's record
        assertTrue(pages.post("t/sftype.jsp").startsWith("redirect:"));
        has(pages.post("error.jsp"), "IWTS0005E");
        // paging down fails on the host: its message shows
        pages.post("t/subfile.jsp", "s.ORDNBR", "!");
        assertTrue(command("user(1)").startsWith("redirect:"));
        has(pages.post("error.jsp"), "IWTS0001E", "CPF9898 : No more items");
        // the connection ended
        pages.post("t/subfile.jsp");
        pages.post("t/submit.jsp", "term", "true");
        assertTrue(pages.post("t/subfile.jsp").startsWith("redirect:"));
        has(pages.post("error.jsp"), "IWTS0007E");
    }
}
